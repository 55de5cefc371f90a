/*
 * Builds a take-photo button with a fixed label, state-driven text color and a 28 dp top icon, and
 * sends each tap to PlayControlImp.startScreenshot. On Android 10 and lower the tap first passes
 * FileUtil's storage-permission check and goes on only when it returns true. On newer versions it
 * goes straight to the screenshot. The view keeps no state between taps.
 */
package com.fenrofen.base.view.widget.playcontrolview.petplaycontrol;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;

import androidx.core.content.res.ResourcesCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;

public class PetScreenshotView extends BasePetPlayControlView {

    public PetScreenshotView(Context context, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, "ScreenshotView", viewStyle, playControlImp);
        initView();
    }

    public void initView() {
        tvPlayControl.setText(getContext().getString(R.string.com_take_photo));
        // A ColorStateList lets the label color follow the view's state.
        ColorStateList colorStateList = CommonUtils.getColorStateList(getContext(), 4);
        tvPlayControl.setTextColor(colorStateList);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.img_pet_screenshots, null);
        if (drawable != null) {
            // Bounds are needed because setCompoundDrawables draws the icon at the bounds it
            // already has.
            drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
        }
        tvPlayControl.setCompoundDrawables(null, drawable, null, null);

        tvPlayControl.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                handleReadPermission();
            } else {
                startScreenshot();
            }
        });
    }


    private void handleReadPermission() {
        requestReadPermission();
    }

    private void requestReadPermission() {
        // A false result ends the tap with no screenshot.
        if (FileUtil.checkAndRequestStoragePermission(getContext())) {
            startScreenshot();
        }
    }

    /**
     * The dialog joins a bold title and the permission message through Html.fromHtml; its confirm
     * button dismisses the dialog and repeats the permission check.
     */
    private void showReadDialog() {
        CommonUtils.showPermissionInsDialog(getContext(),
                Html.fromHtml("<b>" + getContext().getString(R.string.com_storage_pic_using_ins_title) + "</b><br>" +
                        getContext().getString(com.fenrofen.base.R.string.com_need_read_write_pic_permission)),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestReadPermission();
                    }
                }, true);
    }

    private void startScreenshot() {
        // Without a PlayControlImp the tap does nothing.
        if (getPlayControlImp() != null) {
            getPlayControlImp().startScreenshot();
        }
    }


}
