/*
 * Renders a motion-detection toggle on the base class's tvPlayControl text view and forwards taps
 * to the PlayControlImp as a PIR alarm request. showCheckView is the one place that sets its look:
 * it picks one of three icon and text-color pairs and stores the checked flag in the view's tag. A
 * tap reads that tag and asks for the opposite state, but it does not redraw. The view changes
 * only when a caller invokes showCheckView again.
 */
package com.fenrofen.base.view.widget.playcontrolview.petplaycontrol;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

public class PetPirAlarmView extends BasePetPlayControlView {

    public PetPirAlarmView(Context context, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, "PirAlarmView", viewStyle, playControlImp);
        initView();
    }

    /**
     * Starting inactive and unchecked puts a Boolean in the tag before the click listener exists
     * to cast it.
     */
    private void initView() {
        tvPlayControl.setText(getContext().getString(R.string.device_setting_motion_detection));
        showCheckView(false, false);
        addClickListener();
    }

    private void addClickListener() {
        tvPlayControl.setOnClickListener(view -> {
            // The cast relies on showCheckView having stored a Boolean, which initView does before
            // this listener is registered.
            boolean isChecked = (boolean) view.getTag();
            if (getPlayControlImp() != null) {
                // Example: with the tag true the request is sendPirAlarmData(false); the icon
                // keeps showing the old state until showCheckView is called with the new one.
                getPlayControlImp().sendPirAlarmData(!isChecked);
            }
        });
    }


    /**
     * The override has an empty body, so invalidate() on this view does nothing; invalidate2 is
     * the path that reaches the parent implementation.
     */
    @Override
    public void invalidate() {

    }

    /**
     * Not activated takes priority: it shows the unenabled icon and translucent text whatever
     * isChecked is. Activated and unchecked shows the plain icon in gray, and activated and
     * checked shows the pressed icon in the checked color. A disabled view also stops taps from
     * reaching the click listener.
     */
    public void showCheckView(boolean isActivated, boolean isChecked) {
        tvPlayControl.setEnabled(isActivated);
        tvPlayControl.setTag(isChecked);
        if (isActivated) {
            if (!isChecked) {
                Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_pet_motion_detection, null);
                if (drawable != null) {
                    // setCompoundDrawables uses the drawable's bounds as they are, so each icon is
                    // sized to a 28 dp square first; a null drawable just clears the top icon.
                    drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
                }
                tvPlayControl.setCompoundDrawables(null, drawable, null, null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.color_pet_gray));
            } else {
                Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_pet_motion_detection_pressed, null);
                if (drawable != null) {
                    drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
                }
                tvPlayControl.setCompoundDrawables(null, drawable, null, null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.btm_txt_checked));
            }
        } else {
            Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_pet_motion_detection_unenabled, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
            }
            tvPlayControl.setCompoundDrawables(null, drawable, null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.font_new_medium_translucent));
        }
    }

    public void invalidate2() {
        // Calls the base class's invalidate past the empty override above, then resets the toggle
        // to inactive and unchecked.
        super.invalidate();
        showCheckView(false, false);
    }

}
