/*
 * Robolectric tests that follow each payment route of the device page from its pay button to the
 * page or dialog that follows. Each test reaches the page the way the app does: openDevicePage
 * builds the plan page, picks a package or ticks the agreement, and opens the device page from the
 * intent that the plan page started. Both pages share one view model. Checkouts in a web page are
 * completed by fetching the HTML that CloudServerStub serves, following its pay or cancel link,
 * and passing the result back. orderStatus asks the server for order state, so each assertion
 * checks what was recorded there and not only the UI.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2;

import static com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2ActivityTest.idle;
import static com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2ActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.cloud.CloudPaySuccessNewActivity;
import com.dormelin.weeye.view.activity.cloud.CloudServiceListActivity;
import com.dormelin.weeye.view.activity.setting.CloudPayNewActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.PaypalCheckoutActivity;
import com.fenrofen.base.entity.app_bean.BaseItemInfo;
import com.fenrofen.base.google.GooglePayManager;
import com.fenrofen.base.google.GooglePurchase;
import com.fenrofen.base.google.GooglePurchasesState;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.OrderStatus;
import com.fenrofen.sdk.callback.IOrderStatusCallback;

import org.json.JSONObject;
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

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.CloudServerStub;
import stubs.billing.PlayBillingStandIn;

/**
 * The payment paths of the device page: from its pay button through the cloud-server stand-in to
 * the page that follows. Each test enters the way the app does: the plan page loads the packages,
 * the monthly one-off plan is picked and subscribe opens the device page on the shared view model.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSelectDevice2PaymentTest {

    private CloudServerStub server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers in launch order; closePages empties the list, so pages opened after a mid-test
     * close are tracked on their own.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = CloudServerStub.start(0);
        FenrofenSmartSdk.apiServer = server.baseUrl();
        // Called after the SDK address is set and before any page is built, so no test inherits
        // shared state from another.
        CloudServicePlan2ActivityTest.resetStatics();
    }

    @After
    public void tearDown() {
        closePages();
        server.stop();
    }

    /** Closing the pages ends the flow: the shared view model goes with them. */
    private void closePages() {
        for (int i = pages.size() - 1; i >= 0; i--) {
            // close() runs the full lifecycle to destroy, newest page first.
            pages.get(i).close();
        }
        // Clearing the list makes the call in tearDown harmless after a test has already called
        // closePages itself.
        pages.clear();
    }

    @Test
    public void paypalCheckoutCancelShowsFailureDialogAndReturnShowsSuccessPage() throws Exception {
        CloudSelectDevice2Activity page = openDevicePage();
        openPayDialog(page);   // PayPal is the default entry
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnPayDialog));

        // The checkout page's cancel link: code -2, answered with the failure dialog.
        Intent result = checkout(page, "cancel");
        assertEquals(PaypalCheckoutActivity.CODE_CANCEL, result.getIntExtra("code", 0));
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(failed.isShowing());
        assertEquals(page.getString(R.string.apple_pay_payment_failed), shadowOf(failed).getMessage().toString());
        failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Dismissing the failure dialog leaves the page open, so the user can pay again on the
        // same view model.
        assertFalse(page.isFinishing());

        // Paying again: the return link captures the order; the success page follows.
        openPayDialog(page);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnPayDialog));
        result = checkout(page, "pay");
        // On success the extra "msg" carries the order number, which the view model must take as
        // its current order.
        String orderNum = result.getStringExtra("msg");
        assertEquals(PaypalCheckoutActivity.CODE_SUCCESS, result.getIntExtra("code", 0));
        assertEquals(orderNum, page.getViewModel().getCurrentOrderNum());
        assertEquals(CloudPaySuccessNewActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // Status 2 means paid: the server recorded the capture for the first selected device.
        assertEquals(2, orderStatus(page.getViewModel().getIdList().get(0)));
    }

    @Test
    public void cardOrderIsCreatedAndCapturedThroughNativeBridge() throws Exception {
        CloudSelectDevice2Activity page = openDevicePage();
        Dialog pay = openPayDialog(page);
        // Under the US locale the list is [3, 2, 2CREDIT_CARD], so position 2 is the type-2 entry
        // tagged CREDIT_CARD, the card form.
        clickItem(pay.findViewById(R.id.recyclerViewPayment), 2);   // credit card
        WebView web = pay.findViewById(R.id.web_view);
        // The card page address is made from the server base URL plus fixed query parameters for
        // createOrder, USD and the client id.
        assertEquals(server.baseUrl() + "/html/paypalCardH5/dist/index.html?paypalType=createOrder&currency=USD"
                + "&clientId=stub-paypal-client", shadowOf(web).getLastLoadedUrl());

        // What the card page sends: createOrder, answered with the order id, then capture.
        CloudSelectDevice2Activity.NativeBridge bridge =
                (CloudSelectDevice2Activity.NativeBridge) shadowOf(web).getJavascriptInterface("NativeBridge");
        // Calls the JavaScript-interface method directly, as the card page's script would.
        bridge.NativeAndroidBridgePaypalCallback("{\"type\":\"createOrder\"}");
        // The page answers by loading a javascript: URL, so the test polls the last loaded URL
        // until that call appears.
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:NativeBridgePaypalCallback("));
        String js = shadowOf(web).getLastLoadedUrl();
        // The JSON argument runs from the first '{' to the last '}' of the javascript: call.
        JSONObject answer = new JSONObject(js.substring(js.indexOf('{'), js.lastIndexOf('}') + 1));
        assertEquals("orderId", answer.getString("type"));
        String orderId = answer.getString("value");

        // The capture request passes the order id from createOrder back as its token.
        bridge.NativeAndroidBridgePaypalCallback("{\"type\":\"capture\",\"token\":\"" + orderId + "\"}");
        waitFor(page::isFinishing);
        assertEquals(orderId, page.getViewModel().getCurrentOrderNum());
        assertEquals(CloudPaySuccessNewActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    @Test
    public void googlePayWithoutBillingServiceReportsLaunchFailureAndBuysNothing() throws Exception {
        CloudSelectDevice2Activity page = openDevicePage();
        Dialog pay = openPayDialog(page);
        // Position 0 under the US locale is type 3, the Google Pay entry.
        clickItem(pay.findViewById(R.id.recyclerViewPayment), 0);   // Google Pay
        click(pay.findViewById(R.id.btnPayDialog));

        // The launch failed at once: the loading dialog is gone, nothing opened, no order exists.
        assertFalse(pay.isShowing());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing());
        }
        assertNull(lastStarted());
        assertFalse(page.isFinishing());
        // Status 0 means the server has no order for the device.
        assertEquals(0, orderStatus(page.getViewModel().getIdList().get(0)));
    }

    @Test
    public void googlePurchaseUpdatesCreateTheOrderOrToastTheCancel() throws Exception {
        // Only this test's own call hands in a purchase, through the billing stand-in.
        PlayBillingStandIn play = new PlayBillingStandIn();
        // The billing client is installed before the page opens, so the page's purchase flow uses
        // it.
        GooglePayManager.getInstance().setBillingClient(play);
        CloudSelectDevice2Activity page = openDevicePage();
        String deviceId = page.getViewModel().getIdList().get(0);
        Dialog pay = openPayDialog(page);
        clickItem(pay.findViewById(R.id.recyclerViewPayment), 0);   // Google Pay
        click(pay.findViewById(R.id.btnPayDialog));
        // One launch per pay click, and its product id is used for the purchase delivered below.
        assertEquals(1, play.getLaunchedProducts().size());
        String productId = play.getLaunchedProducts().get(0);

        // A cancelled result with empty fields only shows a toast and creates no order.
        play.deliverPurchase(GooglePurchasesState.USER_CANCELED, new GooglePurchase("", "", "", false));
        assertEquals(page.getString(R.string.apple_pay_payment_cancelled), ShadowToast.getTextOfLatestToast());
        assertEquals(0, orderStatus(deviceId));

        // A completed purchase must carry the launched product id; the page then creates the
        // order, reaches the paid state and acknowledges token-1.
        play.deliverPurchase(GooglePurchasesState.PURCHASED, new GooglePurchase(productId, "token-1", "GPA.1", false));
        waitFor(page::isFinishing);
        assertEquals(CloudPaySuccessNewActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertEquals(2, orderStatus(deviceId));
        assertTrue(play.isAcknowledged("token-1"));
    }

    @Test
    public void wechatResultBroadcastClosesOrCapturesTheOrder() throws Exception {
        CloudSelectDevice2Activity page = openDevicePage();
        CloudViewModel2 vm = page.getViewModel();
        String deviceId = vm.getIdList().get(0);

        // No WeChat entry is listed here: pay type 7 is chosen on the shared view model.
        payWithWechat(page);
        assertNull(lastStarted());   // WeChat is absent: the hand-off opens nothing
        // Status 1, unpaid: the order exists although no payment app opened.
        assertEquals(1, orderStatus(deviceId));
        // Result code -2 shows the cancel toast and then closes the order on the server, status 4,
        // so the test polls for it.
        sendWechatResult(page, -2);
        assertEquals(page.getString(R.string.com_cancel), ShadowToast.getTextOfLatestToast());
        waitFor(() -> orderStatus(deviceId) == 4);   // closed on the server

        payWithWechat(page);
        // Result code 0 captures the same kind of order and moves on to the success page.
        sendWechatResult(page, 0);
        waitFor(page::isFinishing);
        assertEquals(CloudPaySuccessNewActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertEquals(2, orderStatus(deviceId));
    }

    @Test
    public void alipayOpensThePayPageWithTheOrderDetails() throws Exception {
        Locale before = Locale.getDefault();
        // The default locale decides the payment list; under China it is [1], Alipay alone.
        Locale.setDefault(Locale.CHINA);
        try {
            // Alipay lists one package a meal type, the subscription first: the agreement is ticked.
            CloudSelectDevice2Activity page = openDevicePage(0);
            CloudViewModel2 vm = page.getViewModel();
            Dialog pay = openPayDialog(page);
            clickItem(pay.findViewById(R.id.recyclerViewPayment), 0);   // Alipay, the only entry in China
            click(pay.findViewById(R.id.btnPayDialog));
            Intent alipay = lastStarted();
            assertEquals(CloudPayNewActivity.class.getName(), alipay.getComponent().getClassName());
            // Picking the Alipay entry sets pay type 1 on the shared view model.
            assertEquals(1, vm.getPayType());
            assertEquals(vm.getRealPackageBean().getId(), alipay.getStringExtra("packageId"));
            // The pay page receives the package id and the device list the view model holds.
            assertEquals(vm.getIdList(), alipay.getStringArrayListExtra("deviceIdList"));
        } finally {
            // The default locale is global to the JVM, so it is restored even when an assertion
            // fails.
            Locale.setDefault(before);
        }
    }

    @Test
    public void paymentListFollowsCountryAndBlockedPayTypes() throws Exception {
        Locale before = Locale.getDefault();
        try {
            // A fresh view model has loaded no devices, so no pay type is blocked yet.
            CloudViewModel2 vm = new CloudViewModel2();
            Locale.setDefault(Locale.US);
            assertEquals("[3, 2, 2CREDIT_CARD]", payments(vm));
            Locale.setDefault(new Locale("ru", "RU"));
            assertEquals("[6]", payments(vm));
            Locale.setDefault(Locale.CHINA);
            assertEquals("[1]", payments(vm));
            // 4G devices: the server blocks Alipay (1) and YooMoney (6).
            vm.getCanBindDeviceList(2, "", 0);
            waitFor(() -> vm.getCanBindDeviceData().getValue() != null);
            assertEquals("[3, 2, 2CREDIT_CARD]", payments(vm));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void reviewCodeAndFreeTrialSuccessShowTheirDialogs() throws Exception {
        // 1212: the ten-device yearly plan is over the server's review amount; the order is held.
        CloudSelectDevice2Activity page = openDevicePage(3);   // yearly one-off
        // The ten-device card, once confirmed, raises the bound device count to 10 on the yearly
        // package.
        click(page.findViewById(R.id.ivTenDevicesCheck));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(10, page.getViewModel().getRealPackageBean().getBindDeviceNum());
        openPayDialog(page);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnPayDialog));
        // Code 1212 holds the order: a review dialog shows, no success page opens and the page
        // stays open.
        assertEquals(1212, checkout(page, "pay").getIntExtra("code", 0));
        AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(review.isShowing());
        assertEquals(page.getString(R.string.pay_paypal_review), shadowOf(review).getMessage().toString());
        assertNull(lastStarted());
        assertFalse(page.isFinishing());
        // Closing the pages drops the shared view model, so the second flow starts fresh.
        closePages();

        // The free-trial subscription: the trial dialog; its OK opens the service list.
        page = openDevicePage(0);
        openPayDialog(page);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnPayDialog));
        checkout(page, "pay");
        AlertDialog trial = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(page.getString(R.string.traffic_get_success), shadowOf(trial).getTitle().toString());
        assertEquals(String.format(page.getString(R.string.service_free_trial_7_days_cloud_ai_get_success), "7"),
                shadowOf(trial).getMessage().toString());
        // This branch opens nothing until the trial dialog's OK is pressed, and OK then opens the
        // service list.
        assertNull(lastStarted());   // no success page on this branch
        trial.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(CloudServiceListActivity.class.getName(), lastStarted().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    // ---- helpers ----

    private String payments(CloudViewModel2 vm) {
        // Rebuilds the item list each call from the current default locale and any block list
        // already loaded.
        vm.initPaymentData(app);
        List<String> types = new ArrayList<>();
        for (BaseItemInfo item : vm.getItemList()) {
            // Type followed by the tag when there is one, for example 2 with tag CREDIT_CARD gives
            // "2CREDIT_CARD".
            types.add(item.getType() + (item.getTag() == null ? "" : item.getTag()));
        }
        return types.toString();
    }

    /** The plan page with its monthly one-off plan picked, then subscribe: the device page, devices loaded. */
    private CloudSelectDevice2Activity openDevicePage() throws Exception {
        return openDevicePage(1);
    }

    /** Item 0 (the first package, a subscription) with the agreement ticked, else that item picked. */
    private CloudSelectDevice2Activity openDevicePage(int item) throws Exception {
        // Item 0 is reached by ticking the agreement checkbox instead of clicking a package; any
        // other value clicks that package.
        boolean agreed = item == 0;
        Intent planIntent = new Intent(app, CloudServicePlan2Activity.class).putExtra("servicePackageType", 0);
        CloudServicePlan2Activity plan = open(CloudServicePlan2Activity.class, planIntent);
        waitFor(() -> plan.findViewById(R.id.btn_subscribe).isEnabled());
        if (agreed) {
            ((CompoundButton) plan.findViewById(R.id.cbx_user_policy)).setChecked(true);
        } else {
            clickItem(plan.findViewById(R.id.RecyclerViewPackage), item);
        }
        click(plan.findViewById(R.id.btn_subscribe));
        // The plan page starts the device page for a result, so the intent is read from the
        // for-result queue.
        Intent next = shadowOf(plan).getNextStartedActivityForResult().intent;
        // Drains the plain started queue so later lastStarted calls see only launches made after
        // this point.
        lastStarted();
        CloudSelectDevice2Activity page = open(CloudSelectDevice2Activity.class, next);
        // The subscribe button turns enabled once the device list has loaded.
        waitFor(() -> page.findViewById(R.id.btn_subscribe).isEnabled());
        // Only the agreement route leaves the view model in subscribe mode.
        assertEquals(agreed, page.getViewModel().getSubscribe());
        return page;
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        pages.add(controller);
        return controller.setup().get();
    }

    private Dialog openPayDialog(CloudSelectDevice2Activity page) throws Exception {
        click(page.findViewById(R.id.btn_subscribe));
        // The pay dialog is the newest dialog right after the subscribe click.
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing());
        return pay;
    }

    private void payWithWechat(CloudSelectDevice2Activity page) throws Exception {
        Dialog pay = openPayDialog(page);
        // The pay type is set after the dialog opens and before its pay button is clicked, because
        // no listed entry maps to 7.
        page.getViewModel().setPayType(7);
        click(pay.findViewById(R.id.btnPayDialog));
        // The newest dialog is the loading dialog; it hides once the order answer is handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());   // the order's answer was handled
    }

    private void sendWechatResult(CloudSelectDevice2Activity page, int code) {
        // The local broadcast the page reacts to, with the WeChat result in the extra "code".
        LocalBroadcastManager.getInstance(page)
                .sendBroadcast(new Intent("fenrofen.user.wechart.pay").putExtra("code", code));
        idle();
    }

    /**
     * Opens the checkout page the device page launched, follows its link (the page's id "pay" or
     * "cancel") through the page's WebViewClient, and hands its result back to the device page.
     */
    private Intent checkout(CloudSelectDevice2Activity page, String link) throws Exception {
        // The device page starts checkout for a result, possibly after a server reply, so the test
        // polls for it.
        waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        // Drains the plain queue so the checkout launch is not taken for a later page.
        lastStarted();
        assertEquals(PaypalCheckoutActivity.class.getName(), request.getComponent().getClassName());
        PaypalCheckoutActivity checkout = open(PaypalCheckoutActivity.class, request);
        WebView web = checkout.findViewById(R.id.web_view_page);
        String url = shadowOf(web).getLastLoadedUrl();
        // The checkout page loads exactly the URL passed in its extra "url".
        assertEquals(request.getStringExtra("url"), url);
        // The link is found in the HTML the server returns for that URL: the anchor with the given
        // id, and group 1 is its href.
        Matcher m = Pattern.compile("id=\"" + link + "\" href=\"([^\"]+)\"").matcher(get(url));
        assertTrue(m.find());
        // Other addresses load in the page; the return and cancel addresses are handled by it.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, navigation(url)));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, navigation(m.group(1))));
        waitFor(checkout::isFinishing);
        Intent result = shadowOf(checkout).getResultIntent();
        // Delivers the checkout page's result code and intent to the device page as an activity
        // result.
        shadowOf(page).receiveResult(request, shadowOf(checkout).getResultCode(), result);
        // Lets the device page finish handling the result before the caller checks dialogs and
        // launches.
        idle();
        return result;
    }

    private static WebResourceRequest navigation(String url) {
        // A minimal main-frame GET navigation with a gesture, not a redirect and with no headers,
        // enough for shouldOverrideUrlLoading.
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            // The whole response body decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    /** The server's order state of the device's latest order: 0 none, 1 unpaid, 2 paid, 4 closed. */
    private static int orderStatus(String deviceId) throws Exception {
        CameraInfo device = new CameraInfo();
        device.setDeviceID(deviceId);
        // MIN_VALUE marks "no answer yet" until one of the callbacks sets a value; waitFor polls
        // for the change.
        int[] status = {Integer.MIN_VALUE};
        FenrofenUser.getInstance().getOrderDealStatus(Collections.singletonList(device), new IOrderStatusCallback() {
            @Override
            public void onSuccess(List<OrderStatus> list) {
                // A single device is asked about, so the first entry is its order.
                status[0] = list.get(0).getStatus();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Errors come back negated, for example error code 5 gives -5, so they cannot be
                // mistaken for an order state.
                status[0] = -errorCode;
            }
        });
        waitFor(() -> status[0] != Integer.MIN_VALUE);
        return status[0];
    }

    /** The last activity started since the previous call, null for none. */
    private static Intent lastStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent last = null;
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            last = i;
        }
        return last;
    }

    private static void clickItem(RecyclerView list, int position) throws Exception {
        // Without a measure and layout the RecyclerView binds no holders and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** A click a second after the last one (the pages debounce clicks). */
    private static void click(View view) {
        // Advances the main looper 1.1 seconds, past the pages' one-second click debounce, and
        // runs the tasks that became due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // A disabled view would ignore the click without any error, so the test fails here
        // instead.
        assertTrue(view.isEnabled());
        view.performClick();
        // Runs the work the click posts before the caller looks at the result.
        idle();
    }
}
