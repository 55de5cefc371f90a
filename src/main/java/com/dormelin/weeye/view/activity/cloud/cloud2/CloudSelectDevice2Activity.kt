/*
 * Lets the user pick which cameras receive a cloud service package, shows the matching price, and
 * takes payment through several channels. onCreate reads the launch extras, connects Google
 * billing and loads payment data through the shared CloudViewModel2. It then requests the devices
 * that can be bound, and the list observer checks a default device and recomputes the package
 * through checkPackage2. The subscribe button opens a bottom payment dialog, and dealPayBtnClick
 * routes by payType to another activity, a server order, Google billing or WeChat. Card payment
 * runs in a WebView page that calls back through NativeBridge, and most outcomes end in
 * dealPayResult or paySuccess. Every step first writes selectedDevice, devNum and payType into the
 * view model, and only then calls checkPackage2 and getRealPackageBean.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dctrain.module_add_device.view.AddSeriesTypeActivity
import com.dctrain.module_add_device.view.AddSeriesTypeByServerActivity
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.base.adapter.SelectYooMoneyAdapter
import com.fenrofen.base.google.GooglePayCallback
import com.fenrofen.base.google.GooglePayManager
import com.fenrofen.base.google.GooglePurchase
import com.fenrofen.base.google.GooglePurchasesState
import com.fenrofen.base.google.LaunchBillingCallback
import com.fenrofen.base.statistic.EventRecorder
import com.fenrofen.base.util.AppUtil
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.CustomUiManager
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.DiscountsUtils
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.util.StrUtil
import com.fenrofen.base.wechat.WechatPayManager
import com.fenrofen.sdk.FenrofenSmartSdk
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.PaypalResData
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.callback.IStringResultCallback
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.utils.GsonUtil
import com.fenrofen.sdk.utils.Logger
import com.fenrofen.sdk.utils.SdkCacheUtil
import com.fenrofen.sdk.utils.SdkUtils
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityCloudSelectDevice2Binding
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity
import com.dormelin.weeye.view.activity.cloud.CloudUtils
import com.dormelin.weeye.view.activity.cloud.svm.ShareViewModelProvider
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity
import com.dormelin.weeye.view.adapter.SelectPaymentAdapter
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * 云服务选择设备
 */
