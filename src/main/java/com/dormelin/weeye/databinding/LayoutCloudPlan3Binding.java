/*
 * Looks up each view of the cloud plan layout once, by id, below a given root, and keeps them as
 * final fields so callers skip repeated lookups. bind walks the ids in a fixed order inside a
 * labeled block. The first lookup that returns null breaks out, and the id left in the local
 * variable becomes a resource name for the exception. When every lookup succeeds, the private
 * constructor stores the views, and getRoot hands back the root that bind was given.
 */
package com.dormelin.weeye.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrofen.base.view.CloudTabLayout;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

/**
 * Holds typed references to the views of layout_cloud_plan_3, the plan part of the cloud plan
 * page, which that page includes as cloudPlan. Only bind creates instances.
 */
public final class LayoutCloudPlan3Binding implements ViewBinding {
  /**
   * The view bind was given, after its LinearLayout cast; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field below except layoutCloudPlan, this is found by id among the
   * root's descendants, and bind never lets one be null.
   */
  @NonNull
  public final RecyclerView RecyclerViewPackage;

  @NonNull
  public final RecyclerView RecyclerViewRights;

  @NonNull
  public final CloudTabLayout cloudTabLayout;

  @NonNull
  public final SwitchButton ivBaseCheck;

  @NonNull
  public final LinearLayout layoutBasicCloud;

  @NonNull
  public final LinearLayout layoutCloudPlan;

  @NonNull
  public final LinearLayout layoutDiscountCountdown;

  @NonNull
  public final LinearLayout layoutPackageDes;

  @NonNull
  public final TextView tvDiscountCountdown;

  @NonNull
  public final TextView tvPackageDes;

  @NonNull
  public final TextView tvYearDiscountDes;

  /**
   * Private so that every instance comes from bind, which has already checked each view; it only
   * stores the references.
   */
  private LayoutCloudPlan3Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerViewPackage, @NonNull RecyclerView RecyclerViewRights,
      @NonNull CloudTabLayout cloudTabLayout, @NonNull SwitchButton ivBaseCheck,
      @NonNull LinearLayout layoutBasicCloud, @NonNull LinearLayout layoutCloudPlan,
      @NonNull LinearLayout layoutDiscountCountdown, @NonNull LinearLayout layoutPackageDes,
      @NonNull TextView tvDiscountCountdown, @NonNull TextView tvPackageDes,
      @NonNull TextView tvYearDiscountDes) {
    this.rootView = rootView;
    this.RecyclerViewPackage = RecyclerViewPackage;
    this.RecyclerViewRights = RecyclerViewRights;
    this.cloudTabLayout = cloudTabLayout;
    this.ivBaseCheck = ivBaseCheck;
    this.layoutBasicCloud = layoutBasicCloud;
    this.layoutCloudPlan = layoutCloudPlan;
    this.layoutDiscountCountdown = layoutDiscountCountdown;
    this.layoutPackageDes = layoutPackageDes;
    this.tvDiscountCountdown = tvDiscountCountdown;
    this.tvPackageDes = tvPackageDes;
    this.tvYearDiscountDes = tvYearDiscountDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first required view it cannot find, in the order listed
   * below. rootView must be a LinearLayout.
   */
  @NonNull
  public static LayoutCloudPlan3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out to the code after this block; the block itself can only end by
    // returning a binding.
    missingId: {
      // Example: if layoutBasicCloud is absent, the four lookups before it succeed, the break
      // leaves id at R.id.layoutBasicCloud, and the lookups after it never run.
      id = R.id.RecyclerViewPackage;
      RecyclerView RecyclerViewPackage = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewPackage == null) {
        break missingId;
      }

      id = R.id.RecyclerViewRights;
      RecyclerView RecyclerViewRights = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewRights == null) {
        break missingId;
      }

      id = R.id.cloudTabLayout;
      CloudTabLayout cloudTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudTabLayout == null) {
        break missingId;
      }

      id = R.id.ivBaseCheck;
      SwitchButton ivBaseCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseCheck == null) {
        break missingId;
      }

      id = R.id.layoutBasicCloud;
      LinearLayout layoutBasicCloud = ViewBindings.findChildViewById(rootView, id);
      if (layoutBasicCloud == null) {
        break missingId;
      }

      // layoutCloudPlan is the root itself, not a child. When the layout is included, the include
      // tag's id replaces the root's own, so a lookup by R.id.layoutCloudPlan would not find it.
      // layoutCloudPlan and getRoot return the same object.
      LinearLayout layoutCloudPlan = (LinearLayout) rootView;

      // Lookups from here on run only after the root passed the LinearLayout cast above; a root of
      // another type fails there with ClassCastException, not with the missing-view exception.
      id = R.id.layoutDiscountCountdown;
      LinearLayout layoutDiscountCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountCountdown == null) {
        break missingId;
      }

      id = R.id.layoutPackageDes;
      LinearLayout layoutPackageDes = ViewBindings.findChildViewById(rootView, id);
      if (layoutPackageDes == null) {
        break missingId;
      }

      id = R.id.tvDiscountCountdown;
      TextView tvDiscountCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCountdown == null) {
        break missingId;
      }

      id = R.id.tvPackageDes;
      TextView tvPackageDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageDes == null) {
        break missingId;
      }

      id = R.id.tvYearDiscountDes;
      TextView tvYearDiscountDes = ViewBindings.findChildViewById(rootView, id);
      if (tvYearDiscountDes == null) {
        break missingId;
      }

      // Reached only when all ten child lookups found their view; the root is cast again here,
      // which cannot fail since the earlier cast succeeded.
      return new LayoutCloudPlan3Binding((LinearLayout) rootView, RecyclerViewPackage,
          RecyclerViewRights, cloudTabLayout, ivBaseCheck, layoutBasicCloud, layoutCloudPlan,
          layoutDiscountCountdown, layoutPackageDes, tvDiscountCountdown, tvPackageDes,
          tvYearDiscountDes);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/name form, so the message ends with, for
    // example, id/tvYearDiscountDes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
