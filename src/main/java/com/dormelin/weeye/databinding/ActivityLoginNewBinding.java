/*
 * Wraps the activity_login_new layout in an object whose public fields hold the login screen's
 * views: the account and password inputs, the policy and password checkboxes, the region and
 * server controls, and the text actions. Either inflate overload inflates the layout and passes
 * the result to bind. bind looks up each required view by ID in a fixed order and aborts with a
 * NullPointerException naming the first one it cannot find. Only bind calls the private
 * constructor, so every instance a caller receives has all of its fields set.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.fenrofen.base.view.ClearAutoCompleteEditText;
import com.dormelin.weeye.R;

/**
 * Each instance is immutable: all fields are final and set once in the constructor, so a new
 * layout needs a new binding through bind.
 */
public final class ActivityLoginNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers reach the top-level layout through
   * the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnChangeServer;

  @NonNull
  public final CheckBox cbxUserPolicy;

  @NonNull
  public final CheckBox checkboxPwd;

  @NonNull
  public final ClearAutoCompleteEditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSkype;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWechart;

  @NonNull
  public final TextInputLayout layoutAccount;

  @NonNull
  public final RelativeLayout layoutOr;

  @NonNull
  public final TextInputLayout layoutPwd;

  @NonNull
  public final RelativeLayout layoutRegion;

  @NonNull
  public final LinearLayout layoutUserPolicy;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvRegionCode;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUserPolicy;

  /**
   * Private so that instances can only come from bind, which checks each argument for null before
   * calling this.
   */
  private ActivityLoginNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnChangeServer, @NonNull CheckBox cbxUserPolicy,
      @NonNull CheckBox checkboxPwd, @NonNull ClearAutoCompleteEditText etAccount,
      @NonNull EditText etPassword, @NonNull ImageView ivArrow, @NonNull ImageView ivSkype,
      @NonNull ImageView ivTwitter, @NonNull ImageView ivWechart,
      @NonNull TextInputLayout layoutAccount, @NonNull RelativeLayout layoutOr,
      @NonNull TextInputLayout layoutPwd, @NonNull RelativeLayout layoutRegion,
      @NonNull LinearLayout layoutUserPolicy, @NonNull ScrollView scrollView,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin, @NonNull TextView tvRegion,
      @NonNull TextView tvRegionCode, @NonNull TextView tvRegister, @NonNull TextView tvUserPolicy) {
    this.rootView = rootView;
    this.btnChangeServer = btnChangeServer;
    this.cbxUserPolicy = cbxUserPolicy;
    this.checkboxPwd = checkboxPwd;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.ivArrow = ivArrow;
    this.ivSkype = ivSkype;
    this.ivTwitter = ivTwitter;
    this.ivWechart = ivWechart;
    this.layoutAccount = layoutAccount;
    this.layoutOr = layoutOr;
    this.layoutPwd = layoutPwd;
    this.layoutRegion = layoutRegion;
    this.layoutUserPolicy = layoutUserPolicy;
    this.scrollView = scrollView;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvRegion = tvRegion;
    this.tvRegionCode = tvRegionCode;
    this.tvRegister = tvRegister;
    this.tvUserPolicy = tvUserPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view object handed to bind, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the layout's root element have no parent to be
    // resolved against, so the root's size comes from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent;
    // parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    // A caller that passes true must also pass a non-null parent, since the view is added to it
    // directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view fails only after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, the code below can still read the
    // ID of the lookup that failed.
    int id;
    // Any break out of this block skips the return at its end and falls through to the throw
    // below; only when all 21 lookups succeed does the method return normally.
    missingId: {
      // The lookups run in this order, so if several views are absent the error names the first
      // one, here btn_change_server before cbx_user_policy.
      id = R.id.btn_change_server;
      // findChildViewById searches the views below rootView, so a child with this ID is found even
      // when nested inside other layouts.
      LinearLayout btnChangeServer = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeServer == null) {
        break missingId;
      }

      id = R.id.cbx_user_policy;
      CheckBox cbxUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbxUserPolicy == null) {
        break missingId;
      }

      id = R.id.checkbox_pwd;
      CheckBox checkboxPwd = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPwd == null) {
        break missingId;
      }

      id = R.id.et_account;
      ClearAutoCompleteEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_skype;
      ImageView ivSkype = ViewBindings.findChildViewById(rootView, id);
      if (ivSkype == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.iv_wechart;
      ImageView ivWechart = ViewBindings.findChildViewById(rootView, id);
      if (ivWechart == null) {
        break missingId;
      }

      id = R.id.layout_account;
      TextInputLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_or;
      RelativeLayout layoutOr = ViewBindings.findChildViewById(rootView, id);
      if (layoutOr == null) {
        break missingId;
      }

      id = R.id.layout_pwd;
      TextInputLayout layoutPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutPwd == null) {
        break missingId;
      }

      id = R.id.layout_region;
      RelativeLayout layoutRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegion == null) {
        break missingId;
      }

      id = R.id.layout_user_policy;
      LinearLayout layoutUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPolicy == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_region_code;
      TextView tvRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionCode == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_user_policy;
      TextView tvUserPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPolicy == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityLoginNewBinding((ConstraintLayout) rootView, btnChangeServer, cbxUserPolicy,
          checkboxPwd, etAccount, etPassword, ivArrow, ivSkype, ivTwitter, ivWechart, layoutAccount,
          layoutOr, layoutPwd, layoutRegion, layoutUserPolicy, scrollView, tvForgetPassword,
          tvLogin, tvRegion, tvRegionCode, tvRegister, tvUserPolicy);
    }
    // The name comes back as package:type/entry; for example, if tv_login were absent the message
    // would end in ":id/tv_login".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so code that uses the fields never sees a
    // null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
