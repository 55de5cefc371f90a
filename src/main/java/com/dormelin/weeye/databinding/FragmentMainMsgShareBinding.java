/*
 * Binds the fragment_main_msg_share layout. inflate creates the tree, and bind resolves the help
 * icon, the text view, two CardView entries and two plain View markers by id. The private
 * constructor stores them alongside the ConstraintLayout root. bind throws NullPointerException
 * with the resource name of the first id it cannot find, so a binding that is returned always has
 * all of its fields set.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormelin.weeye.R;

public final class FragmentMainMsgShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsgHelp;

  @NonNull
  public final TextView tv;

  @NonNull
  public final CardView vDeviceShare;

  @NonNull
  public final CardView vHomeShare;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup without a failing
   * cast. Callers get no widget-specific methods on it, though.
   */
  @NonNull
  public final View vRedDotDevice;

  @NonNull
  public final View vRedDotHome;

  private FragmentMainMsgShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMsgHelp, @NonNull TextView tv, @NonNull CardView vDeviceShare,
      @NonNull CardView vHomeShare, @NonNull View vRedDotDevice, @NonNull View vRedDotHome) {
    this.rootView = rootView;
    this.ivMsgHelp = ivMsgHelp;
    this.tv = tv;
    this.vDeviceShare = vDeviceShare;
    this.vHomeShare = vHomeShare;
    this.vRedDotDevice = vRedDotDevice;
    this.vRedDotHome = vRedDotHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMsgShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsgShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. When attachToParent is true
    // with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_msg_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsgShareBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Example: if v_device_share is absent, the lookups for iv_msg_help and tv have already
    // passed. id equals R.id.v_device_share at the break, the message ends in id/v_device_share,
    // and the two red-dot views are never looked up.
    missingId: {
      id = R.id.iv_msg_help;
      ImageView ivMsgHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgHelp == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.v_device_share;
      CardView vDeviceShare = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceShare == null) {
        break missingId;
      }

      id = R.id.v_home_share;
      CardView vHomeShare = ViewBindings.findChildViewById(rootView, id);
      if (vHomeShare == null) {
        break missingId;
      }

      id = R.id.v_red_dot_device;
      View vRedDotDevice = ViewBindings.findChildViewById(rootView, id);
      if (vRedDotDevice == null) {
        break missingId;
      }

      id = R.id.v_red_dot_home;
      View vRedDotHome = ViewBindings.findChildViewById(rootView, id);
      if (vRedDotHome == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root class throws ClassCastException here,
      // and only after every child lookup has succeeded.
      return new FragmentMainMsgShareBinding((ConstraintLayout) rootView, ivMsgHelp, tv,
          vDeviceShare, vHomeShare, vRedDotDevice, vRedDotHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
