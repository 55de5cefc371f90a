/*
 * Shows a list of YooItemInfo rows and keeps the single selection in the items themselves. Each
 * item's check flag drives its row's check mark, and a click rewrites every flag before the rows
 * are redrawn. The list is held, not copied, so the caller sees the new flags, and any change to
 * the list's size must be reported to the adapter. The listener is optional and is told the
 * clicked position after the flags change.
 */
package com.fenrofen.base.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.R;
import com.fenrofen.sdk.bean.YooItemInfo;

import java.util.List;

/**
 * The YooMoney payment methods, one row each (icon, name, check mark), exactly one checked.
 * A row click checks that row, unchecks the others and tells the item click listener its
 * position.
 */
public class SelectYooMoneyAdapter extends RecyclerView.Adapter<SelectYooMoneyAdapter.MyHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<YooItemInfo> itemList;
    /**
     * Null until setItemClickListener is called; clicks still change the selection without it.
     */
    private ItemClickListener itemClickListener;

    public SelectYooMoneyAdapter(Context context, List<YooItemInfo> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_select_yoo_money, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        YooItemInfo item = itemList.get(position);
        holder.ivIcon.setImageResource(item.getIconRes());
        holder.tvName.setText(item.getName());
        // The check mark follows the stored flag, so a recycled row shows the right state after
        // any rebind.
        holder.ivCheck.setSelected(item.isCheck());
        // A new listener is set on each bind. It reads the position when the click happens instead
        // of capturing position, which may be stale after the list has moved.
        holder.itemView.setOnClickListener(v -> {
            int clicked = holder.getAdapterPosition();
            // The position is NO_POSITION while the row is being removed or the adapter is
            // updating; the click is then ignored.
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            // Leaves exactly one flag set. For three items and a click on row 1, the flags become
            // false, true, false, whatever they were before.
            for (int i = 0; i < itemList.size(); i++) {
                itemList.get(i).setCheck(i == clicked);
            }
            // The whole list is refreshed because the mark on every row may have changed.
            notifyDataSetChanged();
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
            ivIcon = itemView.findViewById(R.id.iv_yoo_icon);
            tvName = itemView.findViewById(R.id.tv_yoo_name);
            ivCheck = itemView.findViewById(R.id.iv_yoo_check);
        }
    }
}
