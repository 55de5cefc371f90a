/*
 * Creates a button with no state that opens the device album. initView sets the label, the
 * selector-4 text colours and a 28dp top icon, then sends taps to
 * PlayControlImp.onPictureVideoViewClick. The tag given to the base constructor is
 * "PictureVideoView", which matches the callback rather than the class name.
 */
package com.fenrofen.base.view.widget.playcontrolview.petplaycontrol;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

@SuppressLint("ViewConstructor")
public class PetDeviceAlbumView extends BasePetPlayControlView {

    public PetDeviceAlbumView(@NonNull Context con, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(con, "PictureVideoView", viewStyle, playControlImp);
        initView();
    }

    public void initView() {
        tvPlayControl.setText(getContext().getString(R.string.com_device_album));
        // The colour list comes from selector 4 whatever the ViewStyle, the same as the other pet
        // buttons that hold no state.
        ColorStateList colorStateList = CommonUtils.getColorStateList(getContext(), 4);
        tvPlayControl.setTextColor(colorStateList);
        Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.img_pet_device_album, null);
        if (drawable != null) {
            // The icon is forced to 28dp square because setCompoundDrawables keeps whatever bounds
            // the drawable already has.
            drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
        }
        tvPlayControl.setCompoundDrawables(null,drawable,null,null);

        // The callback is looked up on every tap, so a null PlayControlImp turns the tap into a
        // no-op.
        tvPlayControl.setOnClickListener(v -> {
            if (getPlayControlImp() != null) {
                getPlayControlImp().onPictureVideoViewClick();
            }
        });
    }
}
