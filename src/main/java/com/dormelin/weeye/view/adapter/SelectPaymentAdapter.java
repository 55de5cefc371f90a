/*
 * Draws rows from the caller's list and marks as checked the row whose index equals
 * checkedPosition, the only selection state kept. checkItem and row clicks both move that index
 * and redraw every row. A click then reports the new index to the listener.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;

import java.util.List;

/**
 * The payment methods of the pay dialog, one row each (icon, name, check mark), exactly one
 * checked. A row click checks that row and tells the item click listener its position.
 */
public class SelectPaymentAdapter extends RecyclerView.Adapter<SelectPaymentAdapter.MyHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    /**
     * Read on every bind and never copied.
     */
    private final List<BaseItemInfo> itemList;
    private ItemClickListener itemClickListener;
    /**
     * Starts at -1, matching no row, so nothing is checked until checkItem or a click sets a
     * position.
     */
    private int checkedPosition = -1;

    public SelectPaymentAdapter(Context context, List<BaseItemInfo> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void checkItem(int position) {
        checkedPosition = position;
        // Every row is rebound because the previously checked row must lose its mark; a position
        // outside the list simply checks none.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_select_payment, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        BaseItemInfo item = itemList.get(position);
        holder.ivIcon.setImageResource(item.getIconRes());
        holder.tvName.setText(item.getName());
        holder.ivCheck.setSelected(position == checkedPosition);
        holder.itemView.setOnClickListener(v -> {
            // Read at click time, since the bound position can be out of date after the list
            // changed.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            // Clicking the row that is already checked still redraws all rows and still calls the
            // listener.
            checkItem(clicked);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;
        final ImageView ivCheck;

        MyHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_payment_icon);
            tvName = itemView.findViewById(R.id.tv_payment_name);
            ivCheck = itemView.findViewById(R.id.iv_payment_check);
        }
    }
}
