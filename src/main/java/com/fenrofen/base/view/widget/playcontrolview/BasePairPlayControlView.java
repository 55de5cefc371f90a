/*
 * Adds no behaviour to BasePlayControlView and only passes the constructor arguments through. It
 * has no attribute-set constructor, so it is built in code rather than from layouts.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base of the paired device's play controls (package pairplaycontrol).
 */
@SuppressLint("ViewConstructor")
public class BasePairPlayControlView extends BasePlayControlView {

    public BasePairPlayControlView(@NonNull Context context, String name, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, name, viewStyle, playControlImp);
    }
}
