/*
 * Prices and filters the cloud-service packages held in a ServicePackageInfo for display, and
 * keeps a registry of open cloud pages so they can be finished together. The show methods scan
 * packageList for the package matching the requested device count, meal type, pay type and
 * storage, AI or cloud type, and write a spanned or formatted price string into the given
 * TextView; some of them first swap the package for an active discount through matchDiscountsBean
 * and toggle a layout's visibility. The compute methods compare monthly and longer-term prices
 * into a percentage string, and the matchServicePackage methods return filtered lists. Discount
 * matching reads the shared servicePackageType field, so it has to hold the wanted value before
 * those calls.
 */
package com.dormelin.weeye.view.activity.cloud

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.fenrofen.base.common.Preference
import com.fenrofen.base.google.GooglePayManager
import com.fenrofen.base.util.DiscountsUtils
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.base.util.StrUtil
import com.fenrofen.sdk.FenrofenSmartSdk
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.fenrofen.sdk.common.DeviceType
import com.fenrofen.sdk.utils.FenrofenDeviceUtil
import com.fenrofen.sdk.utils.SdkUtils
import com.dormelin.weeye.R
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

object CloudUtils {
    /**
     * Open cloud activities keyed by caller-chosen strings; each entry is held until
     * removeCloudPage or clearCloudPage drops it.
     */
    private val cloudPages: HashMap<String, Activity> = HashMap()


    /**
     * Putting a second activity under an existing key replaces the first one, which clearCloudPage
     * then no longer finishes.
     */
    fun addCloudPage(key: String, activity: Activity) {
        cloudPages[key] = activity
    }

    fun removeCloudPage(key: String) {
        cloudPages.remove(key)
    }

    fun clearCloudPage() {
        // Finishes every registered activity, then empties the map so the next flow starts with no
        // entries.
        for ((_,v) in cloudPages){
            v.finish()
        }
        cloudPages.clear()
    }

