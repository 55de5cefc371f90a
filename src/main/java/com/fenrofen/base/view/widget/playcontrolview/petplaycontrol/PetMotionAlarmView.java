/*
 * Shows the pet motion detection toggle. As in the bark and laser buttons, the on/off Boolean
 * lives in the view's tag, and showCheckView sets the tag, enabled state, 28dp icon and text
 * colour together. Unlike them, a tap only asks PlayControlImp.setMotionAlarm for the opposite
 * state and does not redraw. The displayed state changes only when a caller passes a value back
 * through showCheckView.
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
public class PetMotionAlarmView extends BasePetPlayControlView {

    public PetMotionAlarmView(@NonNull Context con, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(con, "MotionAlarmView", viewStyle, playControlImp);
        initView();
    }

    private void initView() {
        tvPlayControl.setText(getContext().getString(R.string.device_setting_motion_detection));

        // Starting disabled also stores the Boolean tag that the click listener casts.
        showCheckView(false, false);

        tvPlayControl.setOnClickListener(v -> {
            // The tag still holds the last value given to showCheckView, not the value just
            // requested.
            boolean isOpenAlarm = (boolean) v.getTag();
            if (getPlayControlImp() != null) {
                // There is no local redraw. Until some caller calls showCheckView, the old state
                // stays on screen, and another tap requests the same value again.
                getPlayControlImp().setMotionAlarm(!isOpenAlarm);
            }
        });
    }

    /**
     * The tag is written before any drawing. A disabled button shows the unenabled icon whatever
     * isCheck is. An enabled button shows the pressed icon and the checked text colour when
     * isCheck is true, and grey otherwise.
     */
    public void showCheckView(boolean isEnabled, boolean isCheck) {
        @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable ;
        tvPlayControl.setEnabled(isEnabled);
        tvPlayControl.setTag(isCheck);
        if (isEnabled) {
            if (!isCheck) {
                drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_pet_motion_detection, null);

                if (drawable != null) {
                    drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
                }
                tvPlayControl.setCompoundDrawables(null,drawable,null,null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.color_pet_gray));

            } else {

                drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_pet_motion_detection_pressed, null);

                if (drawable != null) {
                    drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
                }
                tvPlayControl.setCompoundDrawables(null,drawable,null,null);
                tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.btm_txt_checked));
            }

        } else {
            // The disabled look applies whatever isCheck is, though the tag above still keeps
            // isCheck.
            drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_pet_motion_detection_unenabled, null);
            if (drawable != null) {
                // setCompoundDrawables uses these bounds as they are, so the icon needs its 28dp
                // square set here.
                drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
            }
            tvPlayControl.setCompoundDrawables(null,drawable,null,null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.font_new_medium_translucent));
        }
    }


    /**
     * Empty, so a plain invalidate call leaves the button's state unchanged. invalidate2 is the
     * reset path.
     */
    @Override
    public void invalidate() {

    }

    /**
     * This runs the parent's invalidate and then shows the button disabled and unchecked, which
     * also sets the tag to false.
     */
    public void invalidate2() {
        super.invalidate();
        showCheckView(false, false);
    }
}
