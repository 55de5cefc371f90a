/*
 * Wraps one inflated play-control layout in a FrameLayout and stores the name, style and callback
 * given at construction, all of them final. Enabling and disabling act only on the inner label;
 * this FrameLayout's own enabled flag is never changed here.
 */
package com.fenrofen.base.view.widget.playcontrolview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenrofen.base.R;

/**
 * One button of the live-view play bar: a label with an icon above it ({@link #tvPlayControl}),
 * named by its kind, drawn in a style, and telling the {@link PlayControlImp} it is handed what
 * the user asks for. The label's enabled state is the control's active state.
 */
@SuppressLint("ViewConstructor")
public class BasePlayControlView extends FrameLayout {

    /**
     * How the play bar is laid out: the normal portrait bar, or the full-screen one.
     */
    public enum ViewStyle {
        NORMAL,
        FULL_SCREEN
    }

    /**
     * Protected so that subclasses can set its text, icon or listeners; it is assigned once in the
     * constructor.
     */
    protected TextView tvPlayControl;

    private final String name;
    private final ViewStyle viewStyle;
    private final PlayControlImp playControlImp;

    public BasePlayControlView(@NonNull Context context, String name, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context);
        this.name = name;
        this.viewStyle = viewStyle;
        this.playControlImp = playControlImp;
        // Attached to this view, so the layout's root becomes this frame's child and the
        // findViewById call below can find the label.
        LayoutInflater.from(context).inflate(R.layout.view_play_control, this, true);
        tvPlayControl = findViewById(R.id.tv_play_control);
    }

    /**
     * The control's kind, e.g. "RecordVideoView".
     */
    public String getName() {
        return name;
    }

    public ViewStyle getViewStyleType() {
        return viewStyle;
    }

    public PlayControlImp getPlayControlImp() {
        return playControlImp;
    }

    /**
     * Makes the control usable (the device is ready).
     */
    public void activationView() {
        tvPlayControl.setEnabled(true);
    }

    /**
     * Makes the control unusable (the device is not ready).
     */
    public void invalidView() {
        tvPlayControl.setEnabled(false);
    }

    /**
     * Has the same effect as activationView or invalidView, chosen by a flag; setTvEnabled(false)
     * equals invalidView().
     */
    public void setTvEnabled(boolean isEnabled) {
        tvPlayControl.setEnabled(isEnabled);
    }
}
