/*
 * Adds a tap-to-clear icon to an auto-complete field by swapping the right compound drawable in
 * and out. Focus changes and text changes both recompute visibility from focus plus non-empty
 * text. A touch released in the right padding band clears the text, which then hides the icon
 * through the text watcher.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;

/**
 * An auto-complete text field with a clear icon at its end. The icon shows while the field has
 * focus and holds text; a tap on it empties the field. The icon is the right compound drawable
 * given in the layout, or a default clear icon when none is given.
 */
public class ClearAutoCompleteEditText extends AppCompatAutoCompleteTextView {

    private Drawable clearDrawable;

    public ClearAutoCompleteEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Index 2 is the right drawable (the order is left, top, right, bottom); it is taken over
        // as the clear icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.base_views_ic_clear);
        }
        if (clearDrawable != null) {
            // Bounds are needed because setCompoundDrawables, unlike the intrinsic-bounds variant,
            // draws with the drawable's own bounds, which start out empty.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Hidden at start even when the layout supplied an icon; it appears only once the field is
        // focused and holds text.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    /**
     * A touch released over the clear icon empties the field.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is currently shown, so taps where a hidden icon
        // would be do nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The hit band covers the icon plus its drawable padding. Example: width 300, right
            // padding 10, icon 40 and drawable padding 8 give a total right padding of 58, so x
            // must lie between 242 and 290.
            boolean onIcon = event.getX() > getWidth() - getTotalPaddingRight()
                    && event.getX() < getWidth() - getPaddingRight();
            if (onIcon) {
                setText("");
            }
        }
        // The event still goes to super, so normal text-view touch handling runs even after a
        // clear.
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
