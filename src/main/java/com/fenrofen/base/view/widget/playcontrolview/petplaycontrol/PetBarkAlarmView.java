/*
 * Implements an on/off toggle button for pet bark detection. The Boolean tag on tvPlayControl
 * holds the current state. showCheckView writes it together with the enabled flag, icon and text
 * colour, and the click listener reads it. A tap asks PlayControlImp to apply the opposite value
 * and then redraws the button as that value. The button starts disabled and unchecked, so a caller
 * must enable it through showCheckView before taps can reach it. invalidate2 is the reset path,
 * because the overridden invalidate is empty.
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
public class PetBarkAlarmView extends BasePetPlayControlView {

    public PetBarkAlarmView(@NonNull Context con, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(con, "PetBarkAlarmView", viewStyle, playControlImp);
        initView();
    }

    private void initView() {
        tvPlayControl.setText(getContext().getString(R.string.com_dog_dark_detection));
        // Starting disabled also stores the first Boolean tag, which the click listener later
        // casts.
        showCheckView(false, false);
        tvPlayControl.setOnClickListener(v -> {
            // This cast depends on showCheckView having stored a Boolean tag. initView does that
            // before it attaches the listener.
            boolean isOpenAlarm = (boolean) v.getTag();
            if (getPlayControlImp() != null) {
                getPlayControlImp().sendPetBarkAlarmData(!isOpenAlarm);
                // The redraw happens right away with the requested state and does not wait for a
                // result. If getPlayControlImp is null, neither the request nor the redraw
                // happens.
                showCheckView(true, !isOpenAlarm);
            }
        });
    }

    /**
     * There are three looks. Disabled uses the grey "d" icon and the translucent text, whatever
     * isCheck is; the tag still stores isCheck. Enabled and unchecked uses the "n" icon and grey
     * text. Enabled and checked uses the "p" icon and the checked text colour.
     */
    public void showCheckView(boolean isEnabled, boolean isCheck) {
        @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable ;
        tvPlayControl.setEnabled(isEnabled);
        tvPlayControl.setTag(isCheck);
        if (isEnabled) {
            if (!isCheck) {
                drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pet_bark_n, null);
                if (drawable != null) {
                    // setCompoundDrawables draws with the bounds the drawable already has, so each
                    // branch sets a 28dp square first.
                    drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
                }
                tvPlayControl.setCompoundDrawables(null,drawable,null,null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.color_pet_gray));
            } else {
                drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pet_bark_p, null);
                if (drawable != null) {
                    drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
                }
                tvPlayControl.setCompoundDrawables(null,drawable,null,null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.btm_txt_checked));
            }
        } else {
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_pet_bark_d, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
            }
            tvPlayControl.setCompoundDrawables(null,drawable,null,null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.font_new_medium_translucent));
        }
    }

    /**
     * Left empty, so calls to invalidate do nothing here. invalidate2 is the method that runs the
     * parent's invalidate and then resets the button to disabled and unchecked.
     */
    @Override
    public void invalidate() {

    }

    public void invalidate2() {
        super.invalidate();
        showCheckView(false, false);
    }

}
