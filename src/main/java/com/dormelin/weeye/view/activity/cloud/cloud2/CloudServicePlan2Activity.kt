/*
 * Runs the cloud-storage plan purchase page: it copies the launch extras into a view model, builds
 * a tab strip, a horizontal package list and a rights list, then asks the view model for the
 * package catalogue. Results come back through LiveData observers, which filter the catalogue for
 * the selected tab, pick the first package and refresh the price, description and agreement area.
 * cloudItemList and rightsList are the very lists the two adapters hold, so every change clears
 * them, refills them and then notifies the adapter. initData must run before initView, because
 * initView branches on the type and flags initData stores.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.base.entity.app_bean.BaseItemInfo
import com.fenrofen.base.google.QueryPurchasesCallback
import com.fenrofen.base.statistic.EventRecorder
import com.fenrofen.base.util.AppUtil
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.CustomUiManager
import com.fenrofen.base.util.DialogUtils
import com.fenrofen.base.util.NoDoubleClickUtil
import com.fenrofen.base.util.NonCoreDataUtils
import com.fenrofen.base.util.StrUtil
import com.fenrofen.base.util.TimeUtil
import com.fenrofen.base.view.SwitchButton
import com.fenrofen.base.view.widget.CustomInputDialog
import com.fenrofen.base.view.widget.ExchangeInputDialog
import com.fenrofen.sdk.FenrofenSmartSdk
import com.fenrofen.sdk.FenrofenUser
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.DeviceParams
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.utils.Logger
import com.fenrofen.sdk.utils.SdkUtils
import com.dormelin.weeye.R
import com.dormelin.weeye.databinding.ActivityCloudServicePlan2Binding
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.CloudUtils
import com.dormelin.weeye.view.activity.cloud.svm.ShareViewModelProvider
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * The activity's results flow out through setResult when an activation code succeeds, and device
 * selection comes back through launcher.
 */
class CloudServicePlan2Activity : BaseActivity() {
    /**
     * Obtained on first use, so the first read in initData creates it; every later step reads and
     * writes the same instance.
     */
    private val viewModel: CloudViewModel2 by lazy {
        ShareViewModelProvider.get(this, CloudViewModel2::class.java)
    }
    /**
     * At most one countdown runs: showDiscountCountdown cancels the old timer before making a new
     * one, and onDestroy cancels the last one.
     */
    var timer: Timer? = null
    /**
     * Tab labels, rebuilt from scratch each time a tab-setup method runs.
     */
    private val tabItemList = ArrayList<BaseItemInfo>()
    private val cloudItemList = ArrayList<ServicePackageBean>()
    /**
     * Backing list of the rights adapter; rightsList1 to rightsList4 hold each tab's fixed rights
     * and are copied into it on tab change.
     */
    private val rightsList = ArrayList<BaseItemInfo>()
    private val rightsList1 = ArrayList<BaseItemInfo>()
    private val rightsList2 = ArrayList<BaseItemInfo>()
    private val rightsList3 = ArrayList<BaseItemInfo>()
    private val rightsList4 = ArrayList<BaseItemInfo>()
    /**
     * Held so a scan result from the launched screen can be written into the dialog while it is
     * still open.
     */
    private var customInputDialog: Dialog? = null
    private var scanResult: String? = null
    private lateinit var adapterServicePackage: PackageAdapter
    private lateinit var adapterRights: RightsAdapter
    /**
     * Set from the "openVideo" result extra; true makes the launcher callback rebuild the page
     * through initView.
     */
    private var openVideo: Boolean = false
    private lateinit var binding: ActivityCloudServicePlan2Binding

    /**
     * Shows the refund tip dialog each time the purchase query calls back; runOnUiThread posts it
     * to the main thread, because a dialog must be shown there even if the callback arrives on
     * another thread.
     */
    private val callback = QueryPurchasesCallback {
        runOnUiThread {
            DialogUtils.showConfirmDialog5(this, "",
                getString(R.string.service_google_pay_refund_tips),
                "", "", { dialog, which ->
                dialog.dismiss()
            }, null)
        }
    }

    /**
     * Registered in a property initializer, so registration happens during construction; the
     * Activity Result API rejects registration once the activity is started.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A result with a non-empty "scanResult" is treated as a scan and nothing else;
                // only a result without one is checked for "openVideo".
                val data = result.data
                scanResult = data?.getStringExtra("scanResult")
                if (!TextUtils.isEmpty(scanResult)) {
                    val dlg = customInputDialog
                    // The scan text goes into the dialog only while it is on screen; if it was
                    // closed, the value stays in scanResult alone.
                    if (dlg != null && dlg.isShowing) {
                        (customInputDialog as ExchangeInputDialog).setMessage(scanResult)
                    }
                } else {
                    // A missing extra reads as false, so the page is rebuilt only when the extra
                    // is present and true.
                    openVideo = result.data?.getBooleanExtra("openVideo", false) == true
                    if (openVideo) {
                        // Rebuilding resets tabs, lists and rights, and for types other than 1 and
                        // 2 requests the packages again.
                        initView()
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloudServicePlan2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // initData fills the view model before initView reads formSetting, servicePackageType and
        // the coupon fields.
        initData()
        initView()
        // Paired with removeCloudPage in onDestroy under the same TAG.
        CloudUtils.addCloudPage(TAG, this)
        EventRecorder.recordEnterServicePlanPage(viewModel.servicePackageType)
    }

    /**
     * Purchases are queried on every resume, not only on first start, so the refund tip can appear
     * again after returning to the page.
     */
    override fun onResume() {
        super.onResume()
        viewModel.queryPurchasesAsync(callback)
    }