    /**
     * Shows the single-quantity price of the data package matching num, mealType, payType and
     * cloudType, using an active discount when one is tied to it, and hides layout when nothing
     * matches.
     */
    fun showDataPriceInfo(
        context: Context,
        servicePackageInfo: ServicePackageInfo,
        view: TextView,
        layout: View,
        subscribe: Boolean,
        num: Int,
        mealType: String,
        payType: Int,
        cloudType: Int,
    ) {
        // With subscribe the unit is always monthly; otherwise the meal type picks it: Y year, X
        // half year, S season, and M or anything else month.
        val unit = if (subscribe) {
            context.getString(R.string.device_cloud_month_unit)
        } else {
            if (mealType == "Y") {
                context.getString(R.string.device_cloud_year_unit)
            } else if (mealType == "X") {
                context.getString(R.string.device_cloud_half_year_unit)
            } else if (mealType == "S") {
                context.getString(R.string.device_cloud_season_unit)
            } else if (mealType == "M") {
                context.getString(R.string.device_cloud_month_unit)
            } else {
                context.getString(R.string.device_cloud_month_unit)
            }
        }
        var currencySymbol = ""
        var priceStr = "--"
        var forceVisible = false
        servicePackageInfo.packageList?.let {
            for (b in it) {
                // The first clause lets a monthly package stand in for a subscription: with
                // subscribe=true, a package with isSubscribe=false and mealType M still passes;
                // with subscribe=false, any non-subscription or non-monthly package passes. The
                // loop never breaks, so the last match in packageList sets the price.
                if ((b.isSubscribe == subscribe || (b.mealType == "M") == subscribe)
                    && b.mealType == mealType && b.payType == payType && b.cloudType == cloudType) {//匹配
                    // Only packages with quantity 1 bound to exactly num devices are priced; the
                    // rest leave priceStr at the "--" placeholder.
                    if (b.mealQuantity == 1 && b.bindDeviceNum == num){
                        val returnBean = matchDiscountsBean(b, servicePackageInfo, payType)
                        currencySymbol = returnBean.currencySymbol
                        // Symbol and amount both come from the discount-adjusted bean, and the
                        // amount goes through GooglePayManager rather than this object's
                        // getPayMoney.
                        priceStr = GooglePayManager.getInstance().getPayMoney(returnBean).toString()
                        // Once set, forceVisible stays true even if a later match overwrites the
                        // price.
                        if (!b.isSubscribe && b.mealType == "M"){
                            forceVisible = true
                        }
                    }
                }
            }
        }
        // For example, a symbol "$", an amount "4.99" and a unit text "/mo" would give "$4.99/mo".
        val price = "$currencySymbol$priceStr$unit"
        val spanText: Spannable = SpannableStringBuilder(price)
        // Both spans end at the first '/' in the text, so only the symbol and amount are bold and
        // enlarged; this relies on the unit resource containing a slash.
        spanText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            price.indexOf("/"),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spanText.setSpan(
            AbsoluteSizeSpan(DisplayUtil.sp2px(context, 20F)),
            0,
            price.indexOf("/"),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        view.text = spanText
        // The placeholder means no package matched, including a null packageList, so the row is
        // hidden; forceVisible below overrides this choice.
        if (priceStr == "--") {
            layout.visibility = View.GONE
        } else {
            layout.visibility = View.VISIBLE
        }
        if (forceVisible){
            layout.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the price of the package matching all filters, preferring the subscription or
     * non-subscription variant as subscribe asks, and returns whether the priced bean, after
     * discount matching, is a subscription.
     */
    fun showPriceInfo(
        context: Context,
        servicePackageInfo: ServicePackageInfo,
        view: TextView,
        layout: View,
        subscribe: Boolean,
        num: Int,
        mealType: String,
        storageType: Int,
        payType: Int,
        aiType: Int,
    ): Boolean {
        // Unlike showDataPriceInfo, only M gives the month unit here; every other meal type is
        // shown per year.
        val unit = if (mealType == "M") {
            "/" + context.getString(R.string.cloud_service_month_unit)
        } else {
            "/" + context.getString(R.string.cloud_service_year_unit)
        }
        var returnBean: ServicePackageBean? = null
        var offersBean: ServicePackageBean? = null
        var renewBean: ServicePackageBean? = null
        //原价
        servicePackageInfo.packageList?.let {
            for (i in it) {
                // Each variant keeps the last matching package in list order.
                if (i.payType == payType && i.bindDeviceNum == num && i.mealType == mealType && i.storageType == storageType && i.aiType == aiType) {
                    if (i.isSubscribe) {
                        offersBean = i
                    } else {
                        renewBean = i
                    }
                }
            }
        }
        // subscribe chooses the preferred variant and the other one is the fallback, so a price is
        // shown whenever either exists.
        returnBean = if (subscribe) {
            offersBean ?: renewBean
        } else {
            renewBean ?: offersBean
        }
        // No match in either variant hides the row and reports false without touching the
        // TextView.
        if (returnBean == null) {
            layout.visibility = View.GONE
            return false
        }
        // An active discount tied to the chosen package replaces it for both the displayed price
        // and the returned flag.
        val priceBean = matchDiscountsBean(returnBean, servicePackageInfo, payType)
        val currencySymbol = priceBean.currencySymbol
        val money = GooglePayManager.getInstance().getPayMoney(priceBean).toString()
        var forceVisible = false
        // The check uses the package chosen before discount matching, not priceBean.
        if (!returnBean.isSubscribe && returnBean.mealType == "M"){
            forceVisible = true
        }
        val price = "$currencySymbol$money$unit"
        val spanText: Spannable = SpannableStringBuilder(price)
        spanText.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            price.indexOf("/"),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spanText.setSpan(
            AbsoluteSizeSpan(DisplayUtil.sp2px(context, 18F)),
            0,
            price.indexOf("/"),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        view.text = spanText
        // Visibility is only ever hidden here or forced visible below; otherwise the layout keeps
        // whatever state it already had.
        if (money == "--") {
            layout.visibility = View.GONE
        }
        if (forceVisible){
            layout.visibility = View.VISIBLE
        }
        return priceBean.isSubscribe
    }


    //对折扣套餐功能
    fun matchDiscountBean(
        servicePackageInfo: ServicePackageInfo,
        payType: Int, num: Int, mealType: String, storageType: Int, aiType: Int, cloudType: Int
    ): ServicePackageBean? {
        // Returns the first active discount whose pay type, device count, storage, AI and cloud
        // types match, provided matchOriginBeanOnly finds its original package; an empty mealType
        // skips the meal-type check. The first attribute match decides: if it has no original,
        // null comes back without trying later discounts. Activity is judged with the shared
        // servicePackageType.
        servicePackageInfo.discountsPackageList?.apply {
            if (mealType == "") {
                for (discountsPackageBean in this) {
                    if (DiscountsUtils.isDiscountsActive(discountsPackageBean,servicePackageType)){//生效
                        if (discountsPackageBean.payType == payType
                            && discountsPackageBean.bindDeviceNum == num
                            && discountsPackageBean.storageType == storageType
                            && discountsPackageBean.aiType == aiType
                            && discountsPackageBean.cloudType == cloudType
                        ) {
                            return matchOriginBeanOnly(discountsPackageBean, servicePackageInfo, payType)
                        }
                    }
                }
            } else {
                for (discountsPackageBean in this) {
                    if (DiscountsUtils.isDiscountsActive(discountsPackageBean,servicePackageType)){//生效
                        if (discountsPackageBean.payType == payType
                            && discountsPackageBean.bindDeviceNum == num
                            && discountsPackageBean.storageType == storageType
                            && discountsPackageBean.aiType == aiType
                            && discountsPackageBean.cloudType == cloudType
                            && discountsPackageBean.mealType == mealType
                        ) {
                            return matchOriginBeanOnly(discountsPackageBean, servicePackageInfo, payType)
                        }
                    }
                }
            }
        }
        // Reached when discountsPackageList is null or no active discount matches.
        return null
    }

    /**
     * Returns the active discount tied to bean, or bean itself when there is none, so callers
     * always get a bean to price.
     */
    private fun matchDiscountsBean(bean: ServicePackageBean, servicePackageInfo: ServicePackageInfo, payType: Int): ServicePackageBean{
        var b = matchDiscountsBeanOnly(bean, servicePackageInfo, payType)
        if (b == null){
            b = bean
        }
        return b
    }

    /*匹配折扣套餐*/
    private fun matchDiscountsBeanOnly(bean: ServicePackageBean, servicePackageInfo: ServicePackageInfo, payType: Int): ServicePackageBean?{
        // With payType 3 a discount is tied to bean through an equal productId; otherwise its
        // originalPackageId must equal bean.id. Discounts whose link id is empty or the text
        // "null" are skipped, and the first active tied discount is returned.
        for (config in servicePackageInfo.discountsPackageList) {
            if (payType == 3) {//google
                if (!TextUtils.isEmpty(config.productId) && "null" != config.productId){
                    if (config.productId == bean.productId && DiscountsUtils.isDiscountsActive(config, servicePackageType)) {
                        return config
                    }
                }
            } else {//支付宝、微信
                if (!TextUtils.isEmpty(config.originalPackageId) && "null" != config.originalPackageId){
                    if (config.originalPackageId == bean.id && DiscountsUtils.isDiscountsActive(config, servicePackageType)) {
                        return config
                    }
                }
            }
        }
        return null
    }

    /*匹配原始套餐*/
    private fun matchOriginBeanOnly(bean: ServicePackageBean, servicePackageInfo: ServicePackageInfo, payType: Int): ServicePackageBean?{
        // Confirms that some package in packageList is the original of the discount bean, linked
        // by productId for payType 3 or by originalPackageId equal to the package id otherwise,
        // with the same payType. It returns the discount bean itself, not the matched package, or
        // null when no original exists.
        for (config in servicePackageInfo.packageList) {
            if (payType == 3) {//google
                if (!TextUtils.isEmpty(bean.productId) && "null" != bean.productId){
                    if (bean.productId == config.productId && bean.payType == config.payType){
                        return bean
                    }
                }
            } else {//支付宝、微信
                if (!TextUtils.isEmpty(bean.originalPackageId) && "null" != bean.originalPackageId){
                    if (bean.originalPackageId == config.id && bean.payType == config.payType){
                        return bean
                    }
                }
            }
        }
        return null
    }

    /**
     * Shows the non-subscription yearly package's price spread over 12 months, without discount
     * matching.
     */
    fun showComputeMonthPriceInfo(
        context: Context,
        servicePackageInfo: ServicePackageInfo,
        view: TextView,
        num: Int,
        storageType: Int,
        payType: Int,
        aiType: Int
    ) {
        val unit = "/" + context.getString(R.string.cloud_service_month_unit)
        var currencySymbol = ""
        //原价
        var priceStr = "--"
        servicePackageInfo.packageList?.let {
            for (i in it) {
                // For num of 2 or more with storageType 1 and payType 3, the yearly price is read
                // from payType 2 packages instead of payType 3 ones; in both branches the last
                // match wins.
                if (num >= 2 && storageType == 1 && payType == 3) {//gg 按年买展示12月费用
                    if (!i.isSubscribe && i.bindDeviceNum == num && i.mealType == "Y" && i.storageType == storageType && i.payType == 2 && i.aiType == aiType) {
                        currencySymbol = i.currencySymbol
                        priceStr = GooglePayManager.getInstance().getPayMoney(i).toString()
                    }
                } else {
                    if (!i.isSubscribe && i.bindDeviceNum == num && i.mealType == "Y" && i.storageType == storageType && i.payType == payType && i.aiType == aiType) {
                        currencySymbol = i.currencySymbol
                        priceStr = GooglePayManager.getInstance().getPayMoney(i).toString()
                    }
                }
            }
        }
        // The guard keeps BigDecimal from parsing the "--" placeholder, which would throw
        // NumberFormatException; with no match the text shows "--" per month.
        if (priceStr != "--") {
            // Rounded half-up to 2 decimals. For example, 99.99 / 12 = 8.3325 gives 8.33.
            priceStr = BigDecimal(priceStr).divide(BigDecimal(12), 2, RoundingMode.HALF_UP)
                .toString()
        }
        view.text = "$currencySymbol$priceStr$unit"
    }

    /**
     * Shows the non-subscription, single-quantity data package price per month for the given meal
     * type.
     */
    fun showComputeDataMonthPriceInfo(
        context: Context,
        servicePackageInfo: ServicePackageInfo,
        view: TextView,
        num: Int,
        mealType: String,
        payType: Int,
        cloudType: Int
    ) {
        val unit = "/" + context.getString(R.string.cloud_service_month_unit)
        var currencySymbol = ""
        //原价
        var priceStr = "--"
        servicePackageInfo.packageList?.let {
            for (i in it) {
                if (!i.isSubscribe && i.mealType == mealType && i.mealQuantity == 1
                    && i.payType == payType && i.cloudType == cloudType && i.bindDeviceNum == num
                ) {
                    currencySymbol = i.currencySymbol
                    priceStr = GooglePayManager.getInstance().getPayMoney(i).toString()
                }
            }
        }
        // Y divides by 12 and any other meal type by 6; for example 59.99 over 6 is 9.99833, shown
        // as 10.00 after half-up rounding to 2 decimals.
        val months = if (mealType == "Y") 12 else 6
        if (priceStr != "--") {
            priceStr = BigDecimal(priceStr).divide(BigDecimal(months), 2, RoundingMode.HALF_UP).toString()
        }
        view.text = "$currencySymbol$priceStr$unit"
    }

    /**
     * Returns the saving of a Y or X data package over paying monthly as a whole-number percent,
     * or an empty string when the monthly price or the requested term's price is missing or
     * mealType is neither Y nor X.
     */
    fun computeDataDiscount(
        servicePackageInfo: ServicePackageInfo,
        num: Int,
        mealType: String,
        payType: Int,
        cloudType: Int
    ): String {
        var y: BigDecimal? = null
        var x: BigDecimal? = null
        var m: BigDecimal? = null
        servicePackageInfo.packageList?.let {
            for (i in it) {
                if (i.payType == payType && i.cloudType == cloudType && i.mealQuantity == 1 && i.bindDeviceNum == num) {//数据流量
                    // Subscription packages count as monthly whatever their meal type, and the
                    // last matching package of each kind wins.
                    if (i.isSubscribe || i.mealType == "M"){//按月
                        m = i.money
                    }else if (i.mealType == "Y"){//按年
                        y = i.money
                    }else if (i.mealType == "X"){//半年
                        x = i.money
                    }
                }
            }
        }
        if (m != null) {
            if (y != null && mealType == "Y") {
                // Example: monthly 10.00 and yearly 96.00 give 96/12 = 8.0000, a saving of 2.0000,
                // and 2*100/10 rounded half-up to 0 decimals, so "20%".
                val target = y!!.divide(BigDecimal(12), 4, RoundingMode.HALF_UP)
                val newP = m!!.subtract(target)
                return newP.multiply(BigDecimal(100)).divide(m, 0, RoundingMode.HALF_UP).toString() + "%"
            }else if (x != null && mealType == "X") {
                // Same formula over 6 months: a 54.00 half year is 9.0000 a month against 10.00,
                // giving "10%".
                val target = x!!.divide(BigDecimal(6), 4, RoundingMode.HALF_UP)
                val newP = m!!.subtract(target)
                return newP.multiply(BigDecimal(100)).divide(m, 0, RoundingMode.HALF_UP).toString() + "%"
            }
        }
        return ""
    }



    /**
     * Percent saved by the yearly package against 12 monthly ones for the given device count,
     * storage, pay and AI type; empty when either price is missing.
     */
    fun computeDiscount(
        servicePackageInfo: ServicePackageInfo,
        subscribe: Boolean,
        num: Int,
        storageType: Int,
        payType: Int,
        aiType: Int
    ): String {
        var y: BigDecimal? = null
        var m: BigDecimal? = null
        var offersY: BigDecimal? = null
        var offersM: BigDecimal? = null
        //原价
        servicePackageInfo.packageList?.let {
            for (i in it) {
                // Only M and Y meal types are collected, each split into subscription (offers) and
                // non-subscription prices; later matches overwrite earlier ones.
                if (i?.bindDeviceNum == num && i.storageType == storageType && i.payType == payType && i.aiType == aiType) {//套餐基础
                    if (i.mealType == "M") {//按月
                        if (i.isSubscribe) {
                            offersM = i.money
                        } else {
                            m = i.money
                        }
                    } else if (i.mealType == "Y") {//按年
                        if (i.isSubscribe) {
                            offersY = i.money
                        } else {
                            y = i.money
                        }
                    }
                }
            }
        }
        var returnY: BigDecimal? = y
        var returnM: BigDecimal? = m
        // With subscribe the subscription price wins when present; without it the plain price wins
        // and the subscription price only fills a gap, so subscribe=false with no plain yearly
        // package uses the yearly subscription price.
        if (subscribe) {
            returnY = if (offersY == null) y else offersY
            returnM = if (offersM == null) m else offersM
        } else {
            if (y == null) {
                returnY = offersY
            }
            if (m == null) {
                returnM = offersM
            }
        }
        if (returnY != null && returnM != null) {
            val target = returnY.divide(BigDecimal(12), 4, RoundingMode.HALF_UP)
            val newP = returnM.subtract(target)
            // A yearly price above 12 monthly ones yields a negative percent, e.g. monthly 10.00
            // and yearly 132.00 give "-10%".
            return newP.multiply(BigDecimal(100)).divide(returnM, 0, RoundingMode.HALF_UP).toString() + "%"
        }
        return ""
    }

    /**
     * Fills the free-trial description resource with the currency symbol and price of the matching
     * package, or an empty symbol and "--" when none matches.
     */
    fun showFreeTipPriceInfo(
        context: Context,
        servicePackageInfo: ServicePackageInfo,
        view: TextView,
        subscribe: Boolean,
        num: Int,
        mealType: String,
        storageType: Int,
        payType: Int
    ) {
        //原价
        var currencySymbol = ""
        var priceStr = "--"
        servicePackageInfo.packageList?.let {
            for (i in it) {
                // As in showComputeMonthPriceInfo, a yearly request for 2 or more devices with
                // storageType 1 and payType 3 reads payType 2 packages; the subscribe clause is
                // the one used in showDataPriceInfo, and the last match wins.
                if (mealType == "Y" && num >= 2 && storageType == 1 && payType == 3){//gg 按年买展示12月费用
                    if ((i.isSubscribe == subscribe || (i.mealType == "M") == subscribe) && (i.bindDeviceNum == num) && i.mealType == mealType && i.storageType == storageType && i.payType == 2) {
                        currencySymbol = i.currencySymbol
                        priceStr = GooglePayManager.getInstance().getPayMoney(i).toString()
                    }
                }else{
                    if ((i.isSubscribe == subscribe || (i.mealType == "M") == subscribe) && (i.bindDeviceNum == num) && i.mealType == mealType && i.storageType == storageType && i.payType == payType) {
                        currencySymbol = i.currencySymbol
                        priceStr = GooglePayManager.getInstance().getPayMoney(i).toString()
                    }
                }
            }
        }
        view.text = String.format(
            Locale.getDefault(),
            context.getString(R.string.com_cloud_service_free_trial_desc),
            currencySymbol,
            priceStr
        )
    }

    /**
     * Fills a non-positive devTypeID from the cached device entry with the same deviceID, changing
     * the passed object in place; the last matching cache entry wins and a null cameraInfo is
     * returned as is.
     */
    fun dealCameraInfoDevTypeId(cameraInfo : CameraInfo?): CameraInfo? {
        cameraInfo?.apply {
            if (devTypeID <= 0) {
                val list = Preference.getPreference().cacheDeviceList
                for (cacheDevice in list) {
                    if (cacheDevice.deviceID == this.deviceID) {
                        devTypeID = cacheDevice.devTypeID
                    }
                }
            }
        }
        return cameraInfo
    }

    /**
     * Fills in a missing device type from the cached device list; the continue-service
     * entry is shown only for known device types that are neither 4G nor low-power.
     */
    fun showContinueService(cameraInfo: CameraInfo): Boolean {
        // The fill-in changes the caller's CameraInfo, so the found type remains after the call.
        cameraInfo.apply {
            if (devTypeID <= 0) {
                val list = Preference.getPreference().cacheDeviceList
                for (cacheDevice in list) {
                    if (cacheDevice.deviceID == this.deviceID) {
                        devTypeID = cacheDevice.devTypeID
                    }
                }
            }
        }
        return cameraInfo.devTypeID > 0 && !DeviceType.is4GCamera(cameraInfo.devTypeID) && !FenrofenDeviceUtil.isLowPowerDevice(cameraInfo)
    }

    /**
     * For payType 1 the packages are keyed by their attributes; a subscription package
     * replaces an earlier one with the same key.
     * */
    fun matchServicePackageList(servicePackageInfo: ServicePackageInfo, payType: Int, devNum: Int, storageType: Int, aiType: Int, storageTime: Int, mealType: String): MutableList<ServicePackageBean> {
        // Matches are collected in packageList order, except for payType 1 with an empty mealType,
        // where they go through map and are appended after the loop.
        val packageList: MutableList<ServicePackageBean> = mutableListOf()
        val map = LinkedHashMap<String, ServicePackageBean>()
        servicePackageInfo.packageList?.let {
            for (i in it) {
                if ("" == mealType) {
                    if (payType == 1) {
                        if (i.payType == payType && i.bindDeviceNum == devNum && i.storageType == storageType && i.aiType == aiType && i.storageTime == storageTime) {
                            var sb = ""
                            // Replacing a value keeps its key's first position in the
                            // LinkedHashMap, so output order follows the first package seen for
                            // each key.
                            sb = sb + i.payType + i.bindDeviceNum + i.storageType + i.aiType + i.storageTime + i.mealType
                            val bean = map[sb]
                            if (null == bean) {
                                map[sb] = i
                            }else{
                                // A non-subscription duplicate never displaces an entry, while a
                                // subscription one always does, so each key keeps its last
                                // subscription package, or its first package when none is a
                                // subscription.
                                if (i.isSubscribe){
                                    map[sb] = i
                                }
                            }
                        }
                    } else {
                        if (i.payType == payType && i.bindDeviceNum == devNum && i.storageType == storageType && i.aiType == aiType && i.storageTime == storageTime) {
                            packageList.add(i)
                        }
                    }
                } else {
                    if (i.payType == payType && i.bindDeviceNum == devNum && i.storageType == storageType && i.aiType == aiType && i.storageTime == storageTime && i.mealType == mealType) {
                        packageList.add(i)
                    }
                }
            }
            if (payType == 1) {
                for ((_, value) in map) {
                    packageList.add(value)
                }
            }
        }
        return packageList
    }

    /**
     * Same as the overload above without the storageTime filter; storageTime is still part of the
     * key, so packages differing only in storage time stay separate entries.
     */
    fun matchServicePackageList(servicePackageInfo: ServicePackageInfo, payType: Int, devNum: Int, storageType: Int, aiType: Int, mealType: String): MutableList<ServicePackageBean> {
        val packageList: MutableList<ServicePackageBean> = mutableListOf()
        val map = LinkedHashMap<String, ServicePackageBean>()
        servicePackageInfo.packageList?.let {
            for (i in it) {
                if ("" == mealType) {
                    if (payType == 1) {
                        if (i.payType == payType && i.bindDeviceNum == devNum && i.storageType == storageType && i.aiType == aiType) {
                            var sb = ""
                            sb = sb + i.payType + i.bindDeviceNum + i.storageType + i.aiType + i.storageTime + i.mealType
                            val bean = map[sb]
                            if (null == bean) {
                                map[sb] = i
                            }else{
                                if (i.isSubscribe){
                                    map[sb] = i
                                }
                            }
                        }
                    } else {
                        if (i.payType == payType && i.bindDeviceNum == devNum && i.storageType == storageType && i.aiType == aiType) {
                            packageList.add(i)
                        }
                    }
                } else {
                    if (i.payType == payType && i.bindDeviceNum == devNum && i.storageType == storageType && i.aiType == aiType && i.mealType == mealType) {
                        packageList.add(i)
                    }
                }
            }
            if (payType == 1) {
                for ((_, value) in map) {
                    packageList.add(value)
                }
            }
        }
        return packageList
    }


    /**
     * Exact filter on every attribute including the subscription flag, in packageList order; empty
     * when packageList is null.
     */
    fun matchServicePackage(servicePackageInfo: ServicePackageInfo, payType: Int, devNum: Int, storageType: Int, aiType: Int, storageTime: Int, mealType: String, subscribe: Boolean): MutableList<ServicePackageBean> {
        val packageList: MutableList<ServicePackageBean> = mutableListOf()
        servicePackageInfo.packageList?.let {
            for (i in it) {
                if (i.payType == payType && i.bindDeviceNum == devNum && i.storageType == storageType && i.aiType == aiType && i.storageTime == storageTime && i.mealType == mealType && i.isSubscribe == subscribe) {
                    packageList.add(i)
                }
            }
        }
        return packageList
    }

    /**
     * Read by DiscountsUtils.isDiscountsActive in every discount lookup above, so it must hold the
     * wanted package type before any pricing call that matches discounts.
     */
    var servicePackageType = 0

    /**
     * Maps Y, X, S and M to the year, half-year, season and month unit strings; any other meal
     * type falls back to the month unit.
     */
    fun getPayUnit(context: Context,bean: ServicePackageBean): String {
        return if ("Y" == bean.mealType){
            context.getString(R.string.device_cloud_year_unit)
        } else if ("X" == bean.mealType) {
            context.getString(R.string.device_cloud_half_year_unit)
        } else if ("S" == bean.mealType) {
            context.getString(R.string.device_cloud_season_unit)
        } else if ("M" == bean.mealType) {
            context.getString(R.string.device_cloud_month_unit)
        } else {
            context.getString(R.string.device_cloud_month_unit)
        }
    }

    /**
     * Compares string forms, so only a discount whose text is exactly "0.00" or "0" counts as
     * absent and the original money is returned.
     */
    fun getPayMoney(bean: ServicePackageBean): String {
        val discountMoney = bean.discountMoney.toString()
        val money = bean.money.toString()
        return if (discountMoney == "0.00" || discountMoney == "0"){
            money
        }else{
            discountMoney
        }
    }

    /**
     * Returns the original price only when a nonzero discount differs from it, otherwise an empty
     * string; e.g. money 9.99 with discount 7.99 gives "9.99", while a discount of 9.99 gives "".
     */
    fun getCompareMoney(bean: ServicePackageBean): String {
        val discountMoney = bean.discountMoney.toString()
        val money = bean.money.toString()
        return if (discountMoney == "0.00" || discountMoney == "0" || discountMoney == money){
            ""
        }else{
            money
        }
    }

    /**
     * A package counts as a free trial only when both its free meal type and its free meal
     * quantity pass StrUtil.isNotNull.
     */
    fun isFreeTrial(bean: ServicePackageBean?): Boolean {
        return StrUtil.isNotNull(bean?.freeMealType) && StrUtil.isNotNull(bean?.freeMealQuantity)
    }

    /**
     * Percent saved by the yearly price against 12 monthly ones, also filtering on storageTime;
     * every non-M meal type counts as yearly, and subscription prices are preferred when present.
     */
    fun computeDiscount(servicePackageInfo: ServicePackageInfo, payType: Int, devNum: Int, storageType: Int, aiType: Int, storageTime: Int): String {
        servicePackageInfo.packageList?.let {
            var y: BigDecimal? = null
            var m: BigDecimal? = null
            var offersY: BigDecimal? = null
            var offersM: BigDecimal? = null
            //原价
            for (i in it) {
                if (i.payType == payType && i.bindDeviceNum == devNum && i.storageType == storageType && i.aiType == aiType && i.storageTime == storageTime) {//套餐基础
                    if (i.isSubscribe){
                        if (i.mealType == "M") {//按月
                            offersM = i.money
                        } else {
                            offersY = i.money
                        }
                    }else{
                        if (i.mealType == "M") {//按月
                            m = i.money
                        } else {
                            y = i.money
                        }
                    }
                }
                // The check runs inside the loop, so it returns at the first package after which
                // both a yearly and a monthly price are known; packages later in the list do not
                // affect the result.
                val returnY: BigDecimal? = if (offersY == null) y else offersY
                val returnM: BigDecimal? = if (offersM == null) m else offersM

                if (returnY != null && returnM != null) {
                    val target = returnY.divide(BigDecimal(12), 4, RoundingMode.HALF_UP)
                    val newP = returnM.subtract(target)
                    return newP.multiply(BigDecimal(100)).divide(returnM, 0, RoundingMode.HALF_UP).toString() + "%"
                }
            }
        }
        return ""
    }

    /**
     * Opens the automatic-renewal agreement page on the SDK's API server, using the cn page when
     * the language type is zh and the en page otherwise.
     */
    fun jumpToAgreement(context: Context){
        var lang = "cn"
        if (SdkUtils.getLangType(context) != "zh"){
            lang = "en"
        }
        CommonWebViewActivity.createWebView(context, FenrofenSmartSdk.apiServer + "/html/81/dist/cloud_automatic_renewal_protocol_"+lang+".html",
            context.getString(R.string.com_deduction_agreement),
            1)
    }

    /**
     * Targets CloudServicePlan2Activity when cloud2 is set and CloudStatus2Activity otherwise; no
     * extras are added to the intent.
     */
    fun createIntent(context: Context, cloud2: Boolean, fromSet: Boolean): Intent {
        return if (cloud2){
            Intent(context, CloudServicePlan2Activity::class.java)
        }else{
            Intent(context, CloudStatus2Activity::class.java)
        }
    }
}
