/*
 * Shows a list of rights as rows, each with an icon and a name taken from a BaseItemInfo; every
 * row uses the same layout and nothing reacts to clicks.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.dormelin.weeye.R

class RightsAdapter(val context: Context, val itemList: List<BaseItemInfo>) : RecyclerView.Adapter<RightsAdapter.MyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_cloud_rights, parent, false)
        return MyHolder(itemView)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Binding only copies the icon and name, so every row is fully reset when a view is reused.
     */
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = itemList[position]
        holder.ivIcon.setImageResource(bean.iconRes)
        holder.tvName.setText(bean.name)
    }

    /**
     * Finds the icon and name views once when a row is created, so binding does not search the
     * view tree again.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.ivIcon)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
    }

}