    /**
     * Missing keys fall back to Bundle defaults: false for booleans, 0 for the package type.
     * Nothing is read when the intent has no extras.
     */
    override fun initData() {
        super.initData()
        intent.extras?.let {
            viewModel.formSetting = it.getBoolean("formSetting")
        }
        // Stored under showGuid4g6s in the view model; false when the extra or the extras bundle
        // is absent.
        viewModel.showGuid4g6s = intent.extras?.getBoolean("showGuid") ?: false
        intent.extras?.getSerializable("cameraInfo")?.let {
            // The "cameraInfo" extra must be a CameraInfo; the cast throws if another Serializable
            // is passed.
            viewModel.cameraInfo = it as CameraInfo
        }

        intent.extras?.let {
            viewModel.servicePackageType = it.getInt("servicePackageType")
        }
        // Copied to CloudUtils as well, so code that reads CloudUtils.servicePackageType sees the
        // same value as the view model.
        CloudUtils.servicePackageType = viewModel.servicePackageType
        intent.extras?.let {
            it.getString("SCAN_CODE_UUID")?.let { uuid ->
                viewModel.uuid = uuid
            }
        }
        viewModel.fromDiscountBanner = intent.extras?.getBoolean("fromDiscountBanner") ?: false
        viewModel.fromDiscountDialog = intent.extras?.getBoolean("fromDiscountDialog") ?: false
        intent.extras?.getString("saleCouponId")?.let {
            viewModel.saleCouponId = it
        }
        // getLong returns 0 for a missing key and never null, so with extras present this always
        // assigns; 0 is always in the past, so no countdown is shown.
        intent.extras?.getLong("discountEndTime")?.let {
            viewModel.discountEndTime = it
        }
    }

    /**
     * May run more than once: from onCreate and again from the launcher when "openVideo" comes
     * back true.
     */
    override fun initView() {
        super.initView()
        binding.ivCloudTop.visibility = View.VISIBLE
        // The toolbar is made transparent and pushed down by 100 pixels so it sits over the top
        // image.
        setSystemBarInsets(false, true)
        isChangeToolbar = false
        setToolBarColorSingle(R.color.transparent)
        var margin = toolbarLayout?.layoutParams as ViewGroup.MarginLayoutParams
        margin.setMargins(0, 100, 0, 0)
        toolbarLayout?.layoutParams = margin

        // Billing is connected here, before the user can reach any purchase step.
        viewModel.connectGooglePay(this, null)

        // Hidden until initCloudView makes it visible, so types 1 and 2 never show the plan area.
        binding.cloudPlan.layoutCloudPlan.visibility = View.GONE
        initActivationCode()
        initServiceTab()
        initServiceList()
        initServiceRights()
        initUserAgreement()
        // In the subscription flow the agreement must be accepted first; with the box unchecked
        // the confirm dialog opens and launches device selection only on agreement. Otherwise
        // device selection opens at once.
        binding.btnSubscribe.setOnClickListener {
            if (viewModel.subscribe && !binding.cbxUserPolicy.isChecked) {
                showPayConfirmDialog()
            } else {
                val intent = Intent(this, CloudSelectDevice2Activity::class.java)
                launcher.launch(intent)
            }
        }
        // Types 1 and 2 build no cloud list and request no packages here, so they show no loading.
        if (viewModel.servicePackageType != 1
            && viewModel.servicePackageType != 2
        ) {
            showLoading()
            initCloudView()
            viewModel.getAllServerPackageInfo(false)
        }
    }

