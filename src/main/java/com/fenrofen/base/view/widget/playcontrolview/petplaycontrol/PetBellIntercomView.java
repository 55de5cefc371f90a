/*
 * Drives the round two-way intercom button for a pet device. A tap reads the Boolean tag, which
 * mirrors whether talking is active, and asks PlayControlImp to start or stop the intercom. On
 * success it sets isTalk to the new state and redraws. setBellIntercomView is the only writer of
 * the tag, and it also passes the enabled/checked pair to updatePopVoiceView so the voice popup
 * stays in step. isTalk keeps the talking state through disable/enable cycles. activationView
 * restores it, while invalidate2 disables the button and shows it unchecked without clearing
 * isTalk.
 */
package com.fenrofen.base.view.widget.playcontrolview.petplaycontrol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.fenrofen.sdk.utils.Logger;

@SuppressLint("ViewConstructor")
public class PetBellIntercomView extends BasePetPlayControlView {

    private boolean isTalk = false;

    public PetBellIntercomView(@NonNull Context con, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(con, "BellIntercomView", viewStyle, playControlImp);

        initView();
    }


    private void initView() {
        tvPlayControl.setCompoundDrawablePadding(0);
        // A text size of 0 hides the label, and padding 0 keeps the 56dp icon from being pushed
        // away by the empty text.
        tvPlayControl.setTextSize(0);
        // isTalk is still false at this point, so the tag starts as false and the button starts
        // disabled.
        setBellIntercomView(false, isTalk);
        addClickListener();
    }

    private void addClickListener() {
        tvPlayControl.setOnClickListener(v -> {
            boolean isOpen = (boolean) v.getTag();

            // This defaults to true, so a stop call (which returns nothing) and a null
            // PlayControlImp both count as success and still flip the view.
            boolean isSuc = true;
            if (getPlayControlImp() != null) {
                Logger.i("PrtpDeviceController", "isOpen:" + isOpen);
                if (!isOpen) {
                    isSuc = getPlayControlImp().startTwoWayIntercom();
                } else {
                    getPlayControlImp().stopTwoWayIntercom();
                }
            }

            // Both branches set isTalk to !isOpen and redraw the button enabled with that value.
            // For example, if the tag is false and startTwoWayIntercom returns true, isTalk
            // becomes true and the pressed icon shows. If startTwoWayIntercom returns false,
            // nothing changes.
            if (isSuc) {
                if (isOpen) {
                    isTalk = !isOpen;
                    setBellIntercomView(true, !isOpen);

                } else {
                    isTalk = !isOpen;
                    setBellIntercomView(true, isTalk);
                }
            }
        });
    }

    /**
     * This runs the same listener as a real tap, so it also starts or stops the intercom.
     */
    public void setClick() {
        tvPlayControl.performClick();
    }

    /**
     * The tag is set first, so isVoiceTalking and the next tap see the new value.
     */
    public void setBellIntercomView(boolean isEnabled, boolean isCheck) {
        tvPlayControl.setTag(isCheck);

        tvPlayControl.setEnabled(isEnabled);
        @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable;
        if (getPlayControlImp() != null) {
            // The popup is told about every change, including disabling, before the icon is
            // swapped.
            getPlayControlImp().updatePopVoiceView(isEnabled, isCheck);
        }
        if (!isEnabled) {
            // 不能用状态的样式
            drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_intercom_unenabled, null);

            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 56));
            }

            tvPlayControl.setCompoundDrawables(null, drawable, null, null);

        } else {

            if (!isCheck) {
                drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_intercom, null);

                if (drawable != null) {
                    drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 56));
                }

                tvPlayControl.setCompoundDrawables(null, drawable, null, null);

            } else {
                drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_intercom_pressed, null);

                if (drawable != null) {
                    drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 56), DisplayUtil.dip2px(getContext(), 56));
                }

                tvPlayControl.setCompoundDrawables(null, drawable, null, null);
            }

        }
    }

    @Override
    public void activationView() {
        setBellIntercomView(true, isTalk);
    }

    public void invalidate2() {
        super.invalidate();
        setBellIntercomView(false, false);
    }

    /**
     * This reads the tag rather than isTalk, so after invalidate2 it reports false even if isTalk
     * is still true.
     */
    public boolean isVoiceTalking() {
        Object tag = tvPlayControl.getTag();
        if (tag != null) {
            return (boolean) tag;
        }
        return false;
    }

    /**
     * Only the field changes here. The icon follows on the next activationView.
     */
    public void setTalk(boolean talk) {
        isTalk = talk;
    }
}