class CloudSelectDevice2Activity: BaseActivity() {
    /**
     * Inflated in onCreate before initData and initView run, so every view access in those methods
     * depends on that order.
     */
    private lateinit var binding: ActivityCloudSelectDevice2Binding
    /**
     * Obtained lazily from ShareViewModelProvider for this activity. It holds the package, device,
     * agreement and payment state that nearly every method here reads or writes.
     */
    val viewModel: CloudViewModel2 by lazy {
        ShareViewModelProvider.get(this, CloudViewModel2::class.java)
    }
    /**
     * Created in initDeviceList over itemList. The check state lives in each CameraInfo's isCheck,
     * and getCheckDevice and getCheckCount read it back.
     */
    private lateinit var adapterSelectDevice: SelectDeviceAdapter
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced, which keeps the adapter's reference valid.
     */
    private val itemList: MutableList<CameraInfo> = ArrayList()
    /**
     * Taken from the "BuyServiceType" extra and 0 when absent. Type 2 limits the selection to 3
     * devices.
     */
    private var buyServiceType = 0
    /**
     * The payment bottom dialog. showPayDialog builds a new one each time unless the current one
     * is still showing.
     */
    private var dialog: Dialog? = null
    private var saleId = ""
    /**
     * When above 0, finish records a discount back event for the current package type.
     */
    private var functionType = 0
    private var fromDiscountBanner = false
    private var fromDiscountDialog = false
    /**
     * These three are bound to the views of the latest payment dialog and stay null until the
     * first dialog is built. With cbxUserPolicy null, the checks of the form isChecked == false
     * are false, so no agreement prompt is shown.
     */
    private var tvSymbolDialog: TextView? = null
    private var tvPriceDialog: TextView? = null
    private var cbxUserPolicy: CheckBox? = null
    /**
     * Card payment page on the SDK's API server. initWebView appends the query that selects
     * subscription or one-off mode.
     */
    private var baseUrl =  FenrofenSmartSdk.apiServer + "/html/paypalCardH5/dist/index.html"
    /**
     * Assigned from the payment dialog's layout in showPayDialog. initWebView, initButton and the
     * order callbacks need it to be set first.
     */
    lateinit var webView: WebView
    /**
     * Registered lazily on the first WeChat payment and unregistered in onDestroy.
     */
    private var wechatPayBroadcastReceiver: WechatPayBroadcastReceiver? = null
    var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Holds the thirdOrderId from the WeChat order response. The receiver uses it to capture the
     * order on success or to close it on cancel or failure, then sets it back to "".
     */
    private var wechatOrderId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudSelectDevice2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData must run first, because initView reads servicePackageType, which initData
        // copies from the extras.
        initData()
        initView()
        // Registers this page with CloudUtils. onDestroy removes it again, and the free-trial
        // success path clears all registered pages.
        CloudUtils.addCloudPage(TAG, this)
    }

    override fun initData() {
        super.initData()

        val extras = intent.extras
        if (extras != null) {
            // Missing keys fall back to 0, false or "". The view model's servicePackageType is set
            // here before any package lookup.
            buyServiceType = extras.getInt("BuyServiceType")
            viewModel.servicePackageType = buyServiceType
            functionType = extras.getInt("functionType")
            saleId = extras.getString("saleId")?: ""
            fromDiscountBanner = extras.getBoolean("fromDiscountBanner")
            fromDiscountDialog = extras.getBoolean("fromDiscountDialog")
        }

        // callback is a property declared further down. Property initializers run when the
        // activity is constructed, so it is already set when onCreate reaches this call.
        viewModel.connectGooglePay(this, callback)

        viewModel.initPaymentData(this)

    }

    override fun initView() {
        super.initView()
        title?.text = getString(R.string.cloud_service_bind_select_device)

        // The button stays disabled until the device list arrives and checkDefaultDevice enables
        // it. It also stays disabled if the list comes back empty.
        binding.btnSubscribe.isEnabled = false
        viewModel.resetPayType()

        //十台优惠
        initTenDevicesView()

        //设备列表
        initDeviceList()

        //用户协议
        initUserAgreement()

        // Fills the price area before any device is known; a null package shows "--" and disables
        // the button.
        showSelectedPrice(viewModel.getRealPackageBean())

        //获取设备列表
        var discountsSaleId = ""
        // A sale id is sent with the device query only when discount buying is supported and the
        // discount info has activityType 1. In every other case an empty id is passed.
        if (DiscountsUtils.supportDiscountsBuy(viewModel.servicePackageType)) {
            val discountsInfo = DiscountsUtils.getDiscountsInfo(viewModel.servicePackageType)
            val specialDiscount = discountsInfo != null && discountsInfo.activityType == 1
            if (specialDiscount) {
                discountsSaleId = DiscountsUtils.getDiscountsSaleId(viewModel.servicePackageType)
            }
        }
        showLoading()
        viewModel.getCanBindDeviceList(buyServiceType, discountsSaleId, 0)

        // On success with devices, the list is refilled and a default is checked, and the view
        // model is synced before checkPackage2 runs. Setting selectedDevice, devNum and payType
        // first means the package match uses the new selection. initTenDevicesView runs last
        // because it reads the updated payType. An empty result only shows the empty layout, and a
        // failure shows a toast for the error code.
        viewModel.canBindDeviceData.observe(this) {
            dismissLoading()
            if (it.isSuccess) {
                val list = viewModel.filterDevices(it.data?.deviceList)
                if (list.size > 0) {
                    itemList.clear()
                    itemList.addAll(list)
                    checkDefaultDevice()
                    adapterSelectDevice.notifyDataSetChanged()
                    showSelectDeviceNumber()

                    viewModel.selectedDevice = adapterSelectDevice.getCheckDevice()
                    viewModel.devNum = viewModel.selectedDevice.size
                    viewModel.payType = viewModel.getDefaultPayType()
                    viewModel.checkPackage2()
                    showSelectedPrice(viewModel.getRealPackageBean())
                    initTenDevicesView()
                }else {
                    binding.layoutEmpty.visibility = View.VISIBLE
                }
            } else {
                showErrorToast(it.code)
            }
        }

        // With nothing to bind, tapping the empty view opens an add-device screen. CustomUiManager
        // checks decide which of the two add screens is used.
        binding.layoutEmpty.setOnClickListener {
            //没有可绑定设备的情况下，跳转到添加设备
            if (CustomUiManager.isFenrofen()) {
                val intent = Intent()
                intent.setClass(this@CloudSelectDevice2Activity, AddSeriesTypeActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent()
                if (CustomUiManager.isArentiOldAdd()) {
                    intent.setClass(this@CloudSelectDevice2Activity, AddSeriesTypeByServerActivity::class.java)
                }else {
                    intent.setClass(this@CloudSelectDevice2Activity, AddSeriesTypeActivity::class.java)
                }
                startActivity(intent)
            }
        }

        binding.btnSubscribe.setOnClickListener {
            // Taps in quick succession are dropped, and so is a tap with no device checked.
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            }
            if (adapterSelectDevice.getCheckDevice().size <= 0) {
                return@setOnClickListener
            }

            // A one-off purchase, or a subscription whose agreement box is already ticked, opens
            // the payment dialog at once. Otherwise the agreement prompt runs with type 0, which
            // opens the dialog once the user agrees.
            if (!viewModel.subscribe || binding.cbxUserPolicy.isChecked) {
                showPayDialog()
            }else {
                //提示用户协议
                showPayConfirmDialog(0)
            }
        }
    }

    private fun initDeviceList() {
        adapterSelectDevice = SelectDeviceAdapter(this, itemList)
        adapterSelectDevice.setBuyServiceType(buyServiceType)
        adapterSelectDevice.setItemClickListener(itemClickListener)
        // Only type 2 sets a limit here; other types keep whatever limit the adapter starts with
        // until the ten-device toggle changes it.
        if (buyServiceType == 2) {
            adapterSelectDevice.setMaxSelect(3)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapterSelectDevice

        showSelectDeviceNumber()
    }

    private fun showSelectDeviceNumber() {
        // The label gets the count in parentheses; for 2 checked devices it ends in "(2)".
        // Locale.CHINA fixes the digit format.
        val selectNumber = adapterSelectDevice.getCheckCount()
        val text = String.format(Locale.CHINA, getString(R.string.cloud_service_bind_select_device_num) + "(%d)", selectNumber)
        binding.tvServiceDevice.text = text
    }

    /**
     * 设置默认设备，默认第一个
     */
    private fun checkDefaultDevice() {
        // With no preset camera in the view model, only the first item is checked. Otherwise, only
        // the item whose deviceID equals the preset camera's is checked. The button is enabled by
        // list size alone.
        if (itemList.size > 0) {
            //默认check第一个可以购买的
            if (viewModel.cameraInfo == null) {
                itemList.forEachIndexed { index, info ->
                    if (index == 0) {
                        itemList[0].isCheck = true
                    }else {
                        itemList[index].isCheck = false
                    }
                }
            }else {
                itemList.forEach {
                    it.isCheck = it.deviceID == viewModel.cameraInfo?.deviceID
                }
            }
            binding.btnSubscribe.isEnabled = true
        }else {
            binding.btnSubscribe.isEnabled = false
        }
    }


    private fun initTenDevicesView() {
        // The card is hidden when there is no service info or when no ten-device package matches
        // the current pay type, storage, AI, time, meal and subscribe filters. The first match is
        // the package shown and bought.
        if (viewModel.serviceInfoData.value?.data == null) {
            binding.layoutCloud10.visibility = View.GONE
            return
        }
        val list = CloudUtils.matchServicePackage(viewModel.serviceInfoData.value!!.data!!, viewModel.payType, 10, viewModel.selectedStorageType, viewModel.aiType, viewModel.storageTime,
            viewModel.selectedMealType, viewModel.subscribe
        )
        if (list.isEmpty()) {
            binding.layoutCloud10.visibility = View.GONE
            return
        }
        if (viewModel.showBuyTenDeviceCard) {
            binding.layoutCloud10.visibility = View.VISIBLE
        }else {
            binding.layoutCloud10.visibility = View.GONE
        }
        // Each call turns ten-device mode off and resets the icon, and the Boolean in the view's
        // tag holds the toggle state. This matters because the method runs again after every
        // device-list load.
        viewModel.isBuyTenDevice = false
        val bean = list[0]
        showTenDevicesPrice(bean)
        binding.ivTenDevicesCheck.tag = false
        binding.ivTenDevicesCheck.setImageResource(R.drawable.ic_mode_select)
        binding.ivTenDevicesCheck.setOnClickListener {
            if (binding.ivTenDevicesCheck.tag == true) {
                binding.ivTenDevicesCheck.tag = false
                viewModel.isBuyTenDevice = false
                binding.ivTenDevicesCheck.setImageResource(R.drawable.ic_mode_select)
                checkDefaultDevice()
                // Leaving ten-device mode sets the selection limit back to the type's own: 3 for
                // service type 2, else 5.
                adapterSelectDevice.setMaxSelect(if (buyServiceType == 2) 3 else 5)
                adapterSelectDevice.notifyDataSetChanged()
                showSelectDeviceNumber()
                viewModel.selectedDevice = adapterSelectDevice.getCheckDevice()
                viewModel.devNum = viewModel.selectedDevice.size
                viewModel.payType = viewModel.getDefaultPayType()
                viewModel.checkPackage2()
                showSelectedPrice(viewModel.getRealPackageBean())
            }else {
                // The confirmation text names at most 10 devices. With 14 devices it says 10, and
                // with 6 it says 6.
                val maxCount = if (itemList.size > 10) 10 else itemList.size
                val title = ""
                val content = String.format(Locale.CHINA, getString(R.string.service_confirm_subscribe_devices), maxCount.toString())
                val btnLeft = ""
                val btnRight = ""
                DialogUtils.showConfirmDialog5(this@CloudSelectDevice2Activity, title, content, btnLeft, btnRight, { di, which ->
                    di?.dismiss()
                    // Agreeing turns ten-device mode on. It checks up to 10 items, enables every
                    // device in the adapter, raises the limit to 10 and enables the button.
                    binding.ivTenDevicesCheck.tag = true
                    viewModel.isBuyTenDevice = true
                    binding.ivTenDevicesCheck.setImageResource(R.drawable.ic_mode_selected)
                    // Only the first 10 items are checked. Items past index 9 are unchecked.
                    itemList.forEachIndexed { index, info ->
                        if (index < 10) {
                            info.isCheck = true
                        } else {
                            info.isCheck = false
                        }
                    }
                    adapterSelectDevice.enableAllDevice()
                    adapterSelectDevice.setMaxSelect(10)
                    adapterSelectDevice.notifyDataSetChanged()
                    showSelectDeviceNumber()
                    binding.btnSubscribe.isEnabled = true

                    // The price shown is the matched ten-device package, taken directly from the
                    // list rather than from getRealPackageBean.
                    viewModel.selectedDevice = adapterSelectDevice.getCheckDevice()
                    viewModel.payType = viewModel.getDefaultPayType()
                    viewModel.checkPackage2()
                    showSelectedPrice(bean)
                }, { di, which ->
                    di?.dismiss()
                })
            }
        }
    }

    /**
     * Builds symbol + money + unit and styles only the part before the first "/" in bold, at 16sp,
     * in the main font colour. For a string like "¥30/month", only "¥30" is styled.
     */
    private fun showTenDevicesPrice(bean: ServicePackageBean) {
        val payUnit = CloudUtils.getPayUnit(this@CloudSelectDevice2Activity, bean)
        val priceStr = bean.currencySymbol + CloudUtils.getPayMoney(bean) + payUnit
        val style = SpannableStringBuilder(priceStr)
        style.setSpan(StyleSpan(Typeface.BOLD), 0, priceStr.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        style.setSpan(AbsoluteSizeSpan(DisplayUtil.sp2px(this@CloudSelectDevice2Activity, 16f)), 0, priceStr.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        style.setSpan(ForegroundColorSpan(resources.getColor(R.color.font_main)), 0, priceStr.indexOf("/"), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvPricePayTen.text = style
        // The struck-through comparison price is shown only when CloudUtils returns a non-empty
        // compare amount.
        if (CloudUtils.getCompareMoney(bean) != "") {
            val priceCompareStr = bean.currencySymbol + CloudUtils.getCompareMoney(bean) + payUnit
            val style2 = SpannableStringBuilder(priceCompareStr)
            style2.setSpan(StrikethroughSpan(), 0, priceCompareStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.tvPriceCompareTen.text = style2
            binding.tvPriceCompareTen.visibility = View.VISIBLE
        }else {
            binding.tvPriceCompareTen.visibility = View.GONE
        }
    }

    private fun showSelectedPrice(bean: ServicePackageBean?) {
        // With no matching package, the button is disabled and both price fields show "--".
        if (bean == null) {
            binding.btnSubscribe.isEnabled = false
            binding.tvPriceDiscount.text = "--"
            binding.tvPrice.text = "--"
            return
        }
        val payUnit = CloudUtils.getPayUnit(this@CloudSelectDevice2Activity, bean)
        val priceStr = bean.currencySymbol + CloudUtils.getPayMoney(bean) + payUnit
        val style = SpannableStringBuilder(priceStr)
        val start = 0
        val end = priceStr.indexOf("/")
        style.setSpan(StyleSpan(Typeface.BOLD), start,end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        style.setSpan(AbsoluteSizeSpan(DisplayUtil.sp2px(this@CloudSelectDevice2Activity, 16f)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        style.setSpan(ForegroundColorSpan(resources.getColor(R.color.font_main)), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvPrice.text = style
        // The discount row appears for a compare price or a free trial. It shows either the
        // free-trial text or money minus discountMoney; for money 30 and discountMoney 5 that is
        // the symbol, 25 and the unit.
        if (StrUtil.isNotNull(CloudUtils.getCompareMoney(bean)) || CloudUtils.isFreeTrial(bean)){
            binding.layoutDiscount.visibility = View.VISIBLE
            val text = if (CloudUtils.isFreeTrial(bean)) CommonUtils.getFreeTrialStr(this@CloudSelectDevice2Activity, bean) else bean.currencySymbol + bean.money.subtract(bean.discountMoney) + payUnit
            binding.tvPriceDiscount.text = text
        }else {
            binding.layoutDiscount.visibility = View.GONE
        }

        // Packages for 10 devices get a fixed label instead of the formatted package description.
        if (bean.bindDeviceNum == 10) {
            binding.tvPackageInfo.text = getString(R.string.service_ten_devices_package)
        }else {
            val packageInfo = CommonUtils.formatPackageInfo(this, bean)
            binding.tvPackageInfo.text = packageInfo
        }
    }


    private fun trialDiscounts(saleId: String, deviceList: List<CameraInfo>) {
        showLoading()
        FenrofenUser.getInstance().trialDiscounts(saleId, deviceList, object : IStringResultCallback {
            override fun onError(errorCode: Int, errorMsg: String?) {
                dismissLoading()
                showToast(CommonUtils.getRequestDesc(this@CloudSelectDevice2Activity, errorCode))
            }
            override fun onSuccess(result: String?) {
                dismissLoading()
                var serverTime = 0
                var mealType = ""
                try {
                    val jsonObject = BaseJSONObject(result!!)
                    jsonObject.optBaseJSONObject("result")?.let {
                        serverTime = it.optInt("serverTime")
                        mealType = it.optString("mealType")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    mealType = ""
                }
                var serverTimeStr = CommonUtils.formatServerTime(this@CloudSelectDevice2Activity, serverTime, mealType)
                showTrialDialog(serverTimeStr)
            }
        })
    }

    @SuppressLint("StringFormatInvalid")
    private fun showTrialDialog(time: String) {
        val title = getString(R.string.traffic_get_success)
        val content = String.format(getString(R.string.com_discount_free_get_dialog_content), time)
        val btnSure = getString(R.string.com_i_see)
        DialogUtils.showConfirmDialog4(this@CloudSelectDevice2Activity, title, content, btnSure) { di, which ->
            di?.dismiss()
            finish()
        }
    }

    override fun finish() {
        // Overriding finish means every exit path, payment success included, records the discount
        // back event when functionType is above 0.
        if (functionType > 0)
            EventRecorder.recordDiscountDeviceBack(viewModel.servicePackageType)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1000) {
            binding.btnSubscribe.isEnabled = false
            adapterSelectDevice.notifyDataSetChanged()
        }
    }

    private fun showPayDialog() {
        // Returns early while a dialog is still showing, so repeated calls never stack two payment
        // sheets.
        if (dialog != null && dialog!!.isShowing) {
            return
        }

        // Each dialog has a fresh WebView, so the card page counts as not loaded until it reports
        // buttonInit again.
        viewModel.webInit = false
        dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        dialog?.setContentView(R.layout.dialog_select_payment_new)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()

        tvSymbolDialog = dialog?.findViewById(R.id.tvSymbolDialog)
        tvPriceDialog = dialog?.findViewById(R.id.tvPriceDialog)
        val ivClose = dialog?.findViewById<ImageView>(R.id.iv_close)
        val btnPayDialog = dialog?.findViewById<TextView>(R.id.btnPayDialog)
        val recyclerViewPayment = dialog?.findViewById<RecyclerView>(R.id.recyclerViewPayment)
        val layoutUserPolicy = dialog?.findViewById<View>(R.id.layout_user_policy)
        cbxUserPolicy = dialog?.findViewById(R.id.cbx_user_policy)
        val tvUserPolicy = dialog?.findViewById<TextView>(R.id.tv_user_policy)
        // The agreement row appears only for subscriptions. Ticking it in the dialog also updates
        // the view model and the page's own checkbox.
        if (viewModel.subscribe) {
            layoutUserPolicy?.visibility = View.VISIBLE
            cbxUserPolicy?.isChecked = viewModel.isCheckAgreement
            cbxUserPolicy?.setOnCheckedChangeListener { compoundButton, b ->
                if (compoundButton.isEnabled) {
                    viewModel.isCheckAgreement = b
                    binding.cbxUserPolicy.isChecked = b
                }
            }
            initAgreementText2(tvUserPolicy!!)
        }else {
            layoutUserPolicy?.visibility = View.GONE
        }
        // From here on, webView refers to this dialog's view, which replaces any earlier dialog's.
        webView = dialog!!.findViewById<WebView>(R.id.web_view)

        val adapterPayment = SelectPaymentAdapter(this, viewModel.itemList)
        recyclerViewPayment?.adapter = adapterPayment
        recyclerViewPayment?.layoutManager = LinearLayoutManager(this)
        adapterPayment.checkItem(viewModel.selectedPaymentPosition)
        // A tap on a payment method stores its position and type, remembers the type for the next
        // dialog and recomputes the package. For the CREDIT_CARD tag, the card page is shown, and
        // it is loaded only when it has not yet reported ready. Any other tag hides the page.
        adapterPayment.setItemClickListener { position ->
            Log.i("tag", "setItemClickListener--")
            viewModel.selectedPaymentPosition = position
            viewModel.payType = viewModel.itemList[position].type
            viewModel.rememberPayType = viewModel.itemList[position].type
            viewModel.checkPackage2()
            if (viewModel.itemList[position].tag == "CREDIT_CARD") {
                viewModel.payTag = "CREDIT_CARD"
                if (viewModel.webInit) {
                    webView.visibility = View.VISIBLE
                }else {
                    showLoading()
                    webView.visibility = View.VISIBLE
                    initWebView()
                }
            }else {
                viewModel.payTag = ""
                webView.visibility = View.GONE
            }
        }

        ivClose?.setOnClickListener {
            dialog?.dismiss()
        }

        // The remembered method is restored before the price is computed. A free trial shows 0.00,
        // and the pay button stays disabled while the price is "--".
        viewModel.payType = viewModel.rememberPayType
        viewModel.checkPackage2()
        tvSymbolDialog?.text = viewModel.currencySymbol
        tvPriceDialog?.text = if (viewModel.isFreeTrial) "0.00" else viewModel.currentPrice
        btnPayDialog?.isEnabled = viewModel.currentPrice != "--"
        // These observers are attached each time the dialog is built, in place of the earlier
        // dialog's. They update the dialog views found by the latest showPayDialog call.
        viewModel.currentPackageBeanData.removeObservers(this)
        viewModel.currentPackageBeanData.observe(this) {
            tvSymbolDialog?.text = viewModel.currencySymbol
            tvPriceDialog?.text = if (viewModel.isFreeTrial) "0.00" else viewModel.currentPrice
            btnPayDialog?.isEnabled = viewModel.currentPrice != "--"

        }

        viewModel.createOrderData.removeObservers(this)
        // A null value is skipped. After each result the value is set back to null, because
        // LiveData hands its current value to any new observer and the next dialog would otherwise
        // replay an old order.
        viewModel.createOrderData.observe(this) {
            if (it != null) {
                dismissLoading()
                if (it.isSuccess) {
                    // Type 7 passes the order's WeChat fields to WechatPayManager, and the
                    // broadcast receiver handles the outcome. Types 2 and 6 with an http URL open
                    // the checkout activity through launcher, and its result comes back in
                    // dealPayResult. The start-pay event is recorded for every successful order
                    // response.
                    if (viewModel.payType == 7) {
                        WechatPayManager.init(this)

                        val jsonObject = BaseJSONObject(it.data)
                        wechatOrderId = jsonObject.optString("thirdOrderId")
                        val partnerId = jsonObject.optString("partnerId")
                        val prepayId = jsonObject.optString("prepayId")
                        val nonceStr = jsonObject.optString("noncestr")
                        val timeStamp = jsonObject.optLong("timeStamp")
                        val sign = jsonObject.optString("sign")
                        WechatPayManager.toWechatPay(partnerId, prepayId, nonceStr, timeStamp, sign)
                    }else if ((viewModel.payType == 2 || viewModel.payType == 6)
                        && !TextUtils.isEmpty(it.data)) {
                        if (it.data!!.startsWith("http")) {
                            val intent = Intent(this, PaypalCheckoutActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("url", it.data)
                            bundle.putInt("payType", viewModel.payType)
                            val subscribe = (viewModel.getRealPackageBean() != null && viewModel.getRealPackageBean()!!.isSubscribe)
                            bundle.putBoolean("subscribe", subscribe)
                            bundle.putInt("servicePackageType", viewModel.servicePackageType)
                            bundle.putString("saleId", viewModel.getSaleId())
                            bundle.putString("saleCouponId", viewModel.saleCouponId)
                            intent.putExtras(bundle)
                            launcher.launch(intent)
                        }
                    }

                    EventRecorder.recordStartPay(CommonUtils.formatDeviceId(viewModel.idList), "", viewModel.getRealPackageBean()?.id, viewModel.payType)
                }else {
                    // Error code 1241 with type 2 shows its own message. Every other failure shows
                    // the generic create-order failure message.
                    if (viewModel.payType == 2 && it.code == 1241) {
                        showToast(R.string.error_1241)
                    }else {
                        showToast(R.string.apple_pay_create_order_failed)
                    }
                }
                viewModel.createOrderData.value = null
            }
        }
        btnPayDialog?.setOnClickListener {
            if (NoDoubleClickUtil.isDoubleClick()) {
                return@setOnClickListener
            }
            // An unticked subscription agreement runs the prompt with type 1, which continues to
            // dealPayBtnClick after the user agrees.
            if (viewModel.subscribe && cbxUserPolicy?.isChecked == false) {
                showPayConfirmDialog(1)
                return@setOnClickListener
            }

            dealPayBtnClick()
        }

        // Places the dialog at the bottom at full width with wrapped height, and applies the
        // mystyle animation.
        val dialogWindow = dialog!!.window
        val windowParams = dialogWindow!!.attributes
        windowParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.y = 0
        dialogWindow.attributes = windowParams
        dialogWindow.setWindowAnimations(R.style.mystyle)
        // When the remembered method is the card page, it starts loading as soon as the dialog
        // opens rather than waiting for a tap.
        if (viewModel.payType == 2 && viewModel.payTag == "CREDIT_CARD") {
            showLoading()
            initWebView()
        }
    }

    private fun dealPayBtnClick() {
        // Type 1 hands the order to CloudPayNewActivity with request code 40, passing devices,
        // package, price and sale id, and records the order event. The dialog closes in each
        // branch that starts a payment.
        if (viewModel.payType == 1) {
            val intent = Intent()
            intent.setClass(this@CloudSelectDevice2Activity, CloudPayNewActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("CameraInfo", viewModel.cameraInfo)
            bundle.putStringArrayList("deviceIdList", viewModel.idList as ArrayList<String>)
            bundle.putString("packageId", viewModel.getRealPackageBean()?.id.toString())
            bundle.putString("deviceId", viewModel.cameraInfo?.deviceID)
            bundle.putString("uuid", viewModel.uuid)
            bundle.putInt("quantity", 1)
            bundle.putString("money", viewModel.currentPrice)
            bundle.putInt("servicePackageType", viewModel.servicePackageType)
            bundle.putInt("bindDeviceNum", viewModel.getRealPackageBean()?.bindDeviceNum ?: 1)
            bundle.putString("currencySymbol", viewModel.getRealPackageBean()?.currencySymbol ?: "")
            bundle.putInt("PayType", 1)
            bundle.putInt("newSuccess", 1)
            bundle.putString("saleId", viewModel.getSaleId())
            intent.putExtras(bundle)
            EventRecorder.recordActionPayCloudStorageOrder("alipay", viewModel.getRealPackageBean()?.id.toString() + "--" + (viewModel.getRealPackageBean()?.currencySymbol
                ?: "") + viewModel.currentPrice, (viewModel.getRealPackageBean()?.bindDeviceNum
                ?: 1).toString(), "unknown")
            startActivityForResult(intent, 40)
            dialog?.dismiss()
        }else if (viewModel.payType == 2) {
            // For type 2 with the card page selected, nothing happens here, because the WebView
            // page drives that payment through NativeBridge.
            if (viewModel.payTag != "CREDIT_CARD") {
                showLoading()
                viewModel.createPaymentOrder()
                dialog?.dismiss()
            }
        }else if (viewModel.payType == 3) {
            // Type 3 stops with the subscription-exists toast when the package is a subscription
            // with subState 1. Otherwise it queries and launches Google billing, and the purchase
            // result arrives in callback.
            if (viewModel.getRealPackageBean() != null && viewModel.getRealPackageBean()!!.isSubscribe && viewModel.getRealPackageBean()?.subState == 1) {
                showToast(getString(R.string.apple_pay_subscription_exist))
                return
            }
            showLoading()
            viewModel.queryAndLaunchGooglePay(this, launchBillingCallback)
            dialog?.dismiss()
        }else if (viewModel.payType == 6) {
            showLoading()
            viewModel.createPaymentOrder()
            dialog?.dismiss()
        }else if (viewModel.payType == 7) {
            showLoading()
            // The receiver is registered before the order is created, so the WeChat result
            // broadcast has a listener when it arrives.
            initWechatPayBroadcastReceiver()
            viewModel.createPaymentOrder()
            dialog?.dismiss()
        }
    }

    private fun initUserAgreement() {
        //隐私协议
        initAgreementText()
        observeGetUrl()

        //服务条款
        initAgreementText2(binding.tvUserPolicy)

        // Subscriptions show the agreement checkbox row and hide the privacy link. One-off
        // purchases do the opposite.
        if (viewModel.subscribe) {
            binding.layoutUserPolicy.visibility = View.VISIBLE
            binding.tvPrivacyAgreement.visibility = View.GONE
        }else {
            binding.layoutUserPolicy.visibility = View.GONE
            binding.tvPrivacyAgreement.visibility = View.VISIBLE
        }
    }

    private fun initAgreementText() {
        binding.tvPrivacyAgreement.setOnClickListener { view: View? ->
            val channel = CommonUtils.getStringMateData("APP_STORE_CHANNEL", this)
            // The page depends on the package type, the APP_STORE_CHANNEL metadata, the language
            // and the app name. Type 1 opens a full server URL, and other types pass a file name
            // to CommonWebViewActivity.
            if (viewModel.servicePackageType == 1) {
                CommonWebViewActivity.createWebView(this, if (channel == "google") FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_en.html" else if (SdkUtils.getLangType(this) == "zh") FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_cn.html" else FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_en.html", resources.getString(R.string.device_cloud_storage_desc_key), 1)
            } else {
                CommonWebViewActivity.createWebView(this, if ("Arenti" == AppUtil.getAppName(this)) "arenti_cloudedge_storage_server.html" else if (channel == "google" || SdkUtils.getLangType(this) != "zh") "cloudedge_storage_server_en.html" else "cloudedge_storage_server_zh.html", resources.getString(R.string.device_cloud_storage_desc_key), 0)
            }
        }
    }

    private fun showPayConfirmDialog(type: Int) {
        DialogUtils.showConfirmUserPolicyDialog(
            this@CloudSelectDevice2Activity,
            getString(R.string.com_confirmation_agreement),
            getString(R.string.user_automatic_deduction_protocol),
            getString(R.string.com_agree_pay)
        , { dialog, which ->
            dialog?.dismiss()
            // Agreeing ticks the view model flag and both checkboxes, then continues by type: 0
            // opens the payment dialog, 1 runs the pay button action, and 2 creates the card
            // order.
            viewModel.isCheckAgreement = true
            binding.cbxUserPolicy.isChecked = true
            cbxUserPolicy?.isChecked = true

            when(type) {
                0 -> {
                    showPayDialog()
                }
                1 -> {
                    dealPayBtnClick()
                }
                2 -> {
                    createCreditCardOrder()
                }
            }

        }, { dialog, which ->
            dialog?.dismiss()
            // Declining during a card order reloads the card page behind a loading indicator. The
            // last lambda gives the prompt's own text view the same linked agreement text.
            if (type == 2) {
                showLoading()
                initWebView()
            }

        }, { tv ->
            initAgreementText2(tv[0] as TextView)
        })

    }

    private fun initAgreementText2(tvUserPolicy: TextView) {
        // This rebinds the page checkbox listener on each call. Changes are written to the view
        // model only while the box is enabled.
        binding.cbxUserPolicy.isChecked = viewModel.isCheckAgreement
        binding.cbxUserPolicy.setOnCheckedChangeListener { compoundButton, b ->
            if (compoundButton.isEnabled) {
                viewModel.isCheckAgreement = b
            }
        }
        val protocolStyle = ForegroundColorSpan(ContextCompat.getColor(this, R.color.font_light))
        val userAgreementStyle = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_main))
        val userAgreementClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showLoading()
                viewModel.getUserAgreement()
            }
        }

        val deductionClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CloudUtils.jumpToAgreement(this@CloudSelectDevice2Activity)
            }
        }

        val userAgreementStr = "《" + getString(R.string.com_user_agreement) + "》"
        val deductionStr = "《" + getString(R.string.com_deduction_agreement) + "》"
        val protocolStr =  String.format(getString(R.string.user_automatic_deduction_protocol), userAgreementStr, deductionStr)
        // The formatted text is split around the two bracketed link strings. For "A《U》B《D》",
        // splitting on 《U》 gives ["A", "B《D》"], and splitting the second part on 《D》 gives "B".
        // When 《U》 ends the text, dropLastWhile leaves one part, so that part is split on 《D》
        // instead. Either way, the builder emits text, the user-agreement link, text and then the
        // deduction link.
        val splitAgreement = protocolStr.split(userAgreementStr.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var str1 = splitAgreement[0]
        var str2 :String
        val builder = SpannableStringBuilder()
        if (splitAgreement.size == 1) {
            val splitDeduction = splitAgreement[0].split(deductionStr.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            str1 = splitDeduction[0]
            str2 = splitDeduction[1]
        }else {
            val splitDeduction = splitAgreement[1].split(deductionStr.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            str2 = splitDeduction[0]
        }
        setSpan(builder, str1, protocolStyle)
        setSpan(builder, userAgreementStr, userAgreementStyle, userAgreementClick)
        setSpan(builder, str2, protocolStyle)
        setSpan(builder, deductionStr, userAgreementStyle, deductionClick)
        tvUserPolicy.movementMethod = LinkMovementMethod.getInstance()
        tvUserPolicy.text = builder
    }

    private fun observeGetUrl() {
        // A null value is the cleared state and is ignored. After handling a URL the value is
        // posted back to null, so a later observer or tap does not open the page again. An empty
        // URL only closes the loading indicator.
        viewModel.userAgreementData.observe(this) { url ->
            if (url == null) {
                return@observe
            }
            dismissLoading()
            if (!TextUtils.isEmpty(url)) {
                CommonWebViewActivity.createWebView(this, url, getString(R.string.com_user_agreement), 1)
            }
            viewModel.userAgreementData.postValue(null)
        }
    }

    private fun setSpan(sb: SpannableStringBuilder, str: String, vararg spans: Any) {
        // Appends str and covers exactly its range with every span given. With "abc" already in
        // the builder, a 3-character str gets spans from 3 to 6. EXCLUSIVE_EXCLUSIVE keeps text
        // appended later from taking on those spans.
        val start = sb.toString().length
        val end = start + str.length
        sb.append(str)
        for (span in spans) {
            sb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private val itemClickListener = object : SelectDeviceAdapter.ItemClickListener {
        // Runs after the adapter toggles a device. It repeats the list-load sequence: refresh the
        // count and button, sync selectedDevice, devNum and payType, recompute, then show the
        // price.
        override fun onClick(position: Int, cameraInfo: CameraInfo) {
            showSelectDeviceNumber()
            binding.btnSubscribe.isEnabled = adapterSelectDevice.getCheckCount() > 0

            viewModel.selectedDevice = adapterSelectDevice.getCheckDevice()
            viewModel.devNum = viewModel.selectedDevice.size
            viewModel.payType = viewModel.getDefaultPayType()
            viewModel.checkPackage2()
            //显示价格
            showSelectedPrice(viewModel.getRealPackageBean())
        }
    }

    private fun showYooMoneyDialog() {
        val adapterPayment = SelectYooMoneyAdapter(this, viewModel.yooMoneyList)
        adapterPayment.setItemClickListener { position ->
            viewModel.yooPayType = viewModel.yooMoneyList[position].tag
        }

        DialogUtils.showYooMoneyDialog(
            this@CloudSelectDevice2Activity,
            adapterPayment, object : DialogUtils.OnClickListener {
                override fun onClick(dialog: DialogInterface?, vararg strings: String) {
                    showLoading()
                    viewModel.createPaymentOrder()
                    dialog?.dismiss()
                }
            })
    }

    private val launchBillingCallback = object : LaunchBillingCallback {
        // Both outcomes only clear the loading indicator. The purchase result itself arrives
        // through callback.
        override fun onSuccess() {
            dismissLoading()
        }

        override fun onFailed(code: Int) {
            dismissLoading()
        }

    }

    private val callback: GooglePayCallback = object : GooglePayCallback {
        override fun onPurchasesUpdated(googlePurchasesState: GooglePurchasesState?, googlePurchase: GooglePurchase) {
            // PURCHASED and UNSPECIFIED_STATE both hand the purchase to the view model behind a
            // loading indicator. A cancel, OTHERS or a null state shows a toast.
            when (googlePurchasesState) {
                GooglePurchasesState.PURCHASED -> {

                    showLoading()
                    viewModel.handlePurchase(googlePurchase)
                }
                GooglePurchasesState.USER_CANCELED -> {
                    showToast(getString(R.string.apple_pay_payment_cancelled))
                }
                GooglePurchasesState.OTHERS -> {
                    showToast(getString(R.string.apple_pay_payment_failed))
                }
                GooglePurchasesState.PENDING -> {

                    showToast("Purchase.PurchaseState.PENDING")
                }
                GooglePurchasesState.UNSPECIFIED_STATE -> {

                    showLoading()
                    viewModel.handlePurchase(googlePurchase)
                }
                null -> {
                    showToast(getString(R.string.apple_pay_payment_failed))
                }
            }

        }

        override fun onPaySuccess() {

            dismissLoading()
            // Stores the billing manager's order number, then reuses the shared success flow with
            // an empty bundle.
            viewModel.currentOrderNum = GooglePayManager.getInstance().currentOrderNum

            val bundle = Bundle()
            paySuccess(bundle)
        }

        override fun onPayFailed(type: Int) {
            dismissLoading()
            val content = getString(R.string.apple_pay_payment_failed)
            DialogUtils.showConfirmDialog(this@CloudSelectDevice2Activity, content) { dialog, which -> dialog.dismiss() }
            EventRecorder.recordPayFailed(CommonUtils.formatDeviceId(viewModel.idList), "", viewModel.getRealPackageBean()?.productId, viewModel.payType, type)
        }

        override fun onCreateOrderFailed(errorCode: Int, errorMsg: String) {
            dismissLoading()
            val content: String
            // Code 1203 shows the subscription-exists message and 1243 its own error string. Any
            // other code shows the generic create-order failure.
            when (errorCode) {
                1203 -> {
                    content = getString(R.string.apple_pay_subscription_exist)
                }
                1243 -> {
                    content = getString(R.string.error_1243)
                }
                else -> {
                    content = getString(R.string.apple_pay_create_order_failed)
                }
            }
            DialogUtils.showConfirmDialog(this@CloudSelectDevice2Activity, content) { dialog, which -> dialog.dismiss() }
        }

        override fun onRecovered(statusCode: Int) {
            dismissLoading()
            // Runs on the UI thread. Codes 1208 and 1209 pick the message, and closing the dialog
            // sends the exit broadcast with msgId 1.
            runOnUiThread {
                var content = ""
                when (statusCode) {
                    1208 -> {
                        content = getString(R.string.pay_subscription_valid_period)
                    }
                    1209 -> {
                        content = getString(R.string.pay_subscription_restored)
                    }
                }
                DialogUtils.showConfirmDialog(this@CloudSelectDevice2Activity, content) { dialog, which ->
                    dialog.dismiss()
                    //发送退出应用广播
                    val intent = Intent()
                    intent.putExtra("msgId", 1)
                    intent.action = "com.fenrofen.test.exit_app"
                    sendBroadcast(intent)
                }
            }
        }
    }

    /**
     * Registered while the activity is constructed, as the Activity Result API requires before the
     * activity starts. The result's extras are passed on as the bundle, so they reach the success
     * page too.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK && it.data != null) {
            val extras = it.data!!.extras
            if (extras != null) {
                dealPayResult(extras, extras.getInt("code"), extras.getString("msg"))
            }
        }
    }

    private fun dealPayResult(bundle: Bundle, code: Int, msg: String?) {
        // Codes 1001 and 1213 count as success, and msg is stored as the order number. Code 1212
        // shows the review notice, and for type 6 "Paypal" in that notice is replaced
        // case-insensitively. Codes 1240 and 1242 have their own strings, and anything else shows
        // the generic failure.
        if (code == 1001 || code == 1213) {
            // 1001-购买成功
            viewModel.currentOrderNum = msg
            paySuccess(bundle)
        } else {
            val content: String = if (code == 1212) {
                var content = getString(R.string.pay_paypal_review)
                if (viewModel.payType == 6) {
                    content = content.replace("Paypal", "yooMoney", true)
                }
                content
            }else if (code == 1240) {
                getString(R.string.error_1240)
            }else if (code == 1242) {
                getString(R.string.error_1242)
            }else {
                getString(R.string.apple_pay_payment_failed)
            }
            DialogUtils.showConfirmDialog(this@CloudSelectDevice2Activity, content) { dialog, which -> dialog.dismiss() }
            EventRecorder.recordPayFailed(CommonUtils.formatDeviceId(viewModel.idList), "", viewModel.getRealPackageBean()?.id, viewModel.payType, code)
        }

        // The result event is recorded for every code, always with the "paypal" label.
        EventRecorder.recordActionPayResultCloudStorage("$code $msg", "paypal")
    }

    private fun paySuccess(bundle: Bundle) {
        // Timer(true) runs the refresh task at once on a daemon thread, so it does not keep the
        // process alive.
        Timer(true).schedule(RefreshDevicesTask(this), 0)
        // This can be reached from SDK and billing callbacks, so the UI work is posted with
        // runOnUiThread. Type 2 shows a success dialog; with a preset camera whose evt2 is above
        // 0, a standard card and repurchaseCloudType 0, it returns the intent as this activity's
        // result. Otherwise it opens the success page. Both finish this page.
        if (viewModel.servicePackageType == 2) {
            runOnUiThread {
                val title = if (viewModel.subscribe) getString(R.string.com_subscription_successful) else getString(R.string.com_pay_success)
                var msg = getString(R.string.com_traffic_pay_success_tip)
                if (viewModel.cloudType == 1) {
                    msg = (getString(R.string.com_traffic_pay_success_tip) + "\n"
                            + getString(R.string.com_traffic_pay_success_tip_cloud_effective_info))
                }

                DialogUtils.showPay4gSuccessDialog(this@CloudSelectDevice2Activity, title, msg) { dialog, which ->
                    dialog.dismiss()
                    bundle.putInt("servicePackageType", viewModel.servicePackageType)
                    bundle.putBoolean("openVideo", true)
                    val intent = Intent(this@CloudSelectDevice2Activity, CloudPaySuccessNewActivity::class.java)
                    intent.putExtras(bundle)

                    if (viewModel.cameraInfo != null && viewModel.cameraInfo!!.evt2 > 0 &&
                        SdkCacheUtil.getInstance().isStandardCard(viewModel.cameraInfo?.deviceID) && viewModel.repurchaseCloudType == 0) {
                        //直接返回结果并退出当前页面
                        setResult(RESULT_OK, intent)
                        finish()
                    }else {
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }else {
            runOnUiThread {
                // For type 1, the AI flag is set, and uploads are enabled when the preset camera
                // has evt2 above 0 and a cloudStatus other than 3.
                if (viewModel.servicePackageType == 1) {
                    CommonUtils.buyAi = true

                    if (viewModel.cameraInfo != null && viewModel.cameraInfo!!.evt2 > 0 &&
                        viewModel.cameraInfo!!.cloudStatus != 3) {
                        viewModel.setUploadVideoEnable(true)
                    }
                }

                // A free trial closes this page after 5000 ms and shows a tip with the trial
                // quantity. Confirming the tip opens the service list and clears the registered
                // cloud pages. Paid packages go to the success page.
                if (CloudUtils.isFreeTrial(viewModel.getRealPackageBean())) {
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            runOnUiThread { finish() }
                        }
                    }, 5000)

                    val quantity = CommonUtils.getQuantity(viewModel.getRealPackageBean()?.freeMealType, viewModel.getRealPackageBean()?.freeMealQuantity)
                    val tip = java.lang.String.format(Locale.CHINA, getString(R.string.service_free_trial_7_days_cloud_ai_get_success), quantity.toString())
                    DialogUtils.showConfirmDialog4_1(this@CloudSelectDevice2Activity, getString(R.string.traffic_get_success), tip, "") { dialog, which ->
                        dialog?.dismiss()
                        val intent = Intent()
                        intent.setClass(this@CloudSelectDevice2Activity, CloudServiceListActivity::class.java)
                        startActivity(intent)
                        CloudUtils.clearCloudPage()
                    }

                }else {
                    bundle.putInt("servicePackageType", viewModel.servicePackageType)
                    val intent = Intent(this@CloudSelectDevice2Activity, CloudPaySuccessNewActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                    finish()
                }

            }
        }

        // Runs for every package type, after the UI work has been posted.
        if (viewModel.fromDiscountDialog) {
            EventRecorder.recordShowDiscountDialog(2)
        }else if (viewModel.fromDiscountBanner) {
            EventRecorder.recordDiscountBannerStatus(2)
        }
    }



    /**
     * The WebView calls this on a background thread, not the main thread. context must be this
     * activity, because each branch casts it; initWebView passes this. The message type picks the
     * action: buttonInit shows the button strip, createOrder and createSubscription create the
     * order, capture captures with the token, and cancel or error shows a toast and closes the
     * dialog. Unknown types are ignored.
     */
    class NativeBridge(val context: Context) {
        @JavascriptInterface
        fun NativeAndroidBridgePaypalCallback(resData: String) {
            Logger.i("tag", "--->WebView--NativeAndroidBridgePaypalCallback--resData：$resData")
            val data = GsonUtil.fromJson(resData, PaypalResData::class.java)
            if (data.type == "buttonInit") {
                (context as CloudSelectDevice2Activity).initButton(true, false)
            }else if (data.type == "createOrder") {
                (context as CloudSelectDevice2Activity).createCreditCardOrder()
            }else if (data.type == "createSubscription") {
                (context as CloudSelectDevice2Activity).createCreditCardOrder()
            }else if (data.type == "capture") {
                (context as CloudSelectDevice2Activity).captureCreditCardOrder(data.token)
            }else if (data.type == "cancel") {
                CommonUtils.showToast(context.getString(R.string.com_cancel))
                (context as CloudSelectDevice2Activity).closeDialog()
            }else if (data.type == "error") {
                CommonUtils.showToast(context.getString(R.string.toast_fail))
                (context as CloudSelectDevice2Activity).closeDialog()
            }
        }

    }

    inner class WechatPayBroadcastReceiver : BroadcastReceiver() {
        /**
         * Code 0 captures the stored WeChat order. Code -2 is treated as a cancel, and any other
         * code as a failure; both close the order on the server and clear the stored id.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if ("fenrofen.user.wechart.pay" == intent.action) {
                val extras = intent.extras
                if (extras != null) {
                    val code = extras.getInt("code", 0)
                    when (code) {
                        0 -> {
                            captureCreditCardOrder(wechatOrderId)
                        }
                        -2 -> {
                            CommonUtils.showToast(context.getString(R.string.com_cancel))
                            viewModel.closeOrder(wechatOrderId)
                            wechatOrderId = ""
                        }
                        else -> {
                            CommonUtils.showToast(context.getString(R.string.toast_fail))
                            viewModel.closeOrder(wechatOrderId)
                            wechatOrderId = ""
                        }
                    }
                }
            }
        }
    }

    private fun initWebView() {
        // A transparent background lets the dialog show through until initButton switches to full
        // mode.
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.background.alpha = 0
        webView.webViewClient = object : WebViewClient() {
        }
        // The interface is exposed under the name NativeBridge. Scripts and DOM storage are turned
        // on for the page, and mixed content is never allowed.
        webView.addJavascriptInterface(CloudSelectDevice2Activity.NativeBridge(this), "NativeBridge")
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSettings.domStorageEnabled = true
        // The query selects the page mode. For example, a subscription yields
        // baseUrl?paypalType=subscription&currency=<code>&clientId=<id>, and a one-off payment
        // uses paypalType=createOrder instead.
        val url = if (viewModel.subscribe) baseUrl + "?paypalType=subscription" + "&currency=" + viewModel.getRealPackageBean()?.currencyCode +
                "&clientId=" + viewModel.getRealPackageBean()?.clientId else baseUrl + "?paypalType=createOrder" + "&currency=" + viewModel.getRealPackageBean()?.currencyCode +
                "&clientId=" + viewModel.getRealPackageBean()?.clientId
        Logger.i("tag", "--->WebView--initWebView--url$url")
        webView.loadUrl(url)
    }

    private fun closeDialog() {
        // Used when the page reports cancel or error, and when card order creation fails.
        dismissLoading()
        dialog?.dismiss()
    }

    private fun initButton(show: Boolean, full: Boolean) {
        dismissLoading()
        // Setting webInit keeps later taps on the card method from reloading the page. The layout
        // changes are posted to the view's queue because this is reached from the bridge thread.
        viewModel.webInit = true
        webView.post {
            if (show) {
                webView.visibility = View.VISIBLE
                val params = webView.layoutParams as ViewGroup.MarginLayoutParams
                // Full mode fills the dialog on a white background; it is used once the order id
                // has been handed to the page. Otherwise the page is a 50dp strip above a bottom
                // margin: 50dp for subscriptions, 16dp otherwise.
                if (full) {
                    webView.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.bg_color_white, null))
                    webView.background.alpha = 255
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    params.setMargins(0, 0, 0, 0)
                } else {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = DisplayUtil.dpToPx(this, 50)
                    if (viewModel.subscribe) {
                        params.setMargins(0, 0, 0, DisplayUtil.dpToPx(this, 50))
                    }else {
                        params.setMargins(0, 0, 0, DisplayUtil.dpToPx(this, 16))
                    }
                    webView.setBackgroundColor(Color.TRANSPARENT)
                    webView.background.alpha = 0
                }
                webView.layoutParams = params
            } else {
                webView.visibility = View.GONE
            }
        }
    }

    private fun initButton() {
        webView.post {
            webView.visibility = View.VISIBLE
            val params = webView.layoutParams as ViewGroup.MarginLayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = DisplayUtil.dpToPx(this, 1)
            if (viewModel.subscribe) {
                params.setMargins(0, 0, 0, DisplayUtil.dpToPx(this, 50))
            }else {
                params.setMargins(0, 0, 0, DisplayUtil.dpToPx(this, 16))
            }
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.background.alpha = 0
            webView.layoutParams = params
        }
    }

    fun createCreditCardOrder() {
        // Public because NativeBridge calls it from its background thread. The agreement prompt is
        // therefore posted to the UI thread, and agreeing to it continues with type 2.
        if (viewModel.subscribe && cbxUserPolicy?.isChecked == false) {
            runOnUiThread {
                showPayConfirmDialog(2)
            }
            return
        }

        createCreditCardOrderImpl()
    }

    fun createCreditCardOrderImpl() {
        showLoading()
        // Creates the order with quantity 1 for the selected devices, price, package and sale. An
        // error shows a toast and closes the dialog.
        FenrofenUser.getInstance().createPaymentCreditCardOrder(viewModel.servicePackageType, viewModel.currentPrice, viewModel.payType, 1, viewModel.getRealPackageBean()?.id,
            viewModel.idList, viewModel.getRealPackageBean()?.currencySymbol, viewModel.uuid, viewModel.getSaleId(), viewModel.saleCouponId, object : IStringResultCallback {
                //paypal首先生成订单号
                override fun onError(errorCode: Int, errorMsg: String?) {
                    dismissLoading()
                    Logger.i("tag", "--->WebView--createPaymentCreditCardOrder--onError：$errorCode")
                    // As for the page's own error: the user is told, and the card page closes.
                    showErrorToast(errorCode)
                    closeDialog()
                }

                override fun onSuccess(result: String?) {
                    dismissLoading()
                    Logger.i("tag", "--->WebView--createPaymentCreditCardOrder--onSuccess：$result")
                    // The result is wrapped as {"type":"orderId","value":<result>}, or
                    // "subscriptionId" for subscriptions. The page is expanded to full mode and
                    // passed this JSON through its NativeBridgePaypalCallback function.
                    val json = BaseJSONObject()
                    if (viewModel.subscribe) {
                        json.put("type", "subscriptionId")
                    }else {
                        json.put("type", "orderId")
                    }
                    json.put("value", result)
                    val data = json.toString()
                    Logger.i("tag", "--->WebView--createPaymentCreditCardOrder--data：$data")
                    initButton(true, true)
                    webView.loadUrl("javascript:NativeBridgePaypalCallback('$data')")
                }
            })
    }

    /**
     * Used for both card tokens and WeChat order ids. A failure goes to dealPayResult with the
     * server's code. Success passes 1001 with the result string, which becomes the stored order
     * number.
     */
    private fun captureCreditCardOrder(orderId: String) {
        showLoading()
        FenrofenUser.getInstance().capturePaymentOrder(viewModel.servicePackageType, orderId, viewModel.payType, viewModel.getSaleId(), object : IStringResultCallback {
            override fun onError(errorCode: Int, errorMsg: String) {
                dismissLoading()
                Logger.i("tag", "--->WebView--capturePaymentOrder--捕获失败：")
                val bundle = Bundle()
                dealPayResult(bundle, errorCode, errorMsg)
            }

            override fun onSuccess(result: String) {
                dismissLoading()
                Logger.i("tag", "--->WebView--capturePaymentOrder--捕获成功：")
                val bundle = Bundle()
                dealPayResult(bundle, 1001, result)
            }
        })
    }

    private fun initWechatPayBroadcastReceiver() {
        // Registers only once, so repeated WeChat payments do not add duplicate receivers.
        if (wechatPayBroadcastReceiver == null) {
            wechatPayBroadcastReceiver = WechatPayBroadcastReceiver()
            val intentFilter = IntentFilter("fenrofen.user.wechart.pay")
            localBroadcastManager = LocalBroadcastManager.getInstance(this)
            localBroadcastManager?.registerReceiver(wechatPayBroadcastReceiver!!, intentFilter)
        }
    }

    override fun onDestroy() {
        // Resets the pay type held in the view model and removes this page from the CloudUtils
        // registry. The receiver is unregistered only when it was registered.
        viewModel.resetPayType()
        CloudUtils.removeCloudPage(TAG)
        super.onDestroy()
        if (wechatPayBroadcastReceiver != null && localBroadcastManager != null) {
            localBroadcastManager?.unregisterReceiver(wechatPayBroadcastReceiver!!)
        }
    }
}
