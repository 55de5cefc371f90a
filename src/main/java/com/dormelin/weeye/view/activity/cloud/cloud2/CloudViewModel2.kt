/*
 * Holds the selection state for buying and managing device service packages: selected devices,
 * package properties, payment method, coupon and discount. It also runs every remote call for that
 * flow through FenrofenUser and GooglePayManager, and publishes each result into a LiveData for
 * the screen to observe. The usual path starts with getCanBindDeviceList and
 * getAllServerPackageInfo, which fill canBindDeviceData and serviceInfoData. The defaults for
 * payment, device count and allowed pay types are computed from those two results. checkProperty
 * and checkPackage2 then turn the chosen properties into currentPackageBean, and the order or
 * Google Play purchase is built from getRealPackageBean(). Most setters call setValue, so writes
 * must happen on the main thread.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenrofen.base.common.Preference
import com.fenrofen.base.entity.app_bean.BaseData
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.google.GooglePayCallback
import com.fenrofen.base.google.GooglePayManager
import com.fenrofen.base.google.GooglePurchase
import com.fenrofen.base.google.LaunchBillingCallback
import com.fenrofen.base.google.QueryProductCallback
import com.fenrofen.base.google.QueryPurchasesCallback
import com.fenrofen.base.statistic.EventRecorder
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.CustomUiManager
import com.fenrofen.base.util.DiscountsUtils
import com.fenrofen.base.util.StrUtil
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.AllDeviceServiceInfo
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.CloudCouponInfo
import com.fenrofen.sdk.bean.OrderStatus
import com.fenrofen.sdk.bean.ServiceDevice
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased
import com.fenrofen.sdk.bean.ServiceOrderInfo
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.fenrofen.sdk.bean.Traffic4gInfo
import com.fenrofen.sdk.bean.YooItemInfo
import com.fenrofen.sdk.callback.IAllDeviceServiceCallback
import com.fenrofen.sdk.callback.IBaseModelCallback
import com.fenrofen.sdk.callback.ICanBindDeviceCallback
import com.fenrofen.sdk.callback.ICouponCallback
import com.fenrofen.sdk.callback.IOrderStatusCallback
import com.fenrofen.sdk.callback.IResultCallback
import com.fenrofen.sdk.callback.IServiceDeviceListCallback
import com.fenrofen.sdk.callback.IServicePackageCallback
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.callback.ITraffic4gInfoCallback
import com.fenrofen.sdk.common.DeviceType
import com.fenrofen.sdk.utils.Logger
import com.fenrofen.sdk.utils.FenrofenDeviceUtil
import com.fenrofen.sdk.utils.SdkUtils
import com.dormelin.weeye.R
import com.dormelin.weeye.bean.AppConfigData
import com.dormelin.weeye.utils.AppConfigInfoManager
import com.dormelin.weeye.view.activity.cloud.CloudUtils
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

class CloudViewModel2 : ViewModel() {

     private var aliPackageBean: ServicePackageBean? = null
     /**
      * When non-null, this discount package takes precedence over currentPackageBean in
      * getRealPackageBean(). It therefore decides price, sale id and the Google product id. Only
      * matchDisBean assigns or clears it.
      */
     private var currentDisPackageBean: ServicePackageBean? = null
     private var currentTempPackageBean: ServicePackageBean? = null
     private var googlePackageBean: ServicePackageBean? = null
     private var paypalPackageBean: ServicePackageBean? = null

     /**
      * Each request method below publishes into exactly one of these. On success it wraps the
      * result alone; on failure it also passes the error code and message. Observers must check
      * which case they received.
      */
     val trafficInfoData = MutableLiveData<BaseData<Traffic4gInfo>>()
     val serviceInfoData = MutableLiveData<BaseData<ServicePackageInfo>>()
     val enableNextData = MutableLiveData<Boolean>()
     val createOrderData = MutableLiveData<BaseData<String>>()
     val uploadVideoData = MutableLiveData<BaseData<Boolean>>()
     val couponResult = MutableLiveData<CloudCouponInfo>()
     val cancelPaypalSubData = MutableLiveData<Boolean>()
     val canBindDeviceListData = MutableLiveData<BaseData<List<ServiceDevice>>>()
     val canBindDeviceData =
        MutableLiveData<BaseData<ServiceDeviceCanBePurchased>>()
     val bindDeviceData = MutableLiveData<BaseData<String>>()
     val allServiceInfoData = MutableLiveData<BaseData<AllDeviceServiceInfo>>()
     val requestActiveData = MutableLiveData<BaseData<Boolean>>()
     val oneDeviceOrderRebindData = MutableLiveData<BaseData<String?>>()
     val multiDevicesOrderRebindData = MutableLiveData<BaseData<String?>>()
     val orderRequestRefundData = MutableLiveData<BaseData<String?>>()
     val orderRevokeRefundData = MutableLiveData<BaseData<String?>>()
     val orderDealStatusData =
        MutableLiveData<BaseData<List<OrderStatus?>>>()
     val userAgreementData = MutableLiveData<String>()

     var fromDiscountBanner = false
     var fromDiscountDialog = false
     /**
      * This pattern repeats for most state below: a private MutableLiveData backs a plain
      * property. The getter falls back to a default when nothing was written, and the setter uses
      * setValue, so it must run on the main thread.
      */
     private val _saleCouponId = MutableLiveData<String>()
     var saleCouponId: String
    get() = _saleCouponId.value ?: ""
    set(value) {
        _saleCouponId.value = value
    }

     private val _discountEndTime = MutableLiveData<Long>()
     var discountEndTime: Long
    get() = _discountEndTime.value ?: 0L
    set(value) {
        _discountEndTime.value = value
    }
     /**
      * This is empty until getAllDeviceServiceInfo has delivered data, and also when that call
      * failed.
      */
     val serviceOrderList: List<ServiceOrderInfo>
    get() {
        return allServiceInfoData.value?.data?.orderList ?: ArrayList()
    }
     /**
      * Order-management calls read currentServiceInfo for the package type of serviceBindDevice
      * and for storing a refund id.
      */
     val currentServiceInfoData: MutableLiveData<ServiceOrderInfo> = MutableLiveData()
     val currentServiceInfo: ServiceOrderInfo?
        get() = currentServiceInfoData.value

     private val _currentOrderNum = MutableLiveData<String?>()
     /**
      * Unlike its neighbours, the setter uses postValue. A read right after a write can still
      * return the previous number until the main thread runs the posted update, so
      * serviceBindDevice may see the older order number if called immediately.
      */
     var currentOrderNum: String?
    get() = _currentOrderNum.value
    set(value) {
        _currentOrderNum.postValue(value)
    }

     /**
      * This is rebuilt from scratch by initPaymentData; it holds the payment options shown for the
      * current country, pay type and coupon state.
      */
     val itemList: MutableList<BaseItemInfo> = mutableListOf()

     /**
      * Ten-device mode overrides any stored value: with isBuyTenDevice true this reads 10 even
      * after devNum = 3. A stored 0 reads as 1, so callers never see zero devices.
      */
     var devNum = 1
    get() = if (isBuyTenDevice) 10 else if (field == 0) 1 else field
     /**
      * The lower bound is simply the number of devices already selected. For example, 2 selected
      * cameras make minDevNum 2.
      */
     val minDevNum: Int
    get() = selectedDevice.size
     /**
      * The stored field is only consulted when non-zero; otherwise the cap is derived from
      * canBindDeviceData and clamped to at most 5. For servicePackageType 1, every bindable device
      * counts, so 7 devices give 5 and 3 give 3. For other package types, only devices with evt >
      * 0 count. When selectedStorageType is not 0, low-power devices are also excluded: devices
      * with evt 1, 0 and 2, one of them low-power, give 1 in that mode.
      */
     var maxDevNum = 0
    get() {
        return if (servicePackageType == 1) {
            if (field == 0) {
                val count = canBindDeviceData.value?.data?.deviceList?.size ?: 0
                if (count > 5) {
                    5
                } else count
            } else {
                field
            }
        } else {
            if (field == 0) {
                var count = 0
                if (selectedStorageType == 0) {
                    canBindDeviceData.value?.data?.deviceList?.forEach {
                        if (it.evt > 0) {
                            ++count
                        }
                    }
                } else {
                    canBindDeviceData.value?.data?.deviceList?.forEach {
                        if (it.evt > 0 && !FenrofenDeviceUtil.isLowPowerDevice(it)) {
                            ++count
                        }
                    }
                }
                if (count > 5) {
                    5
                } else count
            } else {
                field
            }
        }
    }
    private set

    /**
     * This is true whenever the bindable-device data is missing or its isTenOrder flag is not
     * true.
     */
    val showBuyTenDeviceCard:Boolean
        get() = canBindDeviceData.value?.data?.isTenOrder != true
     private val _servicePackageType = MutableLiveData<Int>()
     var servicePackageType: Int
    get() = _servicePackageType.value ?: 0
    set(value) {
        _servicePackageType.value = value
    }
     private val _isBuyTenDevice = MutableLiveData<Boolean>()
     var isBuyTenDevice: Boolean
    get() = _isBuyTenDevice.value ?: false
    set(value) {
        _isBuyTenDevice.value = value
    }
     private val _aiType = MutableLiveData<Int>()
     var aiType: Int
    get() = _aiType.value ?: 0
    set(value) {
        _aiType.value = value
    }
     private val _uuid = MutableLiveData<String>()
     var uuid: String
    get() = _uuid.value ?: ""
    set(value) {
        _uuid.value = value
    }
     private val _cloudType = MutableLiveData<Int>()
     var cloudType: Int
    get() = _cloudType.value ?: 0
    set(value) {
        _cloudType.value = value
    }
     private val _repurchase4g = MutableLiveData<Boolean>()
     var repurchase4g: Boolean
    get() = _repurchase4g.value ?: false
    set(value) {
        _repurchase4g.value = value
    }
    /**
     * This is true when the current 4G package has a non-empty groupFlag. It is false while
     * trafficInfoData is unloaded.
     */
    val repurchaseSubscription: Boolean
        get() {
            val packageInfo = trafficInfoData.value?.data?.currentPackageInfo
            return !packageInfo?.groupFlag.isNullOrEmpty()
        }

    /**
     * The remaining time is floored to whole days before comparing. An expiry 8.5 days away gives
     * 8 and returns true, while 7.9 days gives 7 and returns false. A missing expireTime counts as
     * 0, so the difference is negative and the result is false.
     */
    val repurchaseEnough: Boolean
        get() {
            val currentPackageInfo = trafficInfoData.value?.data?.currentPackageInfo
            val deadline = (currentPackageInfo?.expireTime?:0L) - System.currentTimeMillis()
            val day = deadline / (24 * 60 * 60 * 1000)
            if (day > 7) {
                return true
            }
            return false
        }
    val repurchaseCloudType: Int
        get() {
            val currentPackageInfo = trafficInfoData.value?.data?.currentPackageInfo
            return currentPackageInfo?.cloudType?:0
        }
     /**
      * This is read from CommonUtils on every access, so the pay-type defaults below follow any
      * change in the reported country.
      */
     val countryCode: String
        get() = CommonUtils.getCountryCode()

     /**
      * Position 0 is chosen for CN, or when pay type 3 or 2 is blocked, or when the credit-card
      * entry was picked via payTag. Otherwise the position is 1. Because supportPayType reads the
      * block lists, the result can change after serviceInfoData or canBindDeviceData arrive.
      */
     private fun getDefaultPaymentPosition(): Int {
        return if ("CN" == countryCode || !supportPayType(3) || !supportPayType(
                2
            ) || payTag == "CREDIT_CARD") {
            0
        } else {
            1
        }
    }
     private val _selectedPaymentPosition = MutableLiveData<Int>()
     /**
      * Until something is written, every read recomputes the default, so the position can shift as
      * data loads; after a write it stays fixed.
      */
     var selectedPaymentPosition: Int
    get() = _selectedPaymentPosition.value ?: getDefaultPaymentPosition()
    set(value) {
        _selectedPaymentPosition.value = value
    }

     /**
      * This matches the tag of the YooMoney entry that init marks as checked, so the initial
      * selection and this value agree.
      */
     var yooPayType = "bank_card"

     /**
      * The checks run in order: CN gives 1; RU gives 6 if 6 is not blocked; otherwise 2 if not
      * blocked; otherwise 3. For example, outside CN and RU with 2 listed in a block list, the
      * result is 3.
      */
     fun getDefaultPayType():Int{
        return when {
            "CN" == countryCode -> {
                1
            }
            "RU" == countryCode && supportPayType(6) -> {
                6
            }
            supportPayType(2) -> {
                2
            }
            else -> {
                3
            }
        }
    }

     private val _payType = MutableLiveData<Int>()
     /**
      * As with the position, an unset pay type is recomputed from getDefaultPayType on each read.
      * Once assigned, it no longer follows the block lists.
      */
     var payType: Int
    get() = _payType.value ?: getDefaultPayType()
    set(value) {
        _payType.value = value
    }

     /**
      * This is set to "CREDIT_CARD" when the credit-card entry of itemList is chosen. That entry
      * shares type 2 with PayPal, so only this tag tells them apart.
      */
     var payTag = ""
     private val _rememberPayType = MutableLiveData<Int>()
     var rememberPayType: Int
    get() = _rememberPayType.value ?: getDefaultPayType()
    set(value) {
        _rememberPayType.value = value
    }

     /**
      * This writes explicit values instead of clearing the LiveData, so the recomputed defaults
      * are frozen at the moment of the call. It also leaves ten-device mode.
      */
     fun resetPayType() {
        payType = getDefaultPayType()
        rememberPayType = getDefaultPayType()
        payTag = ""
        selectedPaymentPosition = getDefaultPaymentPosition()
        isBuyTenDevice = false
    }

     var webInit = false

     private val _formSetting = MutableLiveData<Boolean>()

     var formSetting: Boolean
    get() = _formSetting.value ?: false
    set(value) {
        _formSetting.value = value
    }
     private val _showGuid4g6s = MutableLiveData<Boolean>()

     var showGuid4g6s: Boolean
    get() = _showGuid4g6s.value ?: false
    set(value) {
        _showGuid4g6s.value = value
    }

     private val _cameraInfo = MutableLiveData<CameraInfo>()

     var cameraInfo: CameraInfo?
    get() = _cameraInfo.value
    set(value) {
        _cameraInfo.value = value
    }
     private val _selectedDevice = MutableLiveData<List<CameraInfo>>()

     var selectedDevice: List<CameraInfo>
    get() = _selectedDevice.value ?: ArrayList()
    set(value) {
        _selectedDevice.value = value
    }

     /**
      * The ids keep the selection order. An empty selection yields an empty list, which is what
      * createPaymentOrder and the event calls then send.
      */
     val idList: List<String>
        get() {
            val list: MutableList<String> = mutableListOf()
            if (selectedDevice.size > 0) {
                selectedDevice.forEach {
                    list.add(it.deviceID)
                }
            }
            return list
        }

     /**
      * This applies only to a single selected device; any other count returns false. The device's
      * own cai is preferred, and when empty the cached copy is looked up through getLocalCai.
      */
     val isAiItemAuto : Boolean
     get() {
         if (selectedDevice.size == 1) {
             val cameraInfo = selectedDevice[0]
             return if (TextUtils.isEmpty(cameraInfo.cai)) {
                 SdkUtils.supportArrayCapability(getLocalCai(cameraInfo.deviceID ?: ""))
             }else {
                 SdkUtils.supportArrayCapability(cameraInfo.cai)
             }
         }
         return false
     }

     /**
      * Returns the cai of the first cached device whose id matches, or an empty string when none
      * does.
      */
     fun getLocalCai(deviceId:String):String {
         val devices = Preference.getPreference().cacheDeviceList
         devices.forEach {
             if (deviceId == it.deviceID) {
                 return it.cai
             }
         }
         return ""
     }

     /**
      * Always false for 4G cameras when CustomUiManager.isFenrofen, for an empty selection and in
      * ten-device mode; otherwise every selected device must pass showContinueService.
      */
     fun showContinue():Boolean {
        var showContinue = false
        if (CustomUiManager.isFenrofen && cameraInfo != null && DeviceType.is4GCamera(
                cameraInfo!!.devTypeID)) {
            return false
        }
        if (selectedDevice.size!=0) {
            showContinue = true
            for (device in selectedDevice) {
                if (!CloudUtils.showContinueService(device)) {
                    showContinue = false
                }
            }
        }
        // Even when every device passes the check, ten-device mode hides the option.
        return showContinue && !isBuyTenDevice
    }

     /**
      * This is true only for exactly one selected device whose alb value is non-zero.
      */
     fun getShowAlbum() : Boolean {
         return selectedDevice.size == 1 && selectedDevice[0].alb != 0
     }
    /**
     * It searches the loaded package list for a monthly ("M") package with aiType 1 that matches
     * the current devNum and payType. Because devNum reads 10 in ten-device mode, only ten-device
     * packages can match there.
     */
    val showCloudAndAi : Boolean
        get() {
            serviceInfoData.value?.data?.packageList?.forEach {
                if (it.aiType == 1 && it.bindDeviceNum == devNum && it.payType == payType && it.mealType == "M") {
                    return true
                }
            }
            return false
        }
     private val _selectedStorageType = MutableLiveData<Int>()
     var selectedStorageType: Int
    get() = _selectedStorageType.value ?: 0
    set(value) {
        _selectedStorageType.value = value
    }
     private val _storageTime = MutableLiveData<Int>()
     /**
      * The defaults 30, "Y" and true for storage time, meal type and subscription feed straight
      * into checkPackage2 when nothing has been chosen yet.
      */
     var storageTime: Int
    get() = _storageTime.value ?: 30
    set(value) {
        _storageTime.value = value
    }
     private val _selectedMealType = MutableLiveData<String>()
     var selectedMealType: String
    get() = _selectedMealType.value ?: "Y"
    set(value) {
        _selectedMealType.value = value
    }
     private val _subscribe = MutableLiveData<Boolean>()
     var subscribe: Boolean
    get() = _subscribe.value ?: true
    set(value) {
        _subscribe.value = value
    }
     private val _isCheckAgreement = MutableLiveData<Boolean>()
     var isCheckAgreement: Boolean
    get() = _isCheckAgreement.value ?: false
    set(value) {
        _isCheckAgreement.value = value
    }

     val yooMoneyList: MutableList<YooItemInfo> = mutableListOf()

    /**
     * Three options are built in a fixed order, and only the first starts checked, consistent with
     * the yooPayType default.
     */
    init {
        yooMoneyList.add(YooItemInfo().apply {
            setName("Bank card")
            setTag("bank_card")
            setCheck(true)
            setIconRes(R.drawable.icon_yoo_bank_card)
        })
        yooMoneyList.add(YooItemInfo().apply {
            setName("YooMoney")
            setTag("yoo_money")
            setIconRes(R.drawable.icon_yoo_money)
        })
        yooMoneyList.add(YooItemInfo().apply {
            setName("SberPay")
            setTag("sberbank")
            setIconRes(R.drawable.icon_yoo_sber_pay)
        })
    }

     /**
      * It clears and refills itemList; only one branch runs. Pay type 1, when allowed, yields just
      * that entry. Otherwise RU yields only the YooMoney entry. Otherwise Google Pay is added if
      * type 3 is allowed. PayPal and credit card are offered only when no coupon is present, and
      * each only if its type (2 or 5) is not blocked.
      */
     fun initPaymentData(context:Context) {
        itemList.clear()
        if (payType == 1 && supportPayType(1)) {
            itemList.add(BaseItemInfo().apply {
                type = 1
                name = context.getString(R.string.cloud_pay_ali)
                iconRes = R.drawable.icon_payment_ali_pay
            })
        }else if ("RU" == countryCode){
            itemList.add(BaseItemInfo().apply {
                type = 6
                name = "YooMoney"
                iconRes = R.drawable.icon_payment_yoo_money
            })
        } else {
            if (supportPayType(3)) {
                itemList.add(BaseItemInfo().apply {
                    type = 3
                    name = "Google Pay"
                    iconRes = R.drawable.icon_payment_google_pay
                })
            }
            if (TextUtils.isEmpty(couponResult.value?.coupon)) {
                if (supportPayType(2)) {
                    itemList.add(BaseItemInfo().apply {
                        type = 2
                        name = "Paypal"
                        iconRes = R.drawable.icon_payment_paypal
                    })
                }

                if (supportPayType(5)) {
                    itemList.add(BaseItemInfo().apply {
                        type = 2
                        name = context.getString(R.string.cloud_storage_pay_credit_card)
                        tag = "CREDIT_CARD"
                        iconRes = R.drawable.icon_payment_credit_card
                    })
                }
            }
        }
    }

    /**
     * A type counts as allowed unless it appears in either block list, from the package info or
     * from the bindable-device info. Null entries are skipped, and while neither response has
     * arrived every type is allowed. For example, block lists [3] and [5] reject 3 and 5 but
     * accept 2.
     */
    private fun supportPayType(payType: Int): Boolean {
        val notSupportPayList =
            serviceInfoData.value?.data?.notSupportPayList
        if (notSupportPayList!=null && notSupportPayList.size > 0) {
            for (blockedType in notSupportPayList) {
                if (blockedType == null) continue
                if (payType == blockedType.toInt()) return false
            }
        }
        val notSupportPayList2 =
            canBindDeviceData.value?.data?.notSupportPayList
        if (notSupportPayList2!=null && notSupportPayList2.size > 0) {
            for (blockedType in notSupportPayList2) {
                if (blockedType == null) continue
                if (payType == blockedType.toInt()) return false
            }
        }
        return true
    }

     private val _currentPackageList = MutableLiveData<List<ServicePackageBean>>()
     var currentPackageList: List<ServicePackageBean>
    get() = _currentPackageList.value ?: ArrayList()
    set(value) {
        _currentPackageList.value = value
    }
     private val _emptyPackageList = MutableLiveData<List<ServicePackageBean>>()
     /**
      * On first read this creates two blank beans and caches them with setValue. That means the
      * first read must happen on the main thread, and later reads return the same list.
      */
     val emptyPackageList: List<ServicePackageBean>
    get() = _emptyPackageList.value ?: mutableListOf<ServicePackageBean>().apply {
        add(ServicePackageBean())
        add(ServicePackageBean())
        _emptyPackageList.value = this
    }

     val currentPackageBeanData = MutableLiveData<ServicePackageBean>()
     var currentPackageBean: ServicePackageBean?
    get() = currentPackageBeanData.value
    set(value) {
        currentPackageBeanData.value = value
    }

     /**
      * The symbol comes from the discount bean when one is set, otherwise from the selected
      * package, and is empty when neither exists.
      */
     val currencySymbol: String
    get() {
        return getRealPackageBean()?.currencySymbol ?: ""
    }
     /**
      * This falls back to "--" when there is no package or CloudUtils.getPayMoney returns null.
      */
     val currentPrice: String
    get() {
        val bean = getRealPackageBean()
        return if (bean != null) {
            CloudUtils.getPayMoney(bean) ?: "--"
        } else "--"
    }
     /**
      * A free-trial package is ordered at "0" regardless of its displayed price.
      */
     val orderPrice: String
        get() = if (CloudUtils.isFreeTrial(getRealPackageBean())) "0" else currentPrice

     fun getRealPackageBean(): ServicePackageBean? {
        return currentDisPackageBean ?: currentPackageBean
    }

     private val _hasFirstMonthFree = MutableLiveData<Boolean>()
     /**
      * When never written, this is derived from the discount bean: packageProperty 1 means true,
      * and it is false when no discount bean is set.
      */
     var hasFirstMonthFree: Boolean
    get() = _hasFirstMonthFree.value ?: if (currentDisPackageBean != null) (currentDisPackageBean!!.packageProperty == 1) else false
    set(value) {
        _hasFirstMonthFree.value = value
    }
     private val _isFreeTrial = MutableLiveData<Boolean>()
     var isFreeTrial: Boolean
    get() = CloudUtils.isFreeTrial(getRealPackageBean())
    set(value) {
        _isFreeTrial.value = (value)
    }


     /**
      * When pay type 3 is blocked, nothing is started and the callback is never invoked, so
      * callers must not wait on it.
      */
     fun connectGooglePay(context: Context, callback: GooglePayCallback?) {
        if (supportPayType(3)) {
            GooglePayManager.getInstance()
                .startConnection(context = context, callback = callback)
        }
    }

     /**
      * The product id is chosen in three steps, each overriding the previous one. First the
      * package's productId is lowercased. With a coupon present, the package's discountProductId
      * replaces it, also lowercased. Finally, an active discount bean replaces it with its own
      * discountProductId as-is. Nothing is recorded or launched without a real package bean.
      */
     fun queryAndLaunchGooglePay(activity: Activity, callback: LaunchBillingCallback) {
        var sku: String? = currentPackageBean?.productId?.lowercase(
            Locale.getDefault()
        )
        if (couponResult.value?.coupon?.isNotEmpty() == true) {
            sku =
                currentPackageBean?.discountProductId?.lowercase(
                    Locale.getDefault()
                )
        }
        if (currentDisPackageBean != null) {
            sku = currentDisPackageBean!!.discountProductId
        }
        val bean = getRealPackageBean()
        if (bean != null) {
            EventRecorder.recordStartPay(
                CommonUtils.formatDeviceId(
                    idList
                ), "", sku, 3
            )
            GooglePayManager.getInstance()
                .queryAndLaunch(
                    activity = activity,
                    callback = callback,
                    productID = sku,
                    isSubscribe = bean.isSubscribe,
                    false,
                    bean.couponSign ?: ""
                )
        }
    }

     fun getSaleId(): String {
        return getRealPackageBean()?.saleId ?:""
    }

     /**
      * Both events are recorded before the request is sent. The sale coupon id is included only
      * when StrUtil.isNotNull accepts the package's discount; otherwise an empty string is sent.
      * The result lands in createOrderData.
      */
     fun createPaymentOrder() {
        EventRecorder.recordActionPayCloudStorageOrder("paypal",
            "${getRealPackageBean()?.id}--${getRealPackageBean()?.currencySymbol}${currentPrice}",null,"unknown")
        EventRecorder.recordCreateOrder(
            CommonUtils.formatDeviceId(idList),
            "", getRealPackageBean()?.id, payType)
        FenrofenUser.getInstance().createPaymentOrder(servicePackageType, orderPrice, payType, 1,
            getRealPackageBean()?.id, idList, getRealPackageBean()?.currencySymbol, uuid, yooPayType,
            getSaleId(), if(StrUtil.isNotNull(getRealPackageBean()?.discount)) saleCouponId else "",
            object : IStringResultCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    createOrderData.value = BaseData(null, errorCode, errorMsg)
                    EventRecorder.recordActionCreateOrderCloudStorage(2,"${getRealPackageBean()?.id}--${getRealPackageBean()?.currencySymbol}${currentPrice}",idList.toString(), errorCode)
                    EventRecorder.recordCreateOrderFailed(
                        CommonUtils.formatDeviceId(idList),
                        "", getRealPackageBean()?.id, payType, errorCode)
                }

                override fun onSuccess(result: String) {
                    createOrderData.value = BaseData(result)
                    // 1001 is the code these event calls receive on success, as in the other
                    // success paths of this class.
                    EventRecorder.recordActionCreateOrderCloudStorage(2,"${getRealPackageBean()?.id}--${getRealPackageBean()?.currencySymbol}${currentPrice}",idList.toString(),1001)
                }

            })
    }

     /**
      * The coupon is requested only for zero or one selected device. Errors are ignored, so
      * couponResult keeps its previous value. Since initPaymentData hides PayPal and credit card
      * when a coupon exists, it should be rebuilt after this returns.
      */
     fun getCloudCouponInfo(context: Context) {
        if (selectedDevice.size <= 1) {
            FenrofenUser.getInstance().getCloudCouponInfo(
                servicePackageType,
                getDeviceId(),
                object : ICouponCallback {
                    override fun onError(errorCode: Int, errorMsg: String?) {}
                    override fun onSuccess(cloudCouponInfo: CloudCouponInfo?) {
                        couponResult.value = (cloudCouponInfo)
                    }
                })
        }
    }

    /**
     * The first selected device wins; without a selection, the single cameraInfo is used, and the
     * result is null when both are absent.
     */
    private fun getDeviceId(): String? {
        return if (selectedDevice.size > 0) {
            selectedDevice[0].deviceID
        } else {
            cameraInfo?.deviceID
        }
    }



    /**
     * This uses cameraInfo, not the selection; with no cameraInfo a null device id is passed on.
     */
    fun get4gTrafficInfo() {
        FenrofenUser.getInstance().get4gTrafficInfo(cameraInfo?.deviceID, uuid,
            object : ITraffic4gInfoCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    trafficInfoData.value = BaseData(null, errorCode, errorMsg)
                }

                override fun onSuccess(t: Traffic4gInfo?) {
                    trafficInfoData.value = (BaseData(t))
                }
            })
    }

    /**
     * The device count sent is 10 in ten-device mode, otherwise the real selection size. noCoupon
     * suppresses saleCouponId. For any pay type other than 1, the response is first enriched
     * through queryProductListDetails, and serviceInfoData is set only once that query finishes.
     * For type 1 it is published directly.
     */
    fun getAllServerPackageInfo(noCoupon: Boolean) {
        FenrofenUser.getInstance().getAllServerPackageInfo2(
            servicePackageType, FenrofenDeviceUtil.getDeviceIdList(selectedDevice),
            if (isBuyTenDevice) 10 else selectedDevice.size, uuid,
            DiscountsUtils.getDiscountsSaleId(servicePackageType),
            if (noCoupon) "" else saleCouponId,
            object : IServicePackageCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    EventRecorder.recordActionGetCloudStorageInfo(servicePackageType, payType, errorCode, "", errorMsg ?: "")
                    enableNextData.value = false
                    serviceInfoData.value = BaseData(null, errorCode, errorMsg)
                }

                override fun onSuccess(info: ServicePackageInfo?) {
                    EventRecorder.recordActionGetCloudStorageInfo(servicePackageType, payType, 1001, info?.toString(), "")
                    // enableNextData is left untouched when the response has no package list.
                    info?.packageList?.run {
                        enableNextData.value = size > 0
                    }
                    if (payType != 1) {
                        queryProductListDetails(info)
                    } else {
                        serviceInfoData.value = BaseData(info)
                    }
                }
            }
        )
    }

     /**
      * This copies a package's properties into the selection fields so that a following
      * checkPackage2 matches the same kind of package. A null bean changes nothing.
      */
     fun checkProperty(bean: ServicePackageBean?) {
        bean?.run {
            this@CloudViewModel2.payType = this.payType
            this@CloudViewModel2.devNum = this.bindDeviceNum
            selectedStorageType = this.storageType
            this@CloudViewModel2.aiType = this.aiType
            this@CloudViewModel2.storageTime = this.storageTime
            selectedMealType = this.mealType
            subscribe = this.isSubscribe
        }
    }

    /**
     * It does nothing while serviceInfoData has no data. Among the matches, the first subscription
     * with subState 0 is chosen; otherwise the first match is used. For example, with [A
     * non-subscription, B subscription with subState 0], A is held after the first pass and B
     * replaces it on the second. No match sets the current package to null.
     */
    fun checkPackage2(){
        Logger.i("tag","checkPackage2--property--payType: $payType; devNum: $devNum; storageType: $selectedStorageType; aiType: $aiType; storageTime: $storageTime; mealType: $selectedMealType; subscribe: $subscribe")
        serviceInfoData.value?.data?.let {
            val list = CloudUtils.matchServicePackage(
                it,
                payType, devNum, selectedStorageType, aiType, storageTime,
                selectedMealType, subscribe
            )
            Logger.i("tag","checkPackage2--size: ${list.size}")
            currentPackageBeanData.value = if (list.size == 0) {
                null
            }else {
                var tempPb: ServicePackageBean? = null
                for (pkgBean in list) {
                    if (pkgBean.isSubscribe && pkgBean.subState==0) {
                        tempPb = pkgBean
                        break
                    }
                    tempPb = list[0]
                }
                Logger.i("tag","checkPackage2--id: ${tempPb!!.id}")
                tempPb
            }
        }
    }

    /**
     * With type 3, discount beans are matched on productId; otherwise on originalPackageId against
     * the bean's id. Ids that are empty or the text "null" are skipped. The loop does not stop at
     * a hit, so the last active match is kept. Without any active match the discount bean is
     * cleared.
     */
    private fun matchDisBean(bean: ServicePackageBean, type: Int) {
        var match = false
        if (serviceInfoData.value?.data?.discountsPackageList != null) {
            for (disBean in serviceInfoData.value!!.data.discountsPackageList) {
                if (type == 3) {
                    if (TextUtils.isEmpty(disBean.productId) || "null" == disBean.productId) {
                        continue
                    }
                    if (disBean.productId == bean.productId) {
                        if (DiscountsUtils.isDiscountsActive(disBean, servicePackageType)) {
                            match = true
                            currentDisPackageBean = disBean
                        }
                    }
                } else {
                    if (TextUtils.isEmpty(disBean.originalPackageId) || "null" == disBean.originalPackageId) {
                        continue
                    }
                    if (disBean.originalPackageId == bean.id) {
                        if (DiscountsUtils.isDiscountsActive(disBean, servicePackageType)) {
                            match = true
                            currentDisPackageBean = disBean
                        }
                    }
                }
            }
        }
        if (!match) {
            currentDisPackageBean = null
        }
    }

    /**
     * GooglePay 查询商品详情信息
     */
    private fun queryProductListDetails(serviceInfo: ServicePackageInfo?) {
        // Both regular and discount packages go into one query so that the results can be split
        // back by isDiscountSaleNew. serviceInfo must be non-null here.
        val bases: MutableList<ServicePackageBean> = mutableListOf<ServicePackageBean>().apply {
            addAll(serviceInfo!!.packageList)
            if (serviceInfo.discountsPackageList.size > 0) {
                addAll(serviceInfo.discountsPackageList)
            }
        }
        GooglePayManager.getInstance()
            .queryProductListDetails(bases, object : QueryProductCallback {
                override fun onQuerySuccess(servicePackageBeans: List<ServicePackageBean>) {
                    EventRecorder.recordActionGetCloudStorageInfo(servicePackageType, payType, 1001, servicePackageBeans.toString(), "")
                    val packageList: MutableList<ServicePackageBean> = mutableListOf()
                    val discountsPackageList: MutableList<ServicePackageBean> = mutableListOf()
                    for (base in servicePackageBeans) {
                        if (base.isDiscountSaleNew) {
                            discountsPackageList.add(base)
                        } else {
                            packageList.add(base)
                        }
                    }
                    // The same info object is modified in place before it is published.
                    serviceInfo!!.packageList = (packageList)
                    serviceInfo.discountsPackageList = (discountsPackageList)
                    serviceInfoData.value = BaseData(serviceInfo)
                }

                override fun onQueryFailed(errorMsg: String) {
                    EventRecorder.recordActionGetCloudStorageInfo(servicePackageType, payType, 0, "", errorMsg)
                    // On failure the response is still published unchanged, so the screen gets
                    // packages without store details rather than nothing.
                    serviceInfoData.value = (BaseData(serviceInfo))
                }
            })
    }

     /**
      * Every order field is read from the current state at call time: devNum, idList, price,
      * package and sale id. The selection must therefore not change between the purchase and this
      * call.
      */
     fun handlePurchase(purchase: GooglePurchase) {
        GooglePayManager.getInstance().createGooglePayOrder(
            devNum, purchase, idList, uuid, orderPrice, getRealPackageBean(), false,
            servicePackageType, getSaleId(), if(StrUtil.isNotNull(getRealPackageBean()?.discount)) saleCouponId else ""
        )
    }

     /**
      * As with connecting, a blocked type 3 means the query is skipped and the callback never
      * fires.
      */
     fun queryPurchasesAsync(callback: QueryPurchasesCallback) {
        if (supportPayType(3)) {
            GooglePayManager.getInstance().queryPurchasesAsync(callback)
        }
    }

     fun getCanBindDevice() {
        FenrofenUser.getInstance().getCanBindDevice(object : ICanBindDeviceCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
                canBindDeviceListData.value = (BaseData(null, errorCode, errorMsg))
            }

            override fun onSuccess(canBindList: MutableList<ServiceDevice>?) {
                canBindDeviceListData.value = (BaseData(canBindList))
            }
        })
    }

     /**
      * The result fills canBindDeviceData, which also drives maxDevNum, showBuyTenDeviceCard and
      * the allowed pay types.
      */
     fun getCanBindDeviceList(
        servicePackageType: Int,
        saleId: String,
        fromSource: Int
    ) {
        FenrofenUser.getInstance().getCanBindDeviceList(
            servicePackageType, saleId, fromSource, object : IServiceDeviceListCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    canBindDeviceData.value = (BaseData(null, errorCode, errorMsg))
                }

                override fun onSuccess(serviceDevice: ServiceDeviceCanBePurchased?) {
                    canBindDeviceData.value = (BaseData(serviceDevice))
                }
            })
    }


     /**
      * Each device passes a capability check chosen by servicePackageType, using its type id from
      * CloudUtils.dealCameraInfoDevTypeId. Type 0 needs cloud-service support, plus AI support
      * when aiType is 1. Type 1 needs AI support and type 2 needs 4G support. Any other type keeps
      * every device. A null list gives an empty result.
      */
     fun filterDevices(list: List<CameraInfo>?): MutableList<CameraInfo> {
        val canUseList: MutableList<CameraInfo> = mutableListOf()
        list?.forEach {
            if (servicePackageType == 0) {
                if (FenrofenDeviceUtil.canBuyCloudService(CloudUtils.dealCameraInfoDevTypeId(it))) {
                    if (aiType == 1) {
                        if (FenrofenDeviceUtil.supportAiService(CloudUtils
                                .dealCameraInfoDevTypeId(it)
                            )
                        ) {
                            canUseList.add(it)
                        }
                    } else {
                        canUseList.add(it)
                    }
                }
            } else if (servicePackageType == 1) {
                if (FenrofenDeviceUtil.supportAiService(CloudUtils
                        .dealCameraInfoDevTypeId(it)
                    )
                ) {
                    canUseList.add(it)
                }
            } else if (servicePackageType == 2) {
                if (FenrofenDeviceUtil.support4gService(CloudUtils
                        .dealCameraInfoDevTypeId(it)
                    )
                ) {
                    canUseList.add(it)
                }
            } else {
                canUseList.add(it)
            }
        }
        return filterContinueDevices(canUseList)
    }


    /**
     * Only storage type 1 narrows the list further, to devices passing
     * CloudUtils.showContinueService; other storage types keep the list as given.
     */
    private fun filterContinueDevices(list: List<CameraInfo>?): MutableList<CameraInfo> {
        val canUseDevices: MutableList<CameraInfo> = mutableListOf()
        list?.run {
            if (selectedStorageType == 1) {
                for (device in list) {
                    if (CloudUtils.showContinueService(device)) {
                        canUseDevices.add(device)
                    }
                }
            } else {
                canUseDevices.addAll(list)
            }
        }
        return canUseDevices
    }

     /**
      * The package type comes from currentServiceInfo, falling back to 0, and the order number is
      * read from currentOrderNum. On success the stored bind info is cleared and the bind time is
      * reset to 0.
      */
     fun serviceBindDevice(deviceIdList: List<String>) {
        FenrofenUser.getInstance().serviceBindDevice(
            currentServiceInfo?.packageType?:0,
            currentOrderNum,
            deviceIdList,
            object : IStringResultCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    bindDeviceData.value = (BaseData(null, errorCode, errorMsg))
                }

                override fun onSuccess(result: String) {
                    bindDeviceData.value = (BaseData(result))
                    CommonUtils.setServiceBindInfo("")
                    CommonUtils.setBindToServiceTime(0)
                }
            })
    }

     fun getAllDeviceServiceInfo() {
        FenrofenUser.getInstance().getAllDeviceServiceInfo(object : IAllDeviceServiceCallback {
            override fun onSuccess(t: AllDeviceServiceInfo?) {
                allServiceInfoData.value = (BaseData(t))
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                allServiceInfoData.value = (BaseData(null, errorCode, errorMsg))
            }
        })
    }

     /**
      * Without cameraInfo the call is skipped and nothing is published. Both outcomes carry the
      * requested flag, so an observer can tell which change succeeded or failed.
      */
     fun setUploadVideoEnable(enable: Boolean) {
        if (cameraInfo == null) return
        FenrofenUser.getInstance().setUploadVideoEnable(
            cameraInfo!!.snNum,
            enable,
            object : IStringResultCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    uploadVideoData.value = BaseData(enable, errorCode, errorMsg)
                }

                override fun onSuccess(result: String) {
                    uploadVideoData.value = BaseData(enable)
                }
            }
        )
    }

     /**
      * The outcome is posted with postValue, so the callback may arrive off the main thread. For
      * servicePackageType 0, the cached device entry is updated before the result is posted.
      */
     fun requestActive(actCode: String) {
        FenrofenUser.getInstance().requestActive(servicePackageType, actCode, getDeviceId(),
            uuid, object : IResultCallback {
                override fun onSuccess() {
                    if (servicePackageType == 0) {
                        dealCacheCloudStatus()
                    }
                    requestActiveData.postValue(BaseData(true))
                    EventRecorder.recordActionActiveCloudStorage(actCode, getDeviceId(),1001)
                }

                override fun onError(code: Int, error: String?) {
                    requestActiveData.postValue(BaseData(false, code, error))
                    EventRecorder.recordActionActiveCloudStorage(actCode, getDeviceId(),code)
                }
            }, this)
    }

     /**
      * It changes the matching cached objects in place; no copy is made and no list is replaced.
      */
     fun dealCacheCloudStatus() {
        if (cameraInfo != null) {
            val cacheDeviceList = Preference.getPreference().cacheDeviceList
            for (cacheCameraInfo in cacheDeviceList) {
                if (cacheCameraInfo.deviceID == cameraInfo?.deviceID) {
                    cacheCameraInfo.setCloudStatus(3)
                }
            }
        }
    }

     /**
      * The outcome is ignored, so nothing tells the screen whether the order was closed.
      */
     fun closeOrder(orderId: String) {
        FenrofenUser.getInstance().closeOrder(payType, servicePackageType,orderId,
            object : IStringResultCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                }

                override fun onSuccess(result: String) {
                }
            }
        )
    }

     fun cancelPaypalSubscription(
        packageType: Int,
        orderNum: String,
        subID: String
    ) {
        FenrofenUser.getInstance().cancelPaypalSubscription(
            packageType,
            orderNum, subID, object : IStringResultCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    cancelPaypalSubData.postValue(false)
                }

                override fun onSuccess(result: String) {
                    cancelPaypalSubData.postValue(true)
                }

            })
    }

     fun oneDeviceOrderRebind(
        packageType: Int,
        orderNum: String,
        deviceID: String,
        toDeviceID: String
    ) {
        FenrofenUser.getInstance().oneDeviceOrderRebind(
            packageType,
            orderNum, deviceID,toDeviceID, object : IStringResultCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    oneDeviceOrderRebindData.postValue(BaseData(null, errorCode, errorMsg))
                }

                override fun onSuccess(result: String) {
                    oneDeviceOrderRebindData.postValue(BaseData(result))
                }

            })
    }

     fun multiDevicesOrderRebind(
        packageType: Int,
        orderNum: String,
        deviceIDList: String,
        deviceOps: String
    ) {
        FenrofenUser.getInstance().multiDevicesOrderRebind(
            packageType,
            orderNum, deviceIDList,deviceOps, object : IStringResultCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    multiDevicesOrderRebindData.postValue(BaseData(null, errorCode, errorMsg))
                }

                override fun onSuccess(result: String) {
                    multiDevicesOrderRebindData.postValue(BaseData(result))
                }

            })
    }

     fun orderRequestRefund(
        packageType: Int,
        orderNum: String,
        reason: String
    ) {
        FenrofenUser.getInstance().orderRequestRefund(packageType, orderNum,
            reason, object : IStringResultCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    orderRequestRefundData.postValue(BaseData(null, errorCode, errorMsg))
                }

                // A non-empty refund id is stored on the current order's refund info, where a
                // later orderRevokeRefund can pick it up.
                override fun onSuccess(result: String) {
                    if (!TextUtils.isEmpty(result)) {
                        currentServiceInfo?.refundInfo?.refundId = result
                    }
                    orderRequestRefundData.postValue(BaseData(result))
                }

            })
    }

     fun orderRevokeRefund(refundId: String) {
        FenrofenUser.getInstance().orderRevokeRefund(refundId, object : IStringResultCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
                orderRevokeRefundData.postValue(BaseData(null, errorCode, errorMsg))
            }

            override fun onSuccess(result: String) {
                orderRevokeRefundData.postValue(BaseData(result))
            }

        })
    }

     fun getOrderDealStatus() {
        FenrofenUser.getInstance().getOrderDealStatus(selectedDevice,
            object : IOrderStatusCallback {
                override fun onError(errorCode: Int, errorMsg: String?) {
                    // Errors still carry an empty list, so observers always get a non-null data
                    // list together with the code.
                    orderDealStatusData.postValue(BaseData(ArrayList(), errorCode, errorMsg))
                }

                override fun onSuccess(orderStatusList: List<OrderStatus?>?) {
                    orderDealStatusData.postValue(BaseData(orderStatusList))
                }
            })
    }

     /**
      * Without a logged-in user, an empty agreement is posted at once; a failed request also ends
      * with an empty string, so observers always receive a value.
      */
     fun getUserAgreement() {
        val userInfo = FenrofenUser.getInstance().userInfo
        if (userInfo == null) {
            userAgreementData.postValue("")
            return
        }
        AppConfigInfoManager.get(true, this,
            userInfo.countryCode,
            userInfo.phoneCode,
            object : IBaseModelCallback<AppConfigData?> {
                override fun onSuccess(data: AppConfigData?) {
                    userAgreementData.postValue(data?.userAgreement ?: "")
                }

                override fun onFailed(code: Int, errorMsg: String) {
                    userAgreementData.postValue("")
                }
            })
    }

     /**
      * The type ids of master devices in the cache are collected into a set, so duplicates are
      * sent once. The response is not stored anywhere here.
      */
     fun getDiscountsInfo() {
        val typeIds: MutableSet<String> = HashSet()
        for (cacheDevice in Preference.getPreference().cacheDeviceList) {
            if (cacheDevice.isMaster) {
                typeIds.add(cacheDevice.tp)
            }
        }
        FenrofenUser.getInstance().getDiscountsInfo(typeIds, object : IStringResultCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
            }

            override fun onSuccess(result: String) {
            }
        })
    }
}
