/*
 * Lists cloud service packages as selectable cards, one per ServicePackageBean, with one card
 * checked at a time. Each bind builds a styled price, an optional struck-through compare price, a
 * discount badge and a name from the bean's fields. Selection lives in the beans' isCheck flags,
 * which both the click handler and setSelectedPosition change, and a click reports its position to
 * the registered listener. Setting isEmpty switches every row to a placeholder layout.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.DiscountsUtils
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.base.util.StrUtil
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.dormelin.weeye.R
import com.dormelin.weeye.view.activity.cloud.CloudUtils
import java.util.Locale

class PackageAdapter(val context: Context, val itemList: List<ServicePackageBean>) :
    RecyclerView.Adapter<PackageAdapter.MyHolder>() {

    /**
     * View type for normal package cards, compared in onCreateViewHolder to pick the layout.
     */
    private var TYPE_DEFAULT = 0
    /**
     * View type for the placeholder layout used while isEmpty is set.
     */
    private val TYPE_EMPTY = 1

    // 获取云服组合套餐列表信息
    var servicePackageInfo: ServicePackageInfo? = null
    /**
     * When true, every row gets the empty layout and binding returns at once; the row count still
     * comes from itemList.
     */
    var isEmpty = false

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Only one listener is kept; setting another replaces it, and null removes it.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return if (viewType == TYPE_DEFAULT) {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_service_package, parent, false)
            MyHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_service_package_empty, parent, false)
            MyHolder(itemView)
        }
    }

    /**
     * The type depends only on isEmpty, not on the position, so all rows share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isEmpty) {
            TYPE_EMPTY
        } else {
            TYPE_DEFAULT
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Placeholder rows have none of the card views to fill.
        if (isEmpty) {
            return
        }
        val bean = itemList[position]
        val payUnit = CloudUtils.getPayUnit(context, bean)
        var payMoney = bean.currencySymbol + CloudUtils.getPayMoney(bean) + payUnit
        val ssb = SpannableStringBuilder(payMoney)
        // Bold, 20sp and a fixed colour cover the text from its start up to the first slash, so in
        // a text like "$9.99/mo" only "$9.99" is styled.
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, payMoney.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ssb.setSpan(AbsoluteSizeSpan(DisplayUtil.sp2px(context, 20f)), 0, payMoney.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#FF020927")), 0, payMoney.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        holder.tvPricePay.text = ssb

        // An empty compare price hides the view, so a reused row does not keep an earlier
        // struck-through price.
        if (CloudUtils.getCompareMoney(bean) != "") {
            val compareMoney = bean.currencySymbol + CloudUtils.getCompareMoney(bean) + payUnit
            val compareText = SpannableStringBuilder(compareMoney)
            compareText.setSpan(StrikethroughSpan(), 0, compareMoney.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)//设置中划线
            holder.tvPriceCompare.text = compareText
            holder.tvPriceCompare.visibility = View.VISIBLE
        } else {
            holder.tvPriceCompare.visibility = View.GONE
        }
        // Badge priority: free trial first, then the bean's own discount, then a discount computed
        // for yearly one-off packages; otherwise the badge is hidden.
        if (CloudUtils.isFreeTrial(bean)) {
            holder.tvDiscounts.text = context.getString(R.string.com_free_trial)
            holder.tvDiscounts.visibility = View.VISIBLE
        } else if (bean.discount != "" && bean.discount != "0" && bean.discount != "0.00") {
            var discount = DiscountsUtils.formatDiscounts(bean.discount)
            var discountstr = String.format(Locale.CHINA, context.getString(R.string.com_discount), discount)
            // For Chinese the whole badge text comes from formatCNDiscounts instead of the
            // formatted template.
            if (CommonUtils.getLangType(context) == "zh") {
                discountstr = DiscountsUtils.formatCNDiscounts(bean.discount)
            }
            holder.tvDiscounts.text = discountstr
            holder.tvDiscounts.visibility = View.VISIBLE
        } else if (bean.mealType == "Y" && servicePackageInfo != null && !bean.isSubscribe) {
            val discount = CloudUtils.computeDiscount(
                servicePackageInfo!!,
                bean.payType,
                bean.bindDeviceNum,
                bean.storageType,
                bean.aiType,
                bean.storageTime
            )
            // A null or empty computed discount hides the badge.
            if (!StrUtil.isNull(discount)) {
                val discountstr = String.format(Locale.CHINA, context.getString(R.string.com_discount), discount)
                holder.tvDiscounts.text = discountstr
                holder.tvDiscounts.visibility = View.VISIBLE
            } else {
                holder.tvDiscounts.visibility = View.GONE
            }
        } else {
            holder.tvDiscounts.visibility = View.GONE
        }
        // The checked card gets the selected icon and grey outline; every other card gets the
        // plain white background.
        if (bean.isCheck) {
            holder.ivCheck.setImageResource(R.drawable.ic_mode_selected)
            holder.layoutPackage.setBackgroundResource(R.drawable.bg_btn_line_gray_bg_radius10)
        } else {
            holder.ivCheck.setImageResource(R.drawable.ic_mode_select)
            holder.layoutPackage.setBackgroundResource(R.drawable.shape_corner10_fill_white)
        }
        // Subscriptions and one-off purchases use different names for yearly (Y), quarterly (S)
        // and monthly (M); any other mealType leaves the name text as it was.
        if (bean.isSubscribe) {
            if (bean.mealType == "Y") {
                holder.tvName.setText(context.getString(R.string.service_pay_annually_subscription))
            } else if (bean.mealType == "S") {
                holder.tvName.setText(context.getString(R.string.service_pay_quarterly_subscription))
            } else if (bean.mealType == "M") {
                holder.tvName.setText(context.getString(R.string.apple_pay_monthly_subscription))
            }
        } else {
            if (bean.mealType == "Y") {
                holder.tvName.setText(context.getString(R.string.service_buy_one_year))
            } else if (bean.mealType == "S") {
                holder.tvName.setText(context.getString(R.string.service_buy_one_season))
            } else if (bean.mealType == "M") {
                holder.tvName.setText(context.getString(R.string.service_buy_one_month))
            }
        }

        // Clicking the checked card does nothing; otherwise all flags are cleared, this one set,
        // every row redrawn so the old check disappears, and the listener told the position.
        holder.itemView.setOnClickListener {
            if (bean.isCheck) return@setOnClickListener
            itemList.forEach { item -> item.isCheck = false }
            bean.isCheck = true
            notifyDataSetChanged()
            listener?.onItemClick(position)
        }
    }

    /**
     * Marks one item checked and clears the rest; an out-of-range or already checked position
     * changes nothing. No notify call is made, so the rows show the change only when next bound.
     */
    fun setSelectedPosition(position: Int) {
        if (itemList.size > position && !itemList[position].isCheck) {
            itemList.forEach { item -> item.isCheck = false }
            itemList[position].isCheck = true
        }
    }

    /**
     * Finds the card views once when the row is created, so binding only sets them.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutPackage: View = itemView.findViewById(R.id.layout_package)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPricePay: TextView = itemView.findViewById(R.id.tvPricePay)
        val tvPriceCompare: TextView = itemView.findViewById(R.id.tvPriceCompare)
        val tvDiscounts: TextView = itemView.findViewById(R.id.tvDiscounts)
        val ivCheck: ImageView = itemView.findViewById(R.id.ivCheck)
    }

}
