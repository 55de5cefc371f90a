/*
 * Gives every page the shared tool bar fields, a colour setter for the bar and status bar,
 * edge-to-edge inset handling and a way to set a switch quietly. BaseActivity_ViewBinding fills
 * the tool bar fields, so before that, or on a page without a bar, the colour setter changes only
 * the status bar. The exit-app receiver is registered in onCreate and removed in onDestroy, so it
 * is held only while the page lives.
 */
package com.fenrofen.base.base.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.fenrofen.base.view.SwitchButton;

/**
 * Base of the app's pages. A page includes one of the tool bar layouts (activity_actionbar or
 * activity_new_actionbar_transparent) in its own layout; BaseActivity_ViewBinding finds the bar's
 * views when the content view is set. On a page without a tool bar these fields stay null.
 * Every page registers the exit-app receiver while it is alive.
 */
public abstract class BaseActivity extends BaseAppCompatActivity {
    /**
     * The bar itself (id toolbar), its title (tv_title) and its right-hand text (tv_right_text).
     */
    @Nullable
    protected RelativeLayout toolbarLayout;
    @Nullable
    protected TextView title;
    @Nullable
    protected TextView rightText;

    /**
     * When true, setToolBarColorSingle colours the status bar too, so it matches the bar.
     */
    public boolean isChangeToolbar = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerExitAppReceiver();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, mirroring onCreate, where registration comes after
        // super.onCreate.
        unregisterExitAppReceiver();
        super.onDestroy();
    }

    /**
     * Sets the bar's background to one colour (a colour resource).
     */
    public void setToolBarColorSingle(@ColorRes int colorRes) {
        // Resolved once and used for both the bar and the status bar, so the two always match.
        int color = ContextCompat.getColor(this, colorRes);
        if (toolbarLayout != null) {
            toolbarLayout.setBackgroundColor(color);
        }
        // Does not depend on the bar existing: a page without a tool bar still gets its status bar
        // coloured while isChangeToolbar is true.
        if (isChangeToolbar) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Lays the page out edge to edge, behind a transparent status bar, and keeps room for the
     * status bar (top) and the navigation bar (bottom) only where asked.
     */
    public void setSystemBarInsets(boolean top, boolean bottom) {
        // With decor fitting off, the content draws under the system bars, so the listener below
        // must add the room back as padding. The listener returns the insets unchanged, so none
        // are consumed.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // Left and right always get the bars' insets; top and bottom get them only when asked.
            // For example, with top=true and bottom=false, a 24px status bar and a 48px navigation
            // bar give padding 24 above and 0 below, so the content runs under the navigation bar.
            v.setPadding(bars.left, top ? bars.top : 0, bars.right, bottom ? bars.bottom : 0);
            return insets;
        });
        // Asks for insets now, so the padding is applied even if insets were already dispatched
        // before the listener was set.
        ViewCompat.requestApplyInsets(content);
    }

    /**
     * Shows a stored state on a switch without it counting as a user change: the switch is
     * disabled while it is set, and check-change listeners act only while it is enabled.
     */
    public void setSwitch(SwitchButton switchButton, boolean isChecked) {
        // The previous enabled state is put back afterwards, so a switch that was disabled stays
        // disabled.
        boolean enabled = switchButton.isEnabled();
        switchButton.setEnabled(false);
        switchButton.setChecked(isChecked);
        switchButton.setEnabled(enabled);
    }
}
