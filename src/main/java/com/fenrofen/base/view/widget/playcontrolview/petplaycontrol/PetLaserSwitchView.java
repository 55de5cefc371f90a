/*
 * Implements the laser light on/off button. The Boolean tag on tvPlayControl holds the current
 * state, and showCheckView sets the tag, enabled flag, 28dp icon and text colour together. A tap
 * reads the tag, sends the new state to PlayControlImp.setLaserSwitch as an int, and redraws at
 * once with the new state. The button starts disabled, and only invalidate2 resets it, because the
 * overridden invalidate is empty.
 */
package com.fenrofen.base.view.widget.playcontrolview.petplaycontrol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

@SuppressLint("ViewConstructor")
public class PetLaserSwitchView extends BasePetPlayControlView {

    public PetLaserSwitchView(@NonNull Context con, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(con, "LaserLightView", viewStyle, playControlImp);

        initView();
    }

    private void initView() {
        tvPlayControl.setText(getContext().getString(R.string.device_pet_light));
        // Starting disabled also stores the Boolean tag that the listener casts on each tap.
        showCheckView(false, false);
        tvPlayControl.setOnClickListener(v -> {
            boolean isLaserOn = (boolean) v.getTag();
            if (getPlayControlImp() != null) {
                // The int is the new state: if the laser is on now (tag true), 0 is sent to turn
                // it off; if it is off, 1 is sent to turn it on.
                getPlayControlImp().setLaserSwitch(isLaserOn ? 0 : 1);
                // The redraw happens without waiting for a result and is skipped along with the
                // request when PlayControlImp is null.
                showCheckView(true, !isLaserOn);

            }
        });
    }

    /**
     * Disabled is checked first and wins whatever isCheck is, but isCheck is still kept in the
     * tag. Enabled then splits into the pressed icon with the checked text colour and the normal
     * icon with grey text.
     */
    public void showCheckView(boolean isEnabled, boolean isCheck) {
        @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable ;
        tvPlayControl.setEnabled(isEnabled);
        tvPlayControl.setTag(isCheck);
        if (!isEnabled) {
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_laser_unenabled, null);
            if (drawable != null) {
                // Explicit bounds are needed because setCompoundDrawables keeps whatever bounds
                // the drawable already has.
                drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
            }
            tvPlayControl.setCompoundDrawables(null,drawable,null,null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.font_new_medium_translucent));
        } else if (isCheck) {
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_laser_pressed, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
            }
            tvPlayControl.setCompoundDrawables(null,drawable,null,null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.btm_txt_checked));
        } else {
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_laser, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
            }
            tvPlayControl.setCompoundDrawables(null,drawable,null,null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.color_pet_gray));
        }
    }

    /**
     * Empty on purpose, so calls to invalidate leave the button as it is. invalidate2 runs the
     * parent's invalidate and then disables the button.
     */
    @Override
    public void invalidate() {

    }

    /**
     * This resets the button to disabled and unchecked, which also sets the tag to false.
     */
    public void invalidate2() {
        super.invalidate();
        showCheckView(false, false);
    }

}
