/*
 * Fills BaseActivity's tool bar fields from the page's view tree, wires the back button, and
 * clears both again in unbind. Every lookup is optional, so a missing id gives null rather than an
 * error. unbind may run only once, since a second call throws. A subclass that overrides unbind
 * must call this one, as CallSuper requires.
 */
package com.fenrofen.base.base.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.R;

/**
 * Binds BaseActivity's tool bar views. ButterKnife uses this binding for every page that extends
 * BaseActivity and has no binding of its own; a page's own binding extends it. Every view here is
 * optional: a page without a tool bar leaves the fields null and the back button unwired.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Kept so that unbind can remove the click listener set here; it is null when the layout has no
   * back button.
   */
  private View backListenerView;

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarLayout = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rightText = Utils.findOptionalViewAsType(source, R.id.tv_right_text, "field 'rightText'", TextView.class);
    // The bar's back button closes the page the way the system back key does.
    view = source.findViewById(R.id.iv_back);
    if (view != null) {
      backListenerView = view;
      // The debouncing listener ignores repeated clicks that arrive in quick succession, so a
      // double tap does not go back twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBackPressed();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails the check above instead of clearing
    // twice.
    this.target = null;

    target.toolbarLayout = null;
    target.title = null;
    target.rightText = null;

    if (backListenerView != null) {
      backListenerView.setOnClickListener(null);
      backListenerView = null;
    }
  }
}
