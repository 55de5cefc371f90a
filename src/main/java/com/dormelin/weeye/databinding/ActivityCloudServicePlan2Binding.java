/*
 * Binds a layout rooted in a RelativeLayout to typed view references, including two nested
 * bindings: one for an included plan block and one for a transparent toolbar. Both inflate
 * overloads funnel into bind, which looks each id up in a fixed order and throws with the name of
 * the first one missing. layoutParent is not looked up at all; it is the root view itself.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrofen.base.databinding.ActivityNewActionbarTransparentBinding;
import com.dormelin.weeye.R;

public final class ActivityCloudServicePlan2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final CheckBox cbxUserPolicy;

  /**
   * Nested binding built from the view with the cloudPlan id; the plan block's inner views are
   * reached through it, not directly on this class.
   */
  @NonNull
  public final LayoutCloudPlan3Binding cloudPlan;

  @NonNull
  public final ImageView ivCloudTop;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the one
   * root view.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutUserPolicy;

  @NonNull
  public final ActivityNewActionbarTransparentBinding toolBar;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUserPolicy;

  /**
   * Private, and bind is its only caller, so rootView and layoutParent always receive the same
   * RelativeLayout.
   */
  private ActivityCloudServicePlan2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSubscribe, @NonNull CheckBox cbxUserPolicy,
      @NonNull LayoutCloudPlan3Binding cloudPlan, @NonNull ImageView ivCloudTop,
      @NonNull LinearLayout layoutBottom, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout layoutUserPolicy,
      @NonNull ActivityNewActionbarTransparentBinding toolBar,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvUserPolicy) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.cbxUserPolicy = cbxUserPolicy;
    this.cloudPlan = cloudPlan;
    this.ivCloudTop = ivCloudTop;
    this.layoutBottom = layoutBottom;
    this.layoutParent = layoutParent;
    this.layoutUserPolicy = layoutUserPolicy;
    this.toolBar = toolBar;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserPolicy = tvUserPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudServicePlan2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudServicePlan2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says; the parent only supplies layout params,
    // and a true flag with a null parent throws NullPointerException at addView below.
    View root = inflater.inflate(R.layout.activity_cloud_service_plan_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudServicePlan2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it names the first missing view.
    // layoutParent has no entry here because it cannot be missing.
    missingId: {
      id = R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.cbx_user_policy;
      CheckBox cbxUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbxUserPolicy == null) {
        break missingId;
      }

      id = R.id.cloudPlan;
      // Fetched as a plain View so the null check comes before the nested plan binding is built
      // from it.
      View cloudPlan = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlan == null) {
        break missingId;
      }
      LayoutCloudPlan3Binding binding_cloudPlan = LayoutCloudPlan3Binding.bind(cloudPlan);

      id = R.id.ivCloudTop;
      ImageView ivCloudTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudTop == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // Not searched for; the root itself is taken as this view. It sets no id and cannot reach
      // the missing-view path, but a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layout_user_policy;
      LinearLayout layoutUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPolicy == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar's children are resolved by that binding's own bind; a failure there leaves
      // this method through that call, not through the missingId exit.
      ActivityNewActionbarTransparentBinding binding_toolBar = ActivityNewActionbarTransparentBinding.bind(toolBar);

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_policy;
      TextView tvUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPolicy == null) {
        break missingId;
      }

      return new ActivityCloudServicePlan2Binding((RelativeLayout) rootView, btnSubscribe,
          cbxUserPolicy, binding_cloudPlan, ivCloudTop, layoutBottom, layoutParent, layoutUserPolicy,
          binding_toolBar, tvPrivacyAgreement, tvUserPolicy);
    }
    // Converts the saved integer id into its resource name for the message, so a missing
    // tv_user_policy, for example, is reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