    /**
     * Must run after initServiceList and initServiceRights, because the observer below uses both
     * lateinit adapters.
     */
    private fun initCloudView() {
        // The free basic-cloud switch appears only when showBaseCloud approves the camera.
        if (showBaseCloud()) {
            viewModel.uploadVideoData.observe(this) {
                dismissLoading()
                if (!it.isSuccess) {
                    showToast(getString(R.string.toast_setting_fail))
                    initUploadVideoStatus(binding.cloudPlan.ivBaseCheck)
                }
            }
            binding.cloudPlan.layoutBasicCloud.visibility = View.VISIBLE
            // Only an enabled switch sends a request; showLoading is matched by dismissLoading in
            // the uploadVideoData observer.
            binding.cloudPlan.ivBaseCheck.setOnCheckedChangeListener { view, isChecked ->
                view?.let {
                    // On failure the observer resets the switch from the cached device parameters,
                    // undoing the user's toggle.
                    if (view.isEnabled) {
                        showLoading()
                        viewModel.setUploadVideoEnable(isChecked)
                    }
                }
            }
            // Sets the starting state from cached parameters before any toggle.
            initUploadVideoStatus(binding.cloudPlan.ivBaseCheck)
            // This page keeps one observer: the one above (and any from an earlier initView) goes.
            viewModel.uploadVideoData.removeObservers(this)
            viewModel.uploadVideoData.observe(this) {
                dismissLoading()
                if (!it.isSuccess) {
                    showToast(getString(R.string.toast_setting_fail))
                    initUploadVideoStatus(binding.cloudPlan.ivBaseCheck)
                }
            }
        } else {
            binding.cloudPlan.layoutBasicCloud.visibility = View.GONE
        }

        binding.cloudPlan.layoutCloudPlan.visibility = View.VISIBLE
        // Handles both the first load and the reload requested when a discount ends.
        viewModel.serviceInfoData.observe(this) {
            dismissLoading()
            // On success the countdown is checked again; after a reload the end time has passed,
            // so no new timer is started.
            if (it.isSuccess) {
                showDiscountCountdown()
                adapterServicePackage.servicePackageInfo = it.data
                // Every load, the first and the reload when a discount ends, shows tab 0: its
                // filter as in initServiceTab (keep the two in step), its tab and its rights.
                binding.cloudPlan.cloudTabLayout.setSelectedPosition(0)
                rightsList.clear()
                rightsList.addAll(rightsList1)
                adapterRights.notifyDataSetChanged()
                // it.data must be non-null on success, or the !! throws.
                viewModel.currentPackageList = CloudUtils.matchServicePackageList(
                    it.data!!, viewModel.payType, 1, 0, 1, 30, ""
                )

                cloudItemList.clear()
                // With no match, the placeholder list is shown with isEmpty set, and a null
                // current package later disables the subscribe button.
                if (viewModel.currentPackageList.size > 0) {
                    cloudItemList.addAll(viewModel.currentPackageList)
                    adapterServicePackage.isEmpty = false
                } else {
                    cloudItemList.addAll(viewModel.emptyPackageList)
                    adapterServicePackage.isEmpty = true
                }
                if (viewModel.currentPackageList.size > 0) {
                    viewModel.currentPackageBean = viewModel.currentPackageList[0]
                    adapterServicePackage.setSelectedPosition(0)
                } else {
                    viewModel.currentPackageBean = null
                }
                // checkProperty receives the new selection, null included, before showChangeView
                // reads the view model's derived values.
                viewModel.checkProperty(viewModel.currentPackageBean)
                adapterServicePackage.notifyDataSetChanged()
                showChangeView(viewModel.currentPackageBean)
            } else {
                // A failed load leaves the page in the same state as an empty result: placeholder
                // list, no selection, subscribe disabled.
                showErrorToast(it.code)
                cloudItemList.clear()
                cloudItemList.addAll(viewModel.emptyPackageList)
                adapterServicePackage.isEmpty = true
                viewModel.currentPackageBean = null
                adapterServicePackage.notifyDataSetChanged()
                showChangeView(viewModel.currentPackageBean)
            }
        }
    }

    /**
     * All five conditions must hold. For example, formSetting true, evt2 = 2, cloudStatus 1 and
     * showFreeCloud true shows the switch; cloudStatus 3 or evt2 0 hides it.
     */
    private fun showBaseCloud(): Boolean {
        return viewModel.formSetting
                && viewModel.cameraInfo != null
                && viewModel.cameraInfo!!.evt2 > 0
                && viewModel.cameraInfo!!.cloudStatus != 3
                && NonCoreDataUtils.showFreeCloud(viewModel.cameraInfo)
    }

    /**
     * Returns quietly when no device parameters are cached, leaving the switch as it is.
     */
    private fun initUploadVideoStatus(ivCheck: SwitchButton) {
        val vo: DeviceParams = FenrofenUser.getInstance().cachedDeviceParams ?: return
        // Only uploadVideo == 1 turns the switch on; any other value turns it off.
        setSwitch(ivCheck, vo.uploadVideo == 1)
    }

    /**
     * Shows a ticking countdown while a coupon id is set and its end time lies in the future.
     */
    private fun showDiscountCountdown() {
        // For example, an end time five seconds ahead gives about five ticks of text; the first
        // tick after it passes hides the row and reloads.
        if (StrUtil.isNotNull(viewModel.saleCouponId) && viewModel.discountEndTime > System.currentTimeMillis()) {
            binding.cloudPlan.layoutDiscountCountdown.visibility = View.VISIBLE
            // Cancelling first stops two timers from ticking when the observer calls this again.
            timer?.cancel()
            timer = Timer()
            // TimerTask runs on the timer's own thread, so every view change is posted with
            // runOnUiThread.
            timer!!.schedule(object : TimerTask() {
                override fun run() {
                    runOnUiThread {
                        // The end time is checked again on each tick, so the last tick never shows
                        // a negative time.
                        if (viewModel.discountEndTime > System.currentTimeMillis()) {
                            binding.cloudPlan.tvDiscountCountdown.text = TimeUtil.formatCouponTime(this@CloudServicePlan2Activity, viewModel.discountEndTime)
                        } else {
                            // Discount expired: stop ticking and reload the packages once
                            cancel()
                            binding.cloudPlan.layoutDiscountCountdown.visibility = View.GONE
                            // The reload result comes back through the serviceInfoData observer,
                            // which calls this method again.
                            viewModel.getAllServerPackageInfo(true)
                        }
                    }
                }
            }, 0, 1000)
        }
    }

