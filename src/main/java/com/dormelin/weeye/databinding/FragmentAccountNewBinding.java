/*
 * Wraps the view tree of the fragment_account_new layout in an object that holds a typed reference
 * to each view, so callers read fields instead of searching by id. Both inflate methods end in
 * bind, and code that already has a tree can call bind directly. bind looks up each required id
 * once, stops at the first one it cannot find, and otherwise passes every resolved view to the
 * private constructor. The root must be a RelativeLayout, and it is exposed both through getRoot
 * and as the layoutFragmentParent field. All fields are final, so the references stay fixed for
 * the life of the binding.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dormelin.weeye.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds the views
 * of one inflated tree, so two inflations produce two independent bindings.
 */
public final class FragmentAccountNewBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it, and bind stores the same object again in
   * layoutFragmentParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAccountArrow;

  @NonNull
  public final ImageView ivAiCheck;

  @NonNull
  public final ImageView ivAiIcon;

  @NonNull
  public final ImageView ivCloudIcon;

  @NonNull
  public final ImageView ivDataCheck;

  @NonNull
  public final ImageView ivDataIcon;

  @NonNull
  public final ImageView ivProCheck;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivServiceCheck;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final ImageView ivServiceTipsDelete;

  @NonNull
  public final ConstraintLayout layoutAi;

  @NonNull
  public final LinearLayout layoutAiTitle;

  @NonNull
  public final ConstraintLayout layoutCloud;

  @NonNull
  public final LinearLayout layoutCloudArenti;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final LinearLayout layoutDataTitle;

  @NonNull
  public final LinearLayout layoutDiscountGet;

  /**
   * Not looked up by id. bind fills it with the root view itself, cast to RelativeLayout, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutFragmentParent;

  @NonNull
  public final LinearLayout layoutMyService;

  @NonNull
  public final LinearLayout layoutServiceTips;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout newUi;

  @NonNull
  public final SimpleDraweeView simpleDraweeViewHead;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAiDis;

  @NonNull
  public final TextView tvAiTitle;

  @NonNull
  public final TextView tvCloudDis;

  @NonNull
  public final TextView tvCloudTitle;

  @NonNull
  public final TextView tvDataDis;

  @NonNull
  public final TextView tvDataTitle;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProDes;

  @NonNull
  public final TextView tvServiceLine;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final ConstraintLayout userInformationLayout;

  /**
   * Receives views that bind has already resolved and null-checked, and does no lookups or checks
   * of its own. Many parameters share a type, so swapping two arguments at the call site would
   * still compile but bind fields to the wrong views.
   */
  private FragmentAccountNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAccountArrow, @NonNull ImageView ivAiCheck,
      @NonNull ImageView ivAiIcon, @NonNull ImageView ivCloudIcon, @NonNull ImageView ivDataCheck,
      @NonNull ImageView ivDataIcon, @NonNull ImageView ivProCheck, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivScan, @NonNull ImageView ivServiceCheck, @NonNull ImageView ivServiceIcon,
      @NonNull ImageView ivServiceTipsDelete, @NonNull ConstraintLayout layoutAi,
      @NonNull LinearLayout layoutAiTitle, @NonNull ConstraintLayout layoutCloud,
      @NonNull LinearLayout layoutCloudArenti, @NonNull ConstraintLayout layoutData,
      @NonNull LinearLayout layoutDataTitle, @NonNull LinearLayout layoutDiscountGet,
      @NonNull RelativeLayout layoutFragmentParent, @NonNull LinearLayout layoutMyService,
      @NonNull LinearLayout layoutServiceTips, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout newUi, @NonNull SimpleDraweeView simpleDraweeViewHead,
      @NonNull TextView tvAccount, @NonNull TextView tvAiDis, @NonNull TextView tvAiTitle,
      @NonNull TextView tvCloudDis, @NonNull TextView tvCloudTitle, @NonNull TextView tvDataDis,
      @NonNull TextView tvDataTitle, @NonNull TextView tvDiscountTitle, @NonNull TextView tvGet,
      @NonNull TextView tvNickname, @NonNull TextView tvProDes, @NonNull TextView tvServiceLine,
      @NonNull TextView tvServiceTitle, @NonNull ConstraintLayout userInformationLayout) {
    this.rootView = rootView;
    this.ivAccountArrow = ivAccountArrow;
    this.ivAiCheck = ivAiCheck;
    this.ivAiIcon = ivAiIcon;
    this.ivCloudIcon = ivCloudIcon;
    this.ivDataCheck = ivDataCheck;
    this.ivDataIcon = ivDataIcon;
    this.ivProCheck = ivProCheck;
    this.ivQrCode = ivQrCode;
    this.ivScan = ivScan;
    this.ivServiceCheck = ivServiceCheck;
    this.ivServiceIcon = ivServiceIcon;
    this.ivServiceTipsDelete = ivServiceTipsDelete;
    this.layoutAi = layoutAi;
    this.layoutAiTitle = layoutAiTitle;
    this.layoutCloud = layoutCloud;
    this.layoutCloudArenti = layoutCloudArenti;
    this.layoutData = layoutData;
    this.layoutDataTitle = layoutDataTitle;
    this.layoutDiscountGet = layoutDiscountGet;
    this.layoutFragmentParent = layoutFragmentParent;
    this.layoutMyService = layoutMyService;
    this.layoutServiceTips = layoutServiceTips;
    this.layoutTitle = layoutTitle;
    this.newUi = newUi;
    this.simpleDraweeViewHead = simpleDraweeViewHead;
    this.tvAccount = tvAccount;
    this.tvAiDis = tvAiDis;
    this.tvAiTitle = tvAiTitle;
    this.tvCloudDis = tvCloudDis;
    this.tvCloudTitle = tvCloudTitle;
    this.tvDataDis = tvDataDis;
    this.tvDataTitle = tvDataTitle;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvGet = tvGet;
    this.tvNickname = tvNickname;
    this.tvProDes = tvProDes;
    this.tvServiceLine = tvServiceLine;
    this.tvServiceTitle = tvServiceTitle;
    this.userInformationLayout = userInformationLayout;
  }

  /**
   * The covariant return type lets callers use the root as a RelativeLayout without casting it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater builds no layout params from a container and attaches the
   * root nowhere. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here. When asked to attach, LayoutInflater returns the
    // parent instead of the inflated view, and bind needs the layout's own root. The parent is
    // still used to build layout params for the root. The root is then added by hand when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_account_new, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether it was inflated here or elsewhere. Each id
   * is searched beneath rootView in the fixed order below. A missing view ends the method with
   * NullPointerException rather than returning a partly filled binding. The root must be a
   * RelativeLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentAccountNewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A break leaves the block with id still holding the id that failed. Only the full success
    // path reaches the return inside the block, so falling out of it always means some view was
    // missing.
    missingId: {
      // Example: if iv_account_arrow is found but iv_ai_check is not, id equals R.id.iv_ai_check
      // when the break runs. The thrown message then ends in id/iv_ai_check, and no later ids are
      // checked.
      id = R.id.iv_account_arrow;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id that is of another class throws ClassCastException here instead of
      // yielding null.
      ImageView ivAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountArrow == null) {
        break missingId;
      }

      id = R.id.iv_ai_check;
      ImageView ivAiCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAiCheck == null) {
        break missingId;
      }

      id = R.id.iv_ai_icon;
      ImageView ivAiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAiIcon == null) {
        break missingId;
      }

      id = R.id.iv_cloud_icon;
      ImageView ivCloudIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudIcon == null) {
        break missingId;
      }

      id = R.id.iv_data_check;
      ImageView ivDataCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDataCheck == null) {
        break missingId;
      }

      id = R.id.iv_data_icon;
      ImageView ivDataIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDataIcon == null) {
        break missingId;
      }

      id = R.id.iv_pro_check;
      ImageView ivProCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivProCheck == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ivServiceCheck;
      ImageView ivServiceCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceCheck == null) {
        break missingId;
      }

      id = R.id.ivServiceIcon;
      ImageView ivServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceIcon == null) {
        break missingId;
      }

      id = R.id.ivServiceTipsDelete;
      ImageView ivServiceTipsDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceTipsDelete == null) {
        break missingId;
      }

      id = R.id.layoutAi;
      ConstraintLayout layoutAi = ViewBindings.findChildViewById(rootView, id);
      if (layoutAi == null) {
        break missingId;
      }

      id = R.id.layout_ai_title;
      LinearLayout layoutAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiTitle == null) {
        break missingId;
      }

      id = R.id.layout_cloud;
      ConstraintLayout layoutCloud = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloud == null) {
        break missingId;
      }

      id = R.id.layout_cloud_arenti;
      LinearLayout layoutCloudArenti = ViewBindings.findChildViewById(rootView, id);
      if (layoutCloudArenti == null) {
        break missingId;
      }

      id = R.id.layout_data;
      ConstraintLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layout_data_title;
      LinearLayout layoutDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataTitle == null) {
        break missingId;
      }

      id = R.id.layoutDiscountGet;
      LinearLayout layoutDiscountGet = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountGet == null) {
        break missingId;
      }

      // Needs no lookup or null check, because the root cannot be absent. A root that is not a
      // RelativeLayout fails on this cast, but only after all the lookups above it have succeeded.
      RelativeLayout layoutFragmentParent = (RelativeLayout) rootView;

      id = R.id.layoutMyService;
      LinearLayout layoutMyService = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyService == null) {
        break missingId;
      }

      id = R.id.layoutServiceTips;
      LinearLayout layoutServiceTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceTips == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.new_ui;
      LinearLayout newUi = ViewBindings.findChildViewById(rootView, id);
      if (newUi == null) {
        break missingId;
      }

      id = R.id.simple_drawee_view_head;
      SimpleDraweeView simpleDraweeViewHead = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeViewHead == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAiDis;
      TextView tvAiDis = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDis == null) {
        break missingId;
      }

      id = R.id.tv_ai_title;
      TextView tvAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitle == null) {
        break missingId;
      }

      id = R.id.tvCloudDis;
      TextView tvCloudDis = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudDis == null) {
        break missingId;
      }

      id = R.id.tv_cloud_title;
      TextView tvCloudTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudTitle == null) {
        break missingId;
      }

      id = R.id.tv_data_dis;
      TextView tvDataDis = ViewBindings.findChildViewById(rootView, id);
      if (tvDataDis == null) {
        break missingId;
      }

      id = R.id.tv_data_title;
      TextView tvDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDataTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscountTitle;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_pro_des;
      TextView tvProDes = ViewBindings.findChildViewById(rootView, id);
      if (tvProDes == null) {
        break missingId;
      }

      id = R.id.tvServiceLine;
      TextView tvServiceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceLine == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means every id above resolved beneath
      // rootView.
      id = R.id.user_information_layout;
      ConstraintLayout userInformationLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInformationLayout == null) {
        break missingId;
      }

      // Every local here is assigned and non-null, which is why the constructor can skip its own
      // checks. The argument order mirrors the parameter list exactly.
      return new FragmentAccountNewBinding((RelativeLayout) rootView, ivAccountArrow, ivAiCheck,
          ivAiIcon, ivCloudIcon, ivDataCheck, ivDataIcon, ivProCheck, ivQrCode, ivScan,
          ivServiceCheck, ivServiceIcon, ivServiceTipsDelete, layoutAi, layoutAiTitle, layoutCloud,
          layoutCloudArenti, layoutData, layoutDataTitle, layoutDiscountGet, layoutFragmentParent,
          layoutMyService, layoutServiceTips, layoutTitle, newUi, simpleDraweeViewHead, tvAccount,
          tvAiDis, tvAiTitle, tvCloudDis, tvCloudTitle, tvDataDis, tvDataTitle, tvDiscountTitle,
          tvGet, tvNickname, tvProDes, tvServiceLine, tvServiceTitle, userInformationLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this exception get the fixed prefix followed by the resource name of the
    // first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
