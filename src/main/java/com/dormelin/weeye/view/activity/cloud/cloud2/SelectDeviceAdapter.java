/*
 * Keeps no selection state of its own: the check flags live on the CameraInfo objects of the
 * caller's list, so getCheckDevice and getCheckCount recount them on each call. onBindViewHolder
 * draws a row from the flags and from isSelectable. Its click handler changes one flag, rebinds
 * that row and calls back. maxSelect, buyServiceType and enableAllDevice affect only later binds
 * and clicks; rows already drawn are not redrawn when they change.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices a service can be bought for, one row each (name, id, check mark); the check state
 * is the device's own check flag. A click on a checked row unchecks it; a click on an unchecked
 * row checks it while fewer than the maximum (5 unless set) are checked and the device is
 * selectable. Except for AI packages (buy-service type 1) a device is selectable only when it
 * supports event cloud storage (evt above 0), until enableAllDevice makes every device selectable.
 * Each change is told to the item click listener.
 */
public class SelectDeviceAdapter extends RecyclerView.Adapter<SelectDeviceAdapter.MyHolder> {

    public interface ItemClickListener {
        void onClick(int position, CameraInfo cameraInfo);
    }

    private final Context context;
    /**
     * The caller's list, not a copy; check flags set here are seen there.
     */
    private final List<CameraInfo> itemList;
    private ItemClickListener itemClickListener;
    private int maxSelect = 5;
    private int buyServiceType;
    private boolean allDeviceEnabled;

    public SelectDeviceAdapter(Context context, List<CameraInfo> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Lowering it below the number already checked unchecks nothing; it only blocks further
     * checks.
     */
    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    public void setBuyServiceType(int buyServiceType) {
        this.buyServiceType = buyServiceType;
    }

    /**
     * Cannot be undone; rows already drawn keep their old enabled state until they are bound
     * again.
     */
    public void enableAllDevice() {
        allDeviceEnabled = true;
    }

    public List<CameraInfo> getCheckDevice() {
        List<CameraInfo> checked = new ArrayList<>();
        for (CameraInfo info : itemList) {
            if (info.isCheck()) {
                checked.add(info);
            }
        }
        return checked;
    }

    public int getCheckCount() {
        int count = 0;
        for (CameraInfo info : itemList) {
            if (info.isCheck()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Example: a device with evt 0 under buy-service type 2 is not selectable; with type 1, or
     * after enableAllDevice, it is.
     */
    private boolean isSelectable(CameraInfo info) {
        return allDeviceEnabled || buyServiceType == 1 || info.getEvt() > 0;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_select_device, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        CameraInfo info = itemList.get(position);
        boolean selectable = isSelectable(info);
        // Falls back to the device id when the name is null or empty.
        holder.tvName.setText(TextUtils.isEmpty(info.getDeviceName()) ? info.getDeviceID() : info.getDeviceName());
        holder.tvId.setText(info.getDeviceID());
        holder.ivCheck.setSelected(info.isCheck());
        holder.ivCheck.setEnabled(selectable);
        // A checked row stays clickable even when not selectable, so it can still be unchecked.
        holder.itemView.setEnabled(selectable || info.isCheck());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time because the one passed to this bind can be out of
            // date after inserts or removals.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            CameraInfo device = itemList.get(clicked);
            if (device.isCheck()) {
                device.setCheck(false);
            } else if (isSelectable(device) && getCheckCount() < maxSelect) {
                device.setCheck(true);
            } else {
                return;
            }
            notifyItemChanged(clicked);
            if (itemClickListener != null) {
                itemClickListener.onClick(clicked, device);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvId;
        final ImageView ivCheck;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_device_name);
            tvId = itemView.findViewById(R.id.tv_device_id);
            ivCheck = itemView.findViewById(R.id.iv_device_check);
        }
    }
}
