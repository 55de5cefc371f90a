/*
 * Wraps the root of the activity_actionbar layout for code that binds it: bind casts the given
 * view, and getRoot returns it unchanged.
 */
package com.fenrofen.base.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds typed references to the views of activity_actionbar. Only bind creates instances.
 */
public final class ActivityActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityActionbarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout; when the layout is included, its root carries the include's
   * id instead.
   */
  @NonNull
  public static ActivityActionbarBinding bind(@NonNull View rootView) {
    // A view that is not a RelativeLayout fails here with a ClassCastException; no child views are
    // looked up.
    return new ActivityActionbarBinding((RelativeLayout) rootView);
  }
}
