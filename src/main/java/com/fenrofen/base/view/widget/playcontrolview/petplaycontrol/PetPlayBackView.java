/*
 * Builds a fixed playback button with a label, state-driven text color and a 28 dp top icon, and
 * forwards each tap to PlayControlImp.playBack when an implementation is set. It keeps no state of
 * its own, so every tap makes the same call.
 */
package com.fenrofen.base.view.widget.playcontrolview.petplaycontrol;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

public class PetPlayBackView extends BasePetPlayControlView {

    public PetPlayBackView(Context context, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, "play_back", viewStyle, playControlImp);
        initView();
    }

    public void initView(){
        tvPlayControl.setText(getContext().getString(R.string.playback));
        // A ColorStateList lets the text color follow the view's state without this class
        // switching colors itself.
        ColorStateList colorStateList = CommonUtils.getColorStateList(getContext(), 4);
        tvPlayControl.setTextColor(colorStateList);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.img_pet_playback, null);
        if (drawable != null) {
            // Bounds must be set here because setCompoundDrawables draws the drawable at the
            // bounds it already has.
            drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(),28));
        }
        tvPlayControl.setCompoundDrawables(null, drawable, null, null);

        tvPlayControl.setOnClickListener(v -> {
            // With no PlayControlImp the tap does nothing.
            if (getPlayControlImp() != null) {
                getPlayControlImp().playBack();
            }
        });
    }

}