    /**
     * A null package hides the description, disables subscribing and shows the plain agreement
     * link instead of the checkbox.
     */
    private fun showChangeView(currentPackageBean: ServicePackageBean?){
        if (currentPackageBean != null) {
            binding.btnSubscribe.isEnabled = true
            binding.cloudPlan.layoutPackageDes.visibility = View.VISIBLE
            binding.cloudPlan.tvPackageDes.visibility = View.VISIBLE
            // The branches are checked in order: free trial first, then a set discount, then
            // yearly non-subscription packages.
            if (CloudUtils.isFreeTrial(currentPackageBean)) {
                //优惠提示
                binding.cloudPlan.tvYearDiscountDes.visibility = View.VISIBLE
                // A meal type other than "M" or "Y" leaves tips empty, so the line is shown blank.
                var tips = ""
                // The number shown comes from getQuantity using the package's free meal type and
                // quantity.
                val mealQuantity = CommonUtils.getQuantity(currentPackageBean.freeMealType, currentPackageBean.freeMealQuantity);
                if (currentPackageBean.mealType == "M") {
                    tips = String.format(Locale.CHINA, getString(R.string.service_free_trial_7_days_cloud_ai_month_des), mealQuantity.toString())
                } else if (currentPackageBean.mealType == "Y") {
                    tips = String.format(Locale.CHINA, getString(R.string.service_free_trial_7_days_cloud_ai_year_des), mealQuantity.toString())
                }
                binding.cloudPlan.tvYearDiscountDes.text = tips

            } else if (currentPackageBean.discount != "" && currentPackageBean.discount != "0" && currentPackageBean.discount != "0.00") {
                // A package with a discount value hides the yearly tip; "", "0" and "0.00" all
                // count as no discount.
                binding.cloudPlan.tvYearDiscountDes.visibility = View.GONE
            } else if (currentPackageBean.mealType == "Y" && !currentPackageBean.isSubscribe) {
                // serviceInfoData must already hold data; this path is reached only after a
                // package has been selected from it.
                val servicePackageInfo = viewModel.serviceInfoData.value?.data
                //计算优惠
                val discountNum = CloudUtils.computeDiscount(
                    servicePackageInfo!!,
                    viewModel.payType,
                    viewModel.devNum,
                    viewModel.selectedStorageType,
                    viewModel.aiType,
                    viewModel.storageTime
                )

                // The tip is shown only when computeDiscount returns a value, filled into the year
                // discount string.
                if (!StrUtil.isNull(discountNum)) {
                    //优惠提示
                    val discountTips =
                        String.format(Locale.CHINA, getString(R.string.cloud_year_discount_des), discountNum)
                    binding.cloudPlan.tvYearDiscountDes.text = discountTips
                    binding.cloudPlan.tvYearDiscountDes.visibility = View.VISIBLE
                } else {
                    binding.cloudPlan.tvYearDiscountDes.visibility = View.GONE
                }
            } else {
                binding.cloudPlan.tvYearDiscountDes.visibility = View.GONE
            }

            // The text depends on both the subscription flag and meal type "Y", "S" or "M"; any
            // other type keeps the previous text.
            if (currentPackageBean.isSubscribe) {
                if (currentPackageBean.mealType == "Y") {
                    binding.cloudPlan.tvPackageDes.text =
                        getString(R.string.cloud_subscribe_annually_buy_des)
                } else if (currentPackageBean.mealType == "S") {
                    binding.cloudPlan.tvPackageDes.text =
                        getString(R.string.cloud_subscribe_quarterly_buy_des)
                } else if (currentPackageBean.mealType == "M") {
                    binding.cloudPlan.tvPackageDes.text =
                        getString(R.string.cloud_subscribe_buy_des)
                }
            } else {
                if (currentPackageBean.mealType == "Y") {
                    binding.cloudPlan.tvPackageDes.text =
                        getString(R.string.cloud_year_buy_des)
                } else if (currentPackageBean.mealType == "S") {
                    binding.cloudPlan.tvPackageDes.text =
                        getString(R.string.cloud_season_buy_des)
                } else if (currentPackageBean.mealType == "M") {
                    binding.cloudPlan.tvPackageDes.text =
                        getString(R.string.cloud_Month_buy_des)
                }
            }
            // In the subscription flow the agreement checkbox replaces the plain privacy link.
            showUserAgreement(viewModel.subscribe)
        } else {
            // The year tip keeps whatever state it had before.
            binding.cloudPlan.layoutPackageDes.visibility = View.GONE
            binding.btnSubscribe.isEnabled = false
            showUserAgreement(false)
        }
    }

