/*
 * A pass-through subclass of BasePlayControlView with no behaviour of its own. Without an
 * attribute-set constructor, layouts cannot inflate it; code must construct it.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base of the pet camera's play controls (package petplaycontrol).
 */
@SuppressLint("ViewConstructor")
public class BasePetPlayControlView extends BasePlayControlView {

    public BasePetPlayControlView(@NonNull Context context, String name, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, name, viewStyle, playControlImp);
    }
}
