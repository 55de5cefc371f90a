/*
 * A SwitchCompat under its own type that adds no behaviour; its one constructor takes an attribute
 * set, so layouts can inflate it.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch. Checking it, by a tap or by {@link #setChecked(boolean)}, tells the
 * {@link android.widget.CompoundButton.OnCheckedChangeListener} set on it.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
