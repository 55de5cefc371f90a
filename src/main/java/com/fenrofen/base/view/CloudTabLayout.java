/*
 * Builds a horizontal strip of tab views from a list of items and keeps at most one selected
 * through each child's selected flag. setItems rebuilds all children. Each tab's click handler
 * captures its own index, marks that child selected and then notifies the listener, so the
 * listener already sees the new selection.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrofen.base.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.List;

/**
 * A row of equal-width tabs, each a title over a short description, one of them selected.
 * A tab click selects it and tells the item click listener its position;
 * {@link #setSelectedPosition(int)} only changes which tab looks selected.
 */
public class CloudTabLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    public CloudTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the tabs with one per item: the item's name as title and its description below.
     * No tab is selected afterwards.
     */
    public void setItems(List<BaseItemInfo> items) {
        // Old tabs are removed first, so calling setItems again replaces the tabs rather than
        // appending; items must not be null.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < items.size(); i++) {
            BaseItemInfo item = items.get(i);
            // Inflated against this parent without attaching, so the item layout's root parameters
            // apply before addView.
            View tab = inflater.inflate(R.layout.item_cloud_tab, this, false);
            TextView tvTitle = tab.findViewById(R.id.tv_cloud_tab_title);
            TextView tvDes = tab.findViewById(R.id.tv_cloud_tab_des);
            tvTitle.setText(item.getName());
            tvDes.setText(item.getDes());
            // Copied into a final local because each lambda needs a fixed value; for example, the
            // third tab always reports 2.
            final int position = i;
            tab.setOnClickListener(v -> {
                setSelectedPosition(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            addView(tab);
        }
    }

    public void setSelectedPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position outside 0 to childCount-1, such as -1, leaves every tab unselected.
            getChildAt(i).setSelected(i == position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
