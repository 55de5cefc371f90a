/*
 * Turns the tvPlayControl text view into a record start/stop toggle whose current state lives in
 * the view's tag as a Boolean. showCheckView sets the enabled, selected and tag values together
 * and picks the icon and text color; isRecording reads the tag back. A tap runs handleRecord,
 * which flips the tag and calls startRecordVideo or stopRecordVideo on the PlayControlImp. On
 * Android 10 and lower the tap first needs FileUtil to report storage permission. activationView,
 * invalidate2 and setTvEnabled are the outside entry points that re-render the toggle.
 */
package com.fenrofen.base.view.widget.playcontrolview.petplaycontrol;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.view.widget.playcontrolview.BasePetPlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.fenrofen.sdk.utils.Logger;

public class PetRecordVideoView extends BasePetPlayControlView {

    public PetRecordVideoView(Context context, BasePlayControlView.ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, "RecordVideoView", viewStyle, playControlImp);
        initView();
        // The listener is added after initView so the first tap already finds a Boolean tag.
        addOnClickListener();
    }

    private void initView() {
        tvPlayControl.setText(getContext().getString(R.string.com_recording));
        showCheckView(false, false);
    }

    /**
     * Not activated takes priority: an inactive view shows the unenabled icon even while the tag
     * says recording. Activated and checked shows the pressed icon in the checked color, and
     * activated and unchecked shows the plain icon in gray.
     */
    public void showCheckView(boolean isActivated, boolean isChecked) {
        Logger.i("sdfsdf RecordVideoView", isActivated + "      " + isChecked);
        tvPlayControl.setEnabled(isActivated);
        tvPlayControl.setSelected(isChecked);
        tvPlayControl.setTag(isChecked);
        if (!isActivated) {
            Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_record_unenabled, null);
            if (drawable != null) {
                // The icon is bounded to 28 dp because setCompoundDrawables does not size
                // drawables itself.
                drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
            }
            tvPlayControl.setCompoundDrawables(null, drawable, null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.font_new_medium_translucent));
        } else if (isChecked) {
            Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_record_pressed, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
            }
            tvPlayControl.setCompoundDrawables(null, drawable, null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.btm_txt_checked));


        } else {
            Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.ic_record, null);
            if (drawable != null) {
                drawable.setBounds(0, 0, DisplayUtil.dip2px(getContext(), 28), DisplayUtil.dip2px(getContext(), 28));
            }
            tvPlayControl.setCompoundDrawables(null, drawable, null, null);
            tvPlayControl.setTextColor(ContextCompat.getColor(getContext(), R.color.color_pet_gray));
        }
    }

    public void addOnClickListener() {
        tvPlayControl.setOnClickListener(v -> {
            // On API 29 and lower the click first goes through the storage-permission check; newer
            // versions go straight to handleRecord.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                handleReadPermission(v);
            } else {
                handleRecord(v);
            }
        });
    }

    @Override
    public void activationView() {
        // Activating the control always starts it in the not-recording state.
        showCheckView(true, false);
    }

    public void invalidate2() {
        // Reaches the base class invalidate past the empty override below, then shows the control
        // inactive and not recording.
        super.invalidate();
        showCheckView(false, false);
    }

    /**
     * Returns false when no tag is set; otherwise it returns the Boolean last written by
     * showCheckView.
     */
    public boolean isRecording() {
        boolean isChecked = false;
        Object tag = tvPlayControl.getTag();
        if (tag != null) {
            isChecked = (boolean) tag;
        }

        return isChecked;
    }

    @Override
    public void invalidate() {
    }


    private void handleReadPermission(View v) {
        requestReadPermission(v);
    }

    private void requestReadPermission(View v) {
        // When the check returns false, this click ends without changing the recording state.
        if (FileUtil.checkAndRequestStoragePermission(getContext())) {
            handleRecord(v);
        }
    }

    /**
     * Builds a dialog with a bold title line above the permission message. Confirming dismisses it
     * and runs the permission check again, which records if the check passes.
     */
    private void showReadDialog(View v) {
        CommonUtils.showPermissionInsDialog(getContext(),
                Html.fromHtml("<b>" + getContext().getString(R.string.com_storage_pic_using_ins_title) + "</b><br>" +
                        getContext().getString(com.fenrofen.base.R.string.com_need_read_write_pic_permission)),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestReadPermission(v);
                    }
                }, true);
    }

    private void handleRecord(View view) {
        // The tag is read before showCheckView overwrites it, so wasRecording is the state from
        // before this click.
        boolean wasRecording = (boolean) view.getTag();
        // Example: with the tag false the view switches to the pressed look and startRecordVideo
        // is called; the next tap reads true and calls stopRecordVideo.
        showCheckView(true, !wasRecording);
        if (wasRecording) {
            getPlayControlImp().stopRecordVideo();
        } else {
            getPlayControlImp().startRecordVideo();
        }
    }

    @Override
    public void setTvEnabled(boolean isEnabled) {
        super.setTvEnabled(isEnabled);
        showCheckView(isEnabled, isRecording());
    }
}
