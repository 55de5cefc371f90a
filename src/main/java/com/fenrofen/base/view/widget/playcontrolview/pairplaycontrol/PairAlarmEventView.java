/*
 * Builds the pair-device button that opens the alarm event list. The constructor passes the tag
 * "AlarmView" and the view style to the base class, then initView sets the label, picks text
 * colours by style, puts an icon on top and sends taps to the PlayControlImp callback. invalidView
 * and activationView keep the base behaviour and add an opacity change: 30% when disabled, full
 * opacity when active again.
 */
package com.fenrofen.base.view.widget.playcontrolview.pairplaycontrol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.view.widget.playcontrolview.BasePairPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

@SuppressLint("ViewConstructor")
public class PairAlarmEventView extends BasePairPlayControlView {

    public PairAlarmEventView(@NonNull Context con, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(con, "AlarmView", viewStyle, playControlImp);

        initView();
    }


    public void initView() {
        Drawable drawable;

        // Both style branches load this same drawable, so NORMAL and the other styles differ only
        // in their text colour list.
        int normalIconRes = R.drawable.btn_alarm_event_pair;
        int fullScreenIconRes = R.drawable.btn_alarm_event_pair;
        // The selectors 3 and 2 go to CommonUtils.getColorStateList. NORMAL uses the first, and
        // every other style uses the second.
        ColorStateList normalTextColors = CommonUtils.getColorStateList(getContext(), 3);
        ColorStateList fullScreenTextColors = CommonUtils.getColorStateList(getContext(), 2);
        tvPlayControl.setText(getContext().getString(R.string.device_setting_motion_alert_seg));

        if (getViewStyleType() == BasePlayControlView.ViewStyle.NORMAL) {
            tvPlayControl.setTextColor(normalTextColors);
            drawable = ResourcesCompat.getDrawable(getContext().getResources(), normalIconRes, null);
        } else {
            tvPlayControl.setTextColor(fullScreenTextColors);
            drawable = ResourcesCompat.getDrawable(getContext().getResources(), fullScreenIconRes, null);
        }

        // The intrinsic-bounds variant lets the icon keep its own size, so no setBounds call is
        // needed before it.
        tvPlayControl.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        tvPlayControl.setEnabled(true);

        // The callback is looked up on each tap, so a null PlayControlImp makes the tap do
        // nothing.
        tvPlayControl.setOnClickListener(v -> {
            if (getPlayControlImp() != null) {
                getPlayControlImp().showAlarmEventList();
            }
        });
    }

    @Override
    public void invalidView() {
        super.invalidView();
        tvPlayControl.setAlpha(0.3f);
    }

    @Override
    public void activationView() {
        super.activationView();
        tvPlayControl.setAlpha(1f);
    }
}
