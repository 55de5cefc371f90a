/*
 * Wraps one inflated layout whose root is a RelativeLayout and keeps a typed reference to each
 * view the screen works with, so callers skip repeated id lookups. Callers either inflate the
 * layout through one of the inflate overloads or hand an already inflated tree to bind. Both paths
 * end in bind, which resolves every id in a fixed order and fails at once if any is absent. The
 * toolbar is kept as its own nested binding rather than a bare view. Once built, the object only
 * hands out the views it found and holds no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrofen.base.databinding.ActivityActionbarBinding;
import com.dormelin.weeye.R;

public final class ActivityCloudSelectDevice2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final CheckBox cbxUserPolicy;

  @NonNull
  public final ImageView ivTenDevicesCheck;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutCloud10;

  @NonNull
  public final RelativeLayout layoutDiscount;

  /**
   * Kept as a plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final LinearLayout layoutUserPolicy;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding built over the view with the tool_bar id, giving typed access to that view's
   * own children.
   */
  @NonNull
  public final ActivityActionbarBinding toolBar;

  @NonNull
  public final TextView tvPackageInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceCompareTen;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvPricePayTen;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvServiceDevice;

  @NonNull
  public final TextView tvTenDevicesDes;

  @NonNull
  public final TextView tvTenDevicesTitle;

  @NonNull
  public final TextView tvUserPolicy;

  /**
   * Private, so bind is the only way to build an instance, and every reference it stores has
   * already passed a null check.
   */
  private ActivityCloudSelectDevice2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSubscribe, @NonNull CheckBox cbxUserPolicy,
      @NonNull ImageView ivTenDevicesCheck, @NonNull LinearLayout layoutBottom,
      @NonNull ConstraintLayout layoutCloud10, @NonNull RelativeLayout layoutDiscount,
      @NonNull View layoutEmpty, @NonNull LinearLayout layoutUserPolicy,
      @NonNull RecyclerView recyclerView, @NonNull ActivityActionbarBinding toolBar,
      @NonNull TextView tvPackageInfo, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceCompareTen, @NonNull TextView tvPriceDiscount,
      @NonNull TextView tvPricePayTen, @NonNull TextView tvPrivacyAgreement,
      @NonNull TextView tvServiceDevice, @NonNull TextView tvTenDevicesDes,
      @NonNull TextView tvTenDevicesTitle, @NonNull TextView tvUserPolicy) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.cbxUserPolicy = cbxUserPolicy;
    this.ivTenDevicesCheck = ivTenDevicesCheck;
    this.layoutBottom = layoutBottom;
    this.layoutCloud10 = layoutCloud10;
    this.layoutDiscount = layoutDiscount;
    this.layoutEmpty = layoutEmpty;
    this.layoutUserPolicy = layoutUserPolicy;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvPackageInfo = tvPackageInfo;
    this.tvPrice = tvPrice;
    this.tvPriceCompareTen = tvPriceCompareTen;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvPricePayTen = tvPricePayTen;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvServiceDevice = tvServiceDevice;
    this.tvTenDevicesDes = tvTenDevicesDes;
    this.tvTenDevicesTitle = tvTenDevicesTitle;
    this.tvUserPolicy = tvUserPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that was handed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCloudSelectDevice2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudSelectDevice2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the parent only supplies layout params; any attaching
    // happens in the next step, after inflation has finished.
    View root = inflater.inflate(R.layout.activity_cloud_select_device_2, parent, false);
    // When attachToParent is true the parent must not be null, because addView is then called on
    // it directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityCloudSelectDevice2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break out of this block leaves id holding
    // the first id not found in the listed order. For example, if btn_subscribe is present but
    // cbx_user_policy is absent, id is R.id.cbx_user_policy when the block exits.
    missingId: {
      id = R.id.btn_subscribe;
      // findChildViewById returns null when no view beneath rootView carries the id. Its generic
      // result is assigned to the declared type, so a view of another class under this id throws
      // ClassCastException at this assignment.
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.cbx_user_policy;
      CheckBox cbxUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbxUserPolicy == null) {
        break missingId;
      }

      id = R.id.ivTenDevicesCheck;
      ImageView ivTenDevicesCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivTenDevicesCheck == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCloud10;
      ConstraintLayout layoutCloud10 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloud10 == null) {
        break missingId;
      }

      id = R.id.layoutDiscount;
      RelativeLayout layoutDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscount == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.layout_user_policy;
      LinearLayout layoutUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPolicy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // Fetched as a plain View so the null check can run before the nested binding is built from
      // it.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar's children are resolved by that binding's own bind; a failure there leaves
      // this method through that call, not through the missingId exit.
      ActivityActionbarBinding binding_toolBar = ActivityActionbarBinding.bind(toolBar);

      id = R.id.tvPackageInfo;
      TextView tvPackageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageInfo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceCompareTen;
      TextView tvPriceCompareTen = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCompareTen == null) {
        break missingId;
      }

      id = R.id.tvPriceDiscount;
      TextView tvPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      id = R.id.tvPricePayTen;
      TextView tvPricePayTen = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePayTen == null) {
        break missingId;
      }

      id = R.id.tv_privacy_agreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_service_device;
      TextView tvServiceDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDevice == null) {
        break missingId;
      }

      id = R.id.tvTenDevicesDes;
      TextView tvTenDevicesDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTenDevicesDes == null) {
        break missingId;
      }

      id = R.id.tvTenDevicesTitle;
      TextView tvTenDevicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTenDevicesTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_policy;
      TextView tvUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPolicy == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast to RelativeLayout here, so a
      // tree with another root class throws ClassCastException even when all ids were found.
      return new ActivityCloudSelectDevice2Binding((RelativeLayout) rootView, btnSubscribe,
          cbxUserPolicy, ivTenDevicesCheck, layoutBottom, layoutCloud10, layoutDiscount, layoutEmpty,
          layoutUserPolicy, recyclerView, binding_toolBar, tvPackageInfo, tvPrice,
          tvPriceCompareTen, tvPriceDiscount, tvPricePayTen, tvPrivacyAgreement, tvServiceDevice,
          tvTenDevicesDes, tvTenDevicesTitle, tvUserPolicy);
    }
    // Reached only through a break. getResourceName turns the saved integer id into its resource
    // name, so the message names, for example, tv_price rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
