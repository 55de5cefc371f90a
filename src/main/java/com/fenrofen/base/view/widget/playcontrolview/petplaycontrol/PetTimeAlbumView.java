/*
 * Builds a fixed time-album button with a label, state-driven text color and a 28 dp top icon, and
 * forwards each tap to PlayControlImp.setTimeAlbum. It holds no state, so every tap makes the same
 * call.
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

public class PetTimeAlbumView extends BasePetPlayControlView {

    public PetTimeAlbumView(Context context, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, "PetDiaryView", viewStyle, playControlImp);
        initView();
    }

    public void initView(){
        tvPlayControl.setText(getContext().getString(R.string.cloud_storage_advantage_time_album));
        // A ColorStateList lets the label color follow the view's state instead of being set for
        // each state here.
        ColorStateList colorStateList = CommonUtils.getColorStateList(getContext(), 4);
        tvPlayControl.setTextColor(colorStateList);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.img_pet_time_album, null);
        if (drawable != null) {
            // setCompoundDrawables uses the bounds the drawable already has, so the icon is sized
            // to 28 dp first; a null drawable leaves no top icon.
            drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(),28));
        }
        tvPlayControl.setCompoundDrawables(null, drawable, null, null);

        tvPlayControl.setOnClickListener(v -> {
            // Taps are ignored while no PlayControlImp is set.
            if (getPlayControlImp() != null) {
                getPlayControlImp().setTimeAlbum();
            }
        });
    }

}
