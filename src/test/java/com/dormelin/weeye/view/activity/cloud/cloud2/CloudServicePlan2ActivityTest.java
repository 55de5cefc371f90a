/*
 * Robolectric tests drive CloudServicePlan2Activity through the launch path the app itself uses.
 * settingsIntent builds CameraSettingActivity, clicks its cloud row and captures the intent it
 * starts, and open builds the plan page from that intent. Every activity controller is recorded in
 * pages, so tearDown can destroy them newest first, and close can remove one early. setUp starts a
 * CloudServerStub, points FenrofenSmartSdk.apiServer at it, then clears leftover singleton state
 * with resetStatics. Asynchronous answers are awaited with waitFor, which polls while draining the
 * main looper, and item lays out a RecyclerView so that text can read its rows.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.cloud.CloudUtils;
import com.dormelin.weeye.view.activity.cloud.svm.ShareViewModelProvider;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.google.GooglePayManager;
import com.fenrofen.base.google.GooglePurchase;
import com.fenrofen.base.google.PlayBillingClient;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.utils.SdkCacheUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import stubs.AppHost;
import stubs.CloudServerStub;
import stubs.billing.PlayBillingStandIn;

/**
 * The cloud plan page against the cloud-server stand-in, opened the way the app opens it
 * (the settings screen's cloud row, with the stand-in's device dev-wifi-01).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudServicePlan2ActivityTest {

    /**
     * Used as the Context for every intent a test builds before any activity exists.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller a test builds, in build order; tearDown walks it backwards so a page opened
     * from another page is destroyed before the page it came from.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();
    private CloudServerStub server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test; its base URL goes into the SDK's static apiServer before
        // any page is built, so the page's requests reach this server.
        server = CloudServerStub.start(0);
        FenrofenSmartSdk.apiServer = server.baseUrl();
        // Singletons outlive a test in the same process, so they are reset before the first page
        // of this test is opened.
        resetStatics();
    }

    @After
    public void tearDown() {
        // Walks the list in reverse: the newest page is paused, stopped and destroyed first, and
        // the settings screen that opened it goes last.
        for (int i = pages.size() - 1; i >= 0; i--) {
            pages.get(i).pause().stop().destroy();
        }
        // The server is stopped only after every page has been destroyed.
        server.stop();
    }

    @Test
    public void packagesListFirstSelectedTabSwitchAndPackageClick() throws Exception {
        CloudServicePlan2Activity page = openFromSettings();
        CloudViewModel2 vm = viewModel(page);
        // The page starts its service-info request during setup, so the test polls the view
        // model's LiveData until it is filled before reading any list.
        waitFor(() -> vm.getServiceInfoData().getValue() != null);

        // The Plus tab: the AI plans for one device in the pay type of the country (US: PayPal).
        RecyclerView packages = page.findViewById(R.id.RecyclerViewPackage);
        assertEquals(5, packages.getAdapter().getItemCount());
        // The selection is held in the view model's bean list as isCheck flags; here row 0 is
        // checked and row 1 is not.
        assertEquals("02_ai30_m_sub_1", vm.getCurrentPackageBean().getId());
        assertTrue(vm.getCurrentPackageList().get(0).isCheck());
        assertFalse(vm.getCurrentPackageList().get(1).isCheck());
        assertEquals(page.getString(R.string.apple_pay_monthly_subscription), text(item(packages, 0), R.id.tvName));
        assertEquals("$7.99/month", text(item(packages, 0), R.id.tvPricePay));
        assertEquals(page.getString(R.string.cloud_subscribe_buy_des), text(page, R.id.tvPackageDes));
        assertEquals(String.format(page.getString(R.string.service_free_trial_7_days_cloud_ai_month_des), "7"),
                text(page, R.id.tvYearDiscountDes));
        assertTrue(page.findViewById(R.id.btn_subscribe).isEnabled());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_user_policy).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutBasicCloud).getVisibility());

        // A one-off yearly package: its description and the saving against paying monthly.
        item(packages, 3).performClick();
        assertEquals("02_ai30_y_1", vm.getCurrentPackageBean().getId());
        assertTrue(vm.getCurrentPackageList().get(3).isCheck());
        assertFalse(vm.getCurrentPackageList().get(0).isCheck());
        assertEquals(page.getString(R.string.cloud_year_buy_des), text(page, R.id.tvPackageDes));
        // The expected saving is recomputed with CloudUtils.computeDiscount from the server's data
        // and the arguments 2, 1, 0, 1, 30, so no price is hard-coded; the check that it is not
        // empty keeps the format comparison below from passing on a blank value.
        String saving = CloudUtils.INSTANCE.computeDiscount(vm.getServiceInfoData().getValue().getData(), 2, 1, 0, 1, 30);
        assertFalse(saving.isEmpty());
        assertEquals(String.format(page.getString(R.string.cloud_year_discount_des), saving), text(page, R.id.tvYearDiscountDes));
        // For a one-off package the user-policy row is hidden, while the privacy agreement link
        // stays visible.
        assertEquals(View.GONE, page.findViewById(R.id.layout_user_policy).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_privacy_agreement).getVisibility());

        // Tab "Basic 2": the 7-day rights and the 7-day event plans, the first one selected.
        ((ViewGroup) page.findViewById(R.id.cloudTabLayout)).getChildAt(2).performClick();
        RecyclerView rights = page.findViewById(R.id.RecyclerViewRights);
        assertEquals(3, rights.getAdapter().getItemCount());
        assertEquals(page.getString(R.string.service_7_days_recording), text(item(rights, 0), R.id.tvName));
        assertEquals(3, packages.getAdapter().getItemCount());
        // Every bean of the new tab has 7 days of storage and AI type 0, so no AI plan is left in
        // this tab.
        for (ServicePackageBean bean : vm.getCurrentPackageList()) {
            assertEquals(7, bean.getStorageTime());
            assertEquals(0, bean.getAiType());
        }
        assertEquals("02_evt7_m_sub_1", vm.getCurrentPackageBean().getId());
        assertEquals("$2.99/month", text(item(packages, 0), R.id.tvPricePay));
        assertEquals(page.getString(R.string.cloud_subscribe_buy_des), text(page, R.id.tvPackageDes));

        // Subscribe on a subscription with the box unticked asks for the agreement first.
        page.findViewById(R.id.btn_subscribe).performClick();
        // With the agreement unticked, the click only shows a dialog; no activity has been started
        // yet.
        AlertDialog agreement = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(agreement.isShowing());
        assertNull(shadowOf(page).getNextStartedActivityForResult());
        // The negative button closes the dialog without ticking the box; idle runs the queued
        // main-thread work, and still nothing is started.
        agreement.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(shadowOf(page).getNextStartedActivityForResult());
        page.findViewById(R.id.btn_subscribe).performClick();
        // The positive button ticks the agreement in the view model and starts
        // CloudSelectDevice2Activity for a result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(vm.isCheckAgreement());
        assertEquals(CloudSelectDevice2Activity.class.getName(),
                shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Ticked now: the next subscribe goes straight to the device page.
        Dialog before = ShadowDialog.getLatestDialog();
        // The latest dialog is the same object before and after this click, which proves that no
        // new dialog is shown once the agreement is ticked.
        page.findViewById(R.id.btn_subscribe).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(page).getNextStartedActivityForResult());
    }

    @Test
    public void serverFailureShowsPlaceholdersWithSubscribeDisabled() throws Exception {
        // The intent is built while the server is still up, and the server is stopped before the
        // plan page is opened, so only the plan page's own requests fail.
        Intent intent = settingsIntent(device("dev-wifi-01"));
        server.stop();
        CloudServicePlan2Activity page = open(intent);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // A failed request shows the text that CommonUtils.getRequestDesc gives for
        // FenrofenUser.ERROR_REQUEST.
        assertEquals(CommonUtils.getRequestDesc(page, FenrofenUser.ERROR_REQUEST), ShadowToast.getTextOfLatestToast());
        RecyclerView packages = page.findViewById(R.id.RecyclerViewPackage);
        // On failure the adapter still reports two rows and flags itself as empty, with the
        // empty-package text in row 0; with no bean selected, subscribe is disabled and the
        // package description is hidden.
        assertEquals(2, packages.getAdapter().getItemCount());
        assertTrue(((PackageAdapter) packages.getAdapter()).isEmpty());
        assertEquals(page.getString(R.string.cloud_package_empty), text(item(packages, 0), R.id.tvName));
        assertNull(viewModel(page).getCurrentPackageBean());
        assertFalse(page.findViewById(R.id.btn_subscribe).isEnabled());
        assertEquals(View.GONE, page.findViewById(R.id.layoutPackageDes).getVisibility());
    }

    @Test
    public void packageTypesThatLoadNothingHereLeaveNoLoading() {
        // Package types 1 and 2 are opened straight from CloudUtils.createIntent rather than from
        // settings, and each page is closed before the next type is opened.
        for (int type = 1; type <= 2; type++) {
            CloudServicePlan2Activity page = open(CloudUtils.INSTANCE.createIntent(app, true, false).putExtra("servicePackageType", type));
            Dialog latest = ShadowDialog.getLatestDialog();
            // The check passes when no dialog has been shown or the latest dialog is already
            // dismissed.
            assertTrue(latest == null || !latest.isShowing());
            close(page);
        }
    }

    @Test
    public void activationCodeEmptyGoodAndUsed() throws Exception {
        // Every event posted on RxBus during the test is collected; the finally block unregisters
        // the listener so it cannot outlive the test.
        List<Object> events = new ArrayList<>();
        RxBus.OnEventListener listener = events::add;
        RxBus.getInstance().register(listener);
        try {
            CloudServicePlan2Activity page = openFromSettings();
            assertEquals(page.getString(R.string.device_cloud_activation_code_exchange), text(page, R.id.tv_right_text));

            // An empty code: a toast, the dialog stays open.
            Dialog dialog = openExchangeDialog(page);
            // Confirming with the input still empty gives the empty-code toast and leaves the
            // dialog open.
            dialog.findViewById(com.fenrofen.base.R.id.btn_input_dialog_positive).performClick();
            assertEquals(page.getString(R.string.device_cloud_activation_empty), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());

            // A good code: the devices are refreshed and the page closes with Active=true.
            redeem(dialog, "ACT-CLOUD-0001");
            // The page finishes only after the server's answer arrives, so the test polls
            // isFinishing before it reads the result code and the result intent.
            waitFor(page::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
            assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("Active", false));
            // The redemption posts exactly one event: a RefreshDevices whose isRefresh is true.
            assertEquals(1, events.size());
            assertTrue(((RxEvent.RefreshDevices) events.get(0)).isRefresh());

            // The same code again, on the page opened anew: the server's error as a toast, the page stays.
            close(page);
            // The first page is closed and a new one opened, so the second redemption runs on a
            // fresh page with a fresh view model.
            CloudServicePlan2Activity again = openFromSettings();
            redeem(openExchangeDialog(again), "ACT-CLOUD-0001");
            // The empty-code toast is still the latest one, so the test waits for any different
            // toast to replace it.
            waitFor(() -> !again.getString(R.string.device_cloud_activation_empty).equals(ShadowToast.getTextOfLatestToast()));
            // Redeeming the same code again gives code 1206, shown through getRequestDesc; the
            // page stays open and no second RxBus event arrives.
            assertEquals(CommonUtils.getRequestDesc(again, 1206), ShadowToast.getTextOfLatestToast());
            assertFalse(again.isFinishing());
            assertEquals(1, events.size());

            // Opened without a device: an unknown device is a failed request, not an expired login.
            close(again);
            // settingsIntent(null) starts settings with no cameraInfo, so the plan page has no
            // device to redeem the code for.
            CloudServicePlan2Activity noDevice = open(settingsIntent(null));
            redeem(openExchangeDialog(noDevice), "ACT-CLOUD-0002");
            // The test waits until the toast differs from the previous step's; the closed page is
            // used only as a Context to build that text.
            waitFor(() -> !CommonUtils.getRequestDesc(again, 1206).equals(ShadowToast.getTextOfLatestToast()));
            // The expected text is base_utils_request_failed formatted with 1218.
            assertEquals(noDevice.getString(com.fenrofen.base.R.string.base_utils_request_failed, 1218),
                    ShadowToast.getTextOfLatestToast());
        } finally {
            RxBus.getInstance().unregister(listener);
        }
    }

    @Test
    public void basicCloudSwitchSendsUploadSettingAndResetsOnFailure() throws Exception {
        CloudServicePlan2Activity page = openFromSettings();
        waitFor(() -> viewModel(page).getServiceInfoData().getValue() != null);
        SwitchButton basic = page.findViewById(R.id.ivBaseCheck);

        // The switch's state is read after the click, so the test holds whichever starting value
        // came from the server.
        basic.performClick();
        boolean on = basic.isChecked();
        waitFor(() -> viewModel(page).getUploadVideoData().getValue() != null);
        assertTrue(viewModel(page).getUploadVideoData().getValue().isSuccess());
        // The device params cached in FenrofenUser now hold 1 or 0 to match the switch, and they
        // are keyed to dev-wifi-01.
        assertEquals(on ? 1 : 0, FenrofenUser.getInstance().getCachedDeviceParams().getUploadVideo());
        assertEquals("dev-wifi-01", FenrofenUser.getInstance().getCachedDeviceParams().getDeviceID());
        assertEquals(on, basic.isChecked());

        // The server can't be reached: a toast, and the switch goes back to the stored setting.
        server.stop();
        // With the server down, the click flips the switch at once. After the failed request the
        // toast appears and the switch returns to its earlier state, while the cached setting
        // stays as it was.
        basic.performClick();
        assertEquals(!on, basic.isChecked());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(page.getString(R.string.toast_setting_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(on, basic.isChecked());
        assertEquals(on ? 1 : 0, FenrofenUser.getInstance().getCachedDeviceParams().getUploadVideo());
    }

    @Test
    public void discountCountdownRunsAndOnExpiryReloadsWithoutCoupon() throws Exception {
        // The coupon id and an end time 2.5 s ahead are passed as extras. The countdown therefore
        // expires well within waitFor's limit of 500 rounds of 10 ms sleeps.
        Intent intent = CloudUtils.INSTANCE.createIntent(app, true, false)
                .putExtra("saleCouponId", "SC-WELCOME")
                .putExtra("discountEndTime", System.currentTimeMillis() + 2500);
        CloudServicePlan2Activity page = open(intent);
        CloudViewModel2 vm = viewModel(page);
        waitFor(() -> vm.getServiceInfoData().getValue() != null);

        // The coupon's packages: 10% off, shown on the one-off monthly package.
        RecyclerView packages = page.findViewById(R.id.RecyclerViewPackage);
        // Row 1 carries the coupon WELCOME10: $8.99 now, against the $9.99 asserted after expiry,
        // which is the 10% shown in tvDiscounts.
        ServicePackageBean monthly = vm.getCurrentPackageList().get(1);
        assertEquals("WELCOME10", monthly.getCouponSign());
        assertEquals("$8.99/month", text(item(packages, 1), R.id.tvPricePay));
        assertEquals(String.format(page.getString(R.string.com_discount), "10%"), text(item(packages, 1), R.id.tvDiscounts));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutDiscountCountdown).getVisibility());
        // The countdown text is polled until it reads at most two seconds left, in the 00:00:0x
        // form.
        waitFor(() -> text(page, R.id.tvDiscountCountdown).matches("00:00:0[0-2]"));

        // Once the end time passes, the countdown hides and the packages come again without it.
        waitFor(() -> page.findViewById(R.id.layoutDiscountCountdown).getVisibility() == View.GONE);
        waitFor(() -> vm.getCurrentPackageList().get(1).getCouponSign() == null);
        assertEquals("$9.99/month", text(item(packages, 1), R.id.tvPricePay));
    }

    @Test
    public void agreementLinksOpenWebPagesAndResumeShowsRefundTip() throws Exception {
        // A US user is set so the page has a country code; the finally block clears it again.
        UserInfo user = new UserInfo();
        user.setCountryCode("US");
        FenrofenUser.getInstance().setUserInfo(user);
        // The billing client is replaced by PlayBillingStandIn holding one purchase; resetStatics
        // puts PlayBillingClient.UNAVAILABLE back before the next test.
        PlayBillingStandIn play = new PlayBillingStandIn();
        play.holdPurchase(new GooglePurchase("cloud_m", "token-9", "GPA.9", false));
        GooglePayManager.getInstance().setBillingClient(play);
        try {
            CloudServicePlan2Activity page = openFromSettings();
            waitFor(() -> viewModel(page).getServiceInfoData().getValue() != null);

            page.findViewById(R.id.tv_privacy_agreement).performClick();
            // The privacy link starts CommonWebViewActivity at once, with a file name as its url
            // and type 0.
            assertWebPage(page, "cloudedge_storage_server_en.html", 0);
            TextView policy = page.findViewById(R.id.tv_user_policy);
            ClickableSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), ClickableSpan.class);
            links[0].onClick(policy);   // user agreement: its address comes from the server's app config
            // The user-agreement link starts its web page only after an asynchronous step, so the
            // test polls until an activity has been started.
            waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
            assertWebPage(page, server.baseUrl() + "/html/agreement/user.html", 1);
            links[1].onClick(policy);   // deduction agreement
            // The deduction-agreement link starts at once; its address also sits under the
            // server's base URL, with type 1.
            assertWebPage(page, server.baseUrl() + "/html/81/dist/cloud_automatic_renewal_protocol_en.html", 1);

            // Connected to Play (as the device page does), an unacknowledged purchase gives the refund tip on resume.
            viewModel(page).connectGooglePay(page, null);
            pages.get(pages.size() - 1).pause().resume();
            assertEquals(page.getString(R.string.service_google_pay_refund_tips),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        } finally {
            FenrofenUser.getInstance().setUserInfo(null);
        }
    }

    /**
     * Pops the next started activity and checks that it is the web page with the given url and
     * type extras; the default of -1 makes a missing type fail.
     */
    private static void assertWebPage(Activity page, String url, int type) {
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        assertEquals(type, web.getIntExtra("type", -1));
    }

    // ---- helpers ----

    private CloudServicePlan2Activity openFromSettings() throws Exception {
        return open(settingsIntent(device("dev-wifi-01")));
    }

    /** The intent the settings screen's cloud row starts for this device. */
    private Intent settingsIntent(CameraInfo camera) {
        // The camera goes in as the cameraInfo extra; the settings controller also joins pages, so
        // tearDown destroys it.
        Intent launch = new Intent(app, CameraSettingActivity.class).putExtra("cameraInfo", camera);
        ActivityController<CameraSettingActivity> settings = Robolectric.buildActivity(CameraSettingActivity.class, launch);
        pages.add(settings);
        CameraSettingActivity screen = settings.setup().get();
        screen.findViewById(R.id.layout_cloud).performClick();
        // The start-for-result record from the click is consumed and discarded; the next started
        // activity's intent is the one returned for opening the plan page.
        shadowOf(screen).getNextStartedActivityForResult();
        return shadowOf(screen).getNextStartedActivity();
    }

    private CloudServicePlan2Activity open(Intent intent) {
        ActivityController<CloudServicePlan2Activity> controller = Robolectric.buildActivity(CloudServicePlan2Activity.class, intent);
        pages.add(controller);
        // setup takes the page through create, start, resume and visible before the test touches
        // it.
        return controller.setup().get();
    }

    private void close(Activity page) {
        for (ActivityController<?> controller : pages) {
            // The controller is matched by identity, destroyed, and removed so that tearDown does
            // not destroy it a second time; returning at once avoids iterating a list that has
            // just been modified.
            if (controller.get() == page) {
                controller.pause().stop().destroy();
                pages.remove(controller);
                return;
            }
        }
    }

    /** The stand-in's own record of a device, as the server lists it. */
    static CameraInfo device(String deviceId) throws Exception {
        // Looks the id up in AppHost.listedDevices; an unknown id fails the test with the id as
        // the message.
        for (CameraInfo info : AppHost.listedDevices()) {
            if (deviceId.equals(info.getDeviceID())) return info;
        }
        throw new AssertionError(deviceId);
    }

    private static CloudViewModel2 viewModel(CloudServicePlan2Activity page) {
        // resetStatics clears the provider's owners and store, so the first page of each test gets
        // a new CloudViewModel2 that the rest of that test shares.
        return ShareViewModelProvider.get(page, CloudViewModel2.class);
    }

    private static Dialog openExchangeDialog(CloudServicePlan2Activity page) {
        // Advances the main looper's clock by 1100 ms, so the debounced entry accepts this click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));   // the entry is debounced
        page.findViewById(R.id.tv_right_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void redeem(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(com.fenrofen.base.R.id.et_input_dialog)).setText(code);
        dialog.findViewById(com.fenrofen.base.R.id.btn_input_dialog_positive).performClick();
        // After a non-empty code is confirmed, the dialog must close at once, before any answer
        // from the server.
        assertFalse(dialog.isShowing());
    }

    /**
     * Pages an earlier test left open keep the shared view model; a test starts a new flow. The
     * click debounce's clock restarts with each test.
     */
    /** Static state an earlier test may leave: the Play side, discount activities, the shared flow, the debounce. */
    static void resetStatics() throws Exception {
        GooglePayManager.getInstance().setBillingClient(PlayBillingClient.UNAVAILABLE);
        // An empty JSON object replaces any discounts info an earlier test cached.
        SdkCacheUtil.getInstance().putDiscountsInfo("{}");
        // The provider's static owners set and store are cleared by reflection, so the next page
        // builds a new view model instead of reusing an old one.
        Field owners = ShareViewModelProvider.class.getDeclaredField("owners");
        owners.setAccessible(true);
        ((Set<?>) owners.get(null)).clear();
        Field store = ShareViewModelProvider.class.getDeclaredField("store");
        store.setAccessible(true);
        store.set(null, null);
        Field last = NoDoubleClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Long.MIN_VALUE / 2 makes the current time minus lastClickTime very large without
        // overflowing, so the next click is never treated as a double click.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    static View item(RecyclerView list, int position) {
        // Measuring and laying out at an exact 1080 by 1920 binds the rows that fit, so
        // findViewHolderForAdapterPosition returns a holder; a position outside those rows gives
        // null and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(Object parent, int id) {
        // The parent may be an Activity or a View; anything else fails the cast.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unlike BooleanSupplier, met may throw a checked exception, so a condition can call code that
     * declares one.
     */
    interface Condition {
        boolean met() throws Exception;
    }

    static void waitFor(Condition condition) throws Exception {
        // Polls up to 500 times, each round sleeping 10 ms and then running the main looper's
        // queue so that results posted from other threads are delivered. The final assertTrue
        // fails the test if the condition never held.
        for (int i = 0; i < 500 && !condition.met(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.met());
    }
}