    /**
     * A three-tab layout: the same first two tabs, then a third that uses rightsList4 and the
     * filter (1, 1, 0, 30).
     */
    private fun initServiceTabTo84Temporary() {
        tabItemList.clear()
        tabItemList.add(
            BaseItemInfo(
                getString(R.string.service_plus),
                getString(R.string.service_smart_ai)
            )
        )
        tabItemList.add(
            BaseItemInfo(
                getString(R.string.service_basic1),
                getString(R.string.service_30_days_event_recording)
            )
        )
        tabItemList.add(
            BaseItemInfo(
                getString(R.string.service_basic3),
                getString(R.string.service_continuous_recording)
            )
        )
        binding.cloudPlan.cloudTabLayout.setItems(tabItemList)
        binding.cloudPlan.cloudTabLayout.setSelectedPosition(0)
        // Clicks are handled like in initServiceTab, with index 2 taking the place of index 3
        // there.
        binding.cloudPlan.cloudTabLayout.setOnItemClickListener {
            // 默认AI
            if (it == 0) {
                rightsList.clear()
                rightsList.addAll(rightsList1)
            } else if (it == 1) {
                rightsList.clear()
                rightsList.addAll(rightsList2)
            } else if (it == 2) {
                rightsList.clear()
                rightsList.addAll(rightsList4)
            }
            adapterRights.notifyDataSetChanged()

            // Before the catalogue has loaded, currentPackageList keeps its previous contents and
            // the list shows those.
            val servicePackageInfo = viewModel.serviceInfoData.value?.data
            if (servicePackageInfo != null) {
                if (it == 0) {
                    viewModel.currentPackageList = CloudUtils.matchServicePackageList(
                        servicePackageInfo, viewModel.payType, 1, 0, 1, 30, ""
                    )
                } else if (it == 1) {
                    viewModel.currentPackageList = CloudUtils.matchServicePackageList(
                        servicePackageInfo, viewModel.payType, 1, 0, 0, 30, ""
                    )
                } else if (it == 2) {
                    viewModel.currentPackageList = CloudUtils.matchServicePackageList(
                        servicePackageInfo, viewModel.payType, 1, 1, 0, 30, ""
                    )
                }
            }

            // Selection is rebuilt from the first match of the new list, with the placeholder when
            // nothing matches.
            cloudItemList.clear()
            if (viewModel.currentPackageList.size > 0) {
                cloudItemList.addAll(viewModel.currentPackageList)
                adapterServicePackage.isEmpty = false
            } else {
                cloudItemList.addAll(viewModel.emptyPackageList)
                adapterServicePackage.isEmpty = true
            }
            if (viewModel.currentPackageList.size > 0) {
                viewModel.currentPackageBean = viewModel.currentPackageList[0]
                adapterServicePackage.setSelectedPosition(0)
            } else {
                viewModel.currentPackageBean = null
            }
            viewModel.checkProperty(viewModel.currentPackageBean)
            showChangeView(viewModel.currentPackageBean)

            adapterServicePackage.notifyDataSetChanged()
        }
    }

    /**
     * Four tabs; on a click the index picks both the rights list and the matchServicePackageList
     * filter.
     */
    private fun initServiceTab() {
        tabItemList.clear()
        tabItemList.add(
            BaseItemInfo(
                getString(R.string.service_plus),
                getString(R.string.service_smart_ai)
            )
        )
        tabItemList.add(
            BaseItemInfo(
                getString(R.string.service_basic1),
                getString(R.string.service_30_days_event_recording)
            )
        )
        tabItemList.add(
            BaseItemInfo(
                getString(R.string.service_basic2),
                getString(R.string.service_7_days_event_recording)
            )
        )
        tabItemList.add(
            BaseItemInfo(
                getString(R.string.service_basic3),
                getString(R.string.service_continuous_recording)
            )
        )
        binding.cloudPlan.cloudTabLayout.setItems(tabItemList)
        binding.cloudPlan.cloudTabLayout.setSelectedPosition(0)
        // Filters by index: 0 uses (1, 0, 1, 30), 1 uses (1, 0, 0, 30), 2 uses (1, 0, 0, 7) and 3
        // uses (1, 1, 0, 30); any other index keeps the previous rights and list.
        binding.cloudPlan.cloudTabLayout.setOnItemClickListener {
            // 默认AI
            if (it == 0) {
                rightsList.clear()
                rightsList.addAll(rightsList1)
            } else if (it == 1) {
                rightsList.clear()
                rightsList.addAll(rightsList2)
            } else if (it == 2) {
                rightsList.clear()
                rightsList.addAll(rightsList3)
            } else if (it == 3) {
                rightsList.clear()
                rightsList.addAll(rightsList4)
            }
            adapterRights.notifyDataSetChanged()

            // Without loaded data the package list is not refiltered, though the rights still
            // change.
            val servicePackageInfo = viewModel.serviceInfoData.value?.data
            // Tab 0's arguments must match those in the serviceInfoData observer, which selects
            // tab 0 after each load.
            if (servicePackageInfo != null) {
                if (it == 0) {
                    viewModel.currentPackageList = CloudUtils.matchServicePackageList(
                        servicePackageInfo, viewModel.payType, 1, 0, 1, 30, ""
                    )
                } else if (it == 1) {
                    viewModel.currentPackageList = CloudUtils.matchServicePackageList(
                        servicePackageInfo, viewModel.payType, 1, 0, 0, 30, ""
                    )
                } else if (it == 2) {
                    viewModel.currentPackageList = CloudUtils.matchServicePackageList(
                        servicePackageInfo, viewModel.payType, 1, 0, 0, 7, ""
                    )
                } else if (it == 3) {
                    viewModel.currentPackageList = CloudUtils.matchServicePackageList(
                        servicePackageInfo, viewModel.payType, 1, 1, 0, 30, ""
                    )
                }
            }

            // Same rebuild as in the observer: clear, fill with matches or the placeholder, then
            // select the first item.
            cloudItemList.clear()
            if (viewModel.currentPackageList.size > 0) {
                cloudItemList.addAll(viewModel.currentPackageList)
                adapterServicePackage.isEmpty = false
            } else {
                cloudItemList.addAll(viewModel.emptyPackageList)
                adapterServicePackage.isEmpty = true
            }
            // The adapter's highlight and the view model's currentPackageBean are both set to
            // index 0, so they agree.
            if (viewModel.currentPackageList.size > 0) {
                viewModel.currentPackageBean = viewModel.currentPackageList[0]
                adapterServicePackage.setSelectedPosition(0)
            } else {
                viewModel.currentPackageBean = null
            }
            viewModel.checkProperty(viewModel.currentPackageBean)
            showChangeView(viewModel.currentPackageBean)

            adapterServicePackage.notifyDataSetChanged()
        }
    }

