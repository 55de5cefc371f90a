/*
 * Binds the home_item_layout_tool layout, which is inflated straight into a parent supplied by the
 * caller rather than under a root of its own. inflate adds the layout's views to that parent and
 * then binds the parent itself. As a result, getRoot returns the caller's ViewGroup and every
 * lookup in bind searches beneath it. bind fails with NullPointerException naming the first
 * missing id.
 */
package com.dormelin.weeye.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dormelin.weeye.R;

public final class HomeItemLayoutToolBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were inflated into, not a
   * view that this layout defines.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iv4gTrafficManager;

  @NonNull
  public final ImageView ivHomeSetAll;

  @NonNull
  public final ImageView ivPlayCloud;

  @NonNull
  public final LinearLayout layoutSet;

  @NonNull
  public final LinearLayout layoutTools;

  @NonNull
  public final TextView tvDeviceName;

  private HomeItemLayoutToolBinding(@NonNull View rootView, @NonNull ImageView iv4gTrafficManager,
      @NonNull ImageView ivHomeSetAll, @NonNull ImageView ivPlayCloud,
      @NonNull LinearLayout layoutSet, @NonNull LinearLayout layoutTools,
      @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.iv4gTrafficManager = iv4gTrafficManager;
    this.ivHomeSetAll = ivHomeSetAll;
    this.ivPlayCloud = ivPlayCloud;
    this.layoutSet = layoutSet;
    this.layoutTools = layoutTools;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLayoutToolBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns the parent, not a separate root. The
    // parent is bound after the new children are inside it, so the lookups can find them.
    inflater.inflate(R.layout.home_item_layout_tool, parent);
    return bind(parent);
  }

  /**
   * rootView is stored as it is, with no cast, so any View works as the root as long as all six
   * ids resolve beneath it.
   */
  @NonNull
  public static HomeItemLayoutToolBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_4g_traffic_manager;
      ImageView iv4gTrafficManager = ViewBindings.findChildViewById(rootView, id);
      if (iv4gTrafficManager == null) {
        break missingId;
      }

      id = R.id.ivHomeSetAll;
      ImageView ivHomeSetAll = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSetAll == null) {
        break missingId;
      }

      id = R.id.ivPlayCloud;
      ImageView ivPlayCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCloud == null) {
        break missingId;
      }

      id = R.id.layoutSet;
      LinearLayout layoutSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutSet == null) {
        break missingId;
      }

      id = R.id.layoutTools;
      LinearLayout layoutTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutTools == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Every lookup above returned non-null, so each field of the new binding is set.
      return new HomeItemLayoutToolBinding(rootView, iv4gTrafficManager, ivHomeSetAll, ivPlayCloud,
          layoutSet, layoutTools, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