    /**
     * Creates the lateinit package adapter that the tab handlers and the observer use afterwards.
     */
    private fun initServiceList() {
        cloudItemList.clear()
        cloudItemList.addAll(viewModel.currentPackageList)
        // The adapter keeps cloudItemList itself, so later clear and addAll calls followed by
        // notifyDataSetChanged refresh it.
        adapterServicePackage = PackageAdapter(this, cloudItemList)
        binding.cloudPlan.RecyclerViewPackage.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.cloudPlan.RecyclerViewPackage.adapter = adapterServicePackage
        // A click updates the selection and the description, but the adapter's own highlight is
        // left to the adapter.
        adapterServicePackage.setOnItemClickListener(object : PackageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // While the placeholder is shown, currentPackageList is empty, so clicks on it are
                // ignored.
                if (viewModel.currentPackageList.size > position) {
                    viewModel.currentPackageBean = viewModel.currentPackageList[position]
                    viewModel.checkProperty(viewModel.currentPackageBean)
                    showChangeView(viewModel.currentPackageBean)
                }
            }
        })
    }

    /**
     * Lists 2 to 4 share the last two entries and differ only in the first, the recording line.
     */
    private fun initServiceRights() {
        rightsList1.clear()
        rightsList1.add(BaseItemInfo(R.drawable.ic_cloud_rights_1, getString(R.string.service_all_basic_features)))
        rightsList1.add(BaseItemInfo(R.drawable.ic_cloud_rights_2, getString(R.string.service_person_vehicle_animals_package_detection)))
        rightsList1.add(BaseItemInfo(R.drawable.ic_cloud_rights_3, getString(R.string.service_alarm_flam_fall_detection)))
        rightsList1.add(BaseItemInfo(R.drawable.ic_cloud_rights_4, getString(R.string.service_searching_video)))
        rightsList2.clear()
        rightsList2.add(BaseItemInfo(R.drawable.ic_cloud_rights_5, getString(R.string.service_30_days_recording)))
        rightsList2.add(BaseItemInfo(R.drawable.ic_cloud_rights_6, getString(R.string.service_motion_sound_alerts)))
        rightsList2.add(BaseItemInfo(R.drawable.ic_cloud_rights_7, getString(R.string.service_complete_motion_sound_video)))
        rightsList3.clear()
        rightsList3.add(BaseItemInfo(R.drawable.ic_cloud_rights_5, getString(R.string.service_7_days_recording)))
        rightsList3.add(BaseItemInfo(R.drawable.ic_cloud_rights_6, getString(R.string.service_motion_sound_alerts)))
        rightsList3.add(BaseItemInfo(R.drawable.ic_cloud_rights_7, getString(R.string.service_complete_motion_sound_video)))
        rightsList4.clear()
        rightsList4.add(BaseItemInfo(R.drawable.ic_cloud_rights_5, getString(R.string.service_30_days_continuous_recording)))
        rightsList4.add(BaseItemInfo(R.drawable.ic_cloud_rights_6, getString(R.string.service_motion_sound_alerts)))
        rightsList4.add(BaseItemInfo(R.drawable.ic_cloud_rights_7, getString(R.string.service_complete_motion_sound_video)))

        // Starts on tab 0's rights, which matches the tab strip's first selection.
        rightsList.clear()
        rightsList.addAll(rightsList1)
        adapterRights = RightsAdapter(this, rightsList)
        binding.cloudPlan.RecyclerViewRights.layoutManager = LinearLayoutManager(this)
        binding.cloudPlan.RecyclerViewRights.adapter = adapterRights
    }

    /**
     * The exchange entry appears only when the UI setting is 1 and the page came from settings or
     * is type 2.
     */
    private fun initActivationCode() {
        if (CustomUiManager.getShowCloudStorageActivationCode(this) == 1
            && (viewModel.formSetting || viewModel.servicePackageType == 2)
        ) {
            // rightText belongs to the base toolbar; each call is null-safe, so a page without it
            // just skips the button.
            rightText?.visibility = View.VISIBLE
            rightText?.text = getString(R.string.device_cloud_activation_code_exchange)
            // Type 0 draws the button in the dark font colour, every other type in the main
            // colour.
            if (viewModel.servicePackageType == 0) {
                rightText?.setTextColor(ResourcesCompat.getColor(resources, R.color.font_new_dark, null))
            } else {
                rightText?.setTextColor(ResourcesCompat.getColor(resources, R.color.color_main, null))
            }
            rightText?.textSize = 17f
            // The double-click guard stops a quick second tap from opening a second dialog.
            rightText?.setOnClickListener {
                if (NoDoubleClickUtil.isDoubleClick()) return@setOnClickListener
                showExChangeDialog()
            }

            // Registered only when the button is shown, and that button is the only path here that
            // calls requestActive.
            viewModel.requestActiveData.observe(this) {
                dismissLoading()
                if (it.isSuccess) {
                    Logger.i(TAG, "--->refreshDeviceList--RxBus")
                    // On success the device list is told to refresh, buyAi is set and RESULT_OK
                    // with "Active" = true is returned before finishing.
                    RxBus.getInstance().post(RxEvent.RefreshDevices(true))
                    CommonUtils.buyAi = true
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putBoolean("Active", true)
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    showToast(CommonUtils.getRequestDesc(this, it.code))
                }
            }
        }
    }

    /**
     * The dialog is kept in customInputDialog, so the confirm handler and the scan result can both
     * reach its text.
     */
    private fun showExChangeDialog() {
        // The confirm handler reads the text through a CustomInputDialog cast of the stored
        // dialog.
        customInputDialog = CommonUtils.showInputDlg(
            this, getString(R.string.alert_tips),
            getString(R.string.device_cloud_activation_please),
            getString(R.string.alert_siren_activate),
            { dialog, which ->
                val inputDialog = customInputDialog as CustomInputDialog
                Logger.i("====>激活码", inputDialog.message)
                // Empty input shows a toast and leaves the dialog open, because dismiss is only
                // called in the other branch.
                if (TextUtils.isEmpty(inputDialog.message)) {
                    CommonUtils.showToast(getString(R.string.device_cloud_activation_empty))
                } else {
                    // The loading shown here is dismissed by the requestActiveData observer.
                    dialog.dismiss()
                    showLoading()
                    viewModel.requestActive(inputDialog.message)
                }
            },
            getString(R.string.com_cancel),
            { dialog, which ->
                dialog.dismiss()
            },
            true
        )
    }

    /**
     * The URL observer is registered before any link can be tapped, and the area starts in the
     * plain-link state.
     */
    private fun initUserAgreement() {
        initAgreementText()
        observeGetUrl()
        initAgreementText2(binding.tvUserPolicy)
        showUserAgreement(false)
    }

    /**
     * Exactly one of the two is visible: the checkbox row with its linked text, or the plain
     * privacy link.
     */
    private fun showUserAgreement(showCheckbox: Boolean) {
        if (showCheckbox) {
            binding.layoutUserPolicy.visibility = View.VISIBLE
            binding.tvPrivacyAgreement.visibility = View.GONE
        } else {
            binding.layoutUserPolicy.visibility = View.GONE
            binding.tvPrivacyAgreement.visibility = View.VISIBLE
        }
    }

    /**
     * 隐私协议
     */
    private fun initAgreementText() {
        // The channel and language are read on each click, not when the listener is set.
        binding.tvPrivacyAgreement.setOnClickListener {
            val channel = CommonUtils.getStringMateData("APP_STORE_CHANNEL", this)
            // Type 1 gets a full AI privacy URL with flag 1: English on the "google" channel, else
            // Chinese for "zh" and English for any other language.
            if (viewModel.servicePackageType == 1
            ) {
                CommonWebViewActivity.createWebView(
                    this, if (channel == "google")
                        FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_en.html"
                    else if (SdkUtils.getLangType(
                            this
                        ) == "zh"
                    )
                        FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_cn.html" else FenrofenSmartSdk.apiServer + "/html/cloudstorage/dist/ai_privacy_agreement_en.html",
                    resources.getString(R.string.device_cloud_storage_desc_key),
                    1
                )
            } else {
                // Other types pass a bare page name with flag 0: one fixed page for one app name,
                // else a Chinese page when the channel is not "google" and the language is "zh",
                // and English otherwise.
                CommonWebViewActivity.createWebView(
                    this, if ("Arenti" == AppUtil.getAppName(this))
                        "arenti_cloudedge_storage_server.html"
                    else if (channel != "google" && SdkUtils.getLangType(
                            this
                        ) == "zh"
                    )
                        "cloudedge_storage_server_zh.html" else "cloudedge_storage_server_en.html",
                    resources.getString(R.string.device_cloud_storage_desc_key),
                    0
                )
            }
        }
    }

    /**
     * Shown when subscribing with the box unchecked; agreeing counts as checking it.
     */
    private fun showPayConfirmDialog() {
        // The last lambda gets the dialog's views; its first item must be a TextView, which
        // receives the same linked text as the page.
        DialogUtils.showConfirmUserPolicyDialog(this, getString(R.string.com_confirmation_agreement), getString(R.string.user_automatic_deduction_protocol),
            getString(R.string.com_agree_pay), { dialog, which ->
                dialog?.dismiss()
                // isCheckAgreement is set directly as well, because the checkbox listener stores a
                // change only when the box is enabled.
                viewModel.isCheckAgreement = true
                binding.cbxUserPolicy.isChecked = true
                val intent = Intent(this, CloudSelectDevice2Activity::class.java)
                launcher.launch(intent)
            }, { dialog, which ->
                dialog?.dismiss()
            }, {
                initAgreementText2(it[0] as TextView)
            }
        )
    }

    /**
     * Called for the page's text and for the dialog's; each call resets the checkbox from the view
     * model and replaces its listener.
     */
    private fun initAgreementText2(tvText: TextView) {
        // The checkbox state comes from the view model, so it survives re-running this setup.
        binding.cbxUserPolicy.isChecked = viewModel.isCheckAgreement
        // A disabled checkbox does not change the stored choice.
        binding.cbxUserPolicy.setOnCheckedChangeListener { view, isChecked ->
            if (view.isEnabled) {
                viewModel.isCheckAgreement = isChecked
            }
        }

        val tvColor = ForegroundColorSpan(ContextCompat.getColor(this, R.color.font_light))
        val linkColor = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_main))
        // The user agreement URL is fetched on tap; observeGetUrl opens it and dismisses the
        // loading.
        val onUserAgreementClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showLoading()
                viewModel.getUserAgreement()
            }
        }

        // The deduction agreement opens straight away, with no request.
        val onDeductionAgreementClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CloudUtils.jumpToAgreement(this@CloudServicePlan2Activity)
            }
        }

        // The brackets are part of the strings placed into the text and also serve as split
        // markers.
        val userAgreement = "《" + getString(R.string.com_user_agreement) + "》"
        val automaticPayAgreement = "《" + getString(R.string.com_deduction_agreement) + "》"
        val userPolicy = getString(R.string.user_automatic_deduction_protocol)
        // The wrapped names are used as regular expressions, so any regex characters in a
        // translation change what matches.
        val split1 = String.format(userPolicy, userAgreement, automaticPayAgreement)
            .split(userAgreement.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var str1 = split1[0]
        val str2: String

        val span: SpannableStringBuilder = SpannableStringBuilder()
        // A single piece means 《A》 was missing or ended the text, since trailing empty pieces are
        // dropped. Then both strings come from splitting on 《B》. For "Agree %2$s then %1$s" this
        // gives str1 = "Agree " and str2 = " then ". Either way the user-agreement link is placed
        // before the deduction-agreement link.
        if (split1.size == 1) {
            val split2 = split1[0].split(automaticPayAgreement.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            str1 = split2[0]
            str2 = split2[1]
        } else {
            // For "%1$s and %2$s", the split on 《A》 gives "" and " and 《B》", so str1 is "" and the
            // split on 《B》 gives str2 " and ".
            val split2 = split1[1].split(automaticPayAgreement.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            str2 = split2[0]
        }

        // The order is str1, user-agreement link, str2, deduction-agreement link. Each link gets
        // the main colour and its own click handler.
        setSpan(span, str1, tvColor)
        setSpan(span, userAgreement, linkColor, onUserAgreementClick)
        setSpan(span, str2, tvColor)
        setSpan(span, automaticPayAgreement, linkColor, onDeductionAgreementClick)

        // ClickableSpan only receives taps when the TextView has a link movement method.
        tvText.movementMethod = LinkMovementMethod.getInstance()
        tvText.text = span
    }
    /**
     * Registered once per initUserAgreement call; the value comes from getUserAgreement.
     */
    private fun observeGetUrl() {
        viewModel.userAgreementData.observe(this) {
            // Null marks a value already handled, so it returns without touching the loading
            // indicator.
            if (it == null) return@observe
            dismissLoading()
            // An empty URL still dismisses the loading but opens nothing.
            if (!TextUtils.isEmpty(it)) {
                CommonWebViewActivity.createWebView(
                    this,
                    it,
                    getString(R.string.com_user_agreement),
                    1
                )
            }
            // Clearing the value stops LiveData from handing the last URL to an observer again and
            // reopening the page.
            viewModel.userAgreementData.postValue(null)
        }
    }

    /**
     * Appends str and applies every given span across exactly the appended range.
     */
    private fun setSpan(span: SpannableStringBuilder, str: String, vararg obj: Any) {
        // The start is the current length, so "Agree " (6 characters) followed by "《A》" puts that
        // span at 6 to 9.
        val start: Int = span.toString().length
        val end: Int = start + str.length
        span.append(str)
        for (ob in obj) {
            // Exclusive-exclusive spans do not grow over text appended after them later.
            span.setSpan(ob, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The page leaves the CloudUtils registry under the same TAG used in onCreate.
     */
    override fun onDestroy() {
        CloudUtils.removeCloudPage(TAG)
        // The timer is stopped here; otherwise its thread would keep posting updates to views that
        // no longer exist.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
