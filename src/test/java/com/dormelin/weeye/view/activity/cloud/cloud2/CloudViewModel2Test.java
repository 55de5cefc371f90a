/*
 * Unit tests call CloudViewModel2 directly, with no activity. Each call goes through answer, which
 * observes the target LiveData, runs the request and polls the main looper until a value arrives.
 * The view model reaches a CloudServerStub through FenrofenUser, since its base URL is set in
 * FenrofenSmartSdk.apiServer for each test. The long test relies on server state built step by
 * step: a code is redeemed first, and the resulting order is then listed, refunded, revoked and
 * rebound. tearDown clears the discount cache, the cached device list and the user info that the
 * calls or the tests set.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.fenrofen.base.common.Preference;
import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.base.util.DiscountsUtils;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.OrderStatus;
import com.fenrofen.sdk.bean.ServiceDevice;
import com.fenrofen.sdk.bean.ServiceOrderInfo;
import com.fenrofen.sdk.bean.Traffic4gInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.utils.SdkCacheUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.CloudServerStub;

/**
 * The service-management calls of CloudViewModel2, each through FenrofenUser to the cloud
 * server stand-in and into its LiveData.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudViewModel2Test {
    /**
     * One day in milliseconds; the L suffix makes the product a long.
     */
    private static final long DAY = 24 * 3600_000L;

    private CloudServerStub server;
    private CloudViewModel2 vm;

    @Before
    public void setUp() throws Exception {
        server = CloudServerStub.start(0);
        FenrofenSmartSdk.apiServer = server.baseUrl();
        // A new view model for each test, so no LiveData value from an earlier test is replayed to
        // a new observer.
        vm = new CloudViewModel2();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        SdkCacheUtil.getInstance().putDiscountsInfo("{}");
        Preference.getPreference().setCacheDeviceList(new ArrayList<>());
        FenrofenUser.getInstance().setUserInfo(null);
    }

    @Test
    public void serviceCallsAnswerIntoLiveData() throws Exception {
        // 4G traffic of the 4G camera: standard card, a one-off package that ends in 5 days.
        vm.setCameraInfo(device("dev-4g-01"));
        // now is taken before the request, so the expiry check below allows a window of (4, 5]
        // days measured from it.
        long now = System.currentTimeMillis();
        BaseData<Traffic4gInfo> traffic = answer(vm.getTrafficInfoData(), vm::get4gTrafficInfo);
        assertTrue(traffic.isSuccess());
        assertTrue(traffic.getData().isStandardCard());
        assertTrue(SdkCacheUtil.getInstance().isStandardCard("dev-4g-01"));
        long expire = traffic.getData().getCurrentPackageInfo().getExpireTime();
        // With now at 0, an expiry of 4.5 days passes; one of exactly 4 days fails, and so does
        // one of 5 days plus 1 ms.
        assertTrue(expire > now + 4 * DAY && expire <= now + 5 * DAY);
        // Both repurchase flags stay false for this one-off package.
        assertFalse(vm.getRepurchaseSubscription());
        assertFalse(vm.getRepurchaseEnough());

        // Bindable devices: the account's own (master) devices only, the shared one left out.
        List<ServiceDevice> devices = answer(vm.getCanBindDeviceListData(), vm::getCanBindDevice).getData();
        // The count and order come from the server's list, with dev-wifi-01 first.
        assertEquals(7, devices.size());
        assertEquals("dev-wifi-01", devices.get(0).getDeviceID());
        assertEquals("Living room", devices.get(0).getDeviceName());

        // A paid order to manage: an activation code redeemed for dev-wifi-01.
        vm.setServicePackageType(0);
        vm.setSelectedDevice(Arrays.asList(device("dev-wifi-01")));
        assertTrue(answer(vm.getRequestActiveData(), () -> vm.requestActive("ACT-CLOUD-0001")).getData());

        // After the redemption the full service info holds one order, and the view model keeps the
        // same list as getServiceOrderList.
        List<ServiceOrderInfo> orders = answer(vm.getAllServiceInfoData(), vm::getAllDeviceServiceInfo).getData().getOrderList();
        assertEquals(1, orders.size());
        ServiceOrderInfo order = orders.get(0);
        assertEquals("FO000001", order.getOrderNum());
        assertEquals(Arrays.asList("dev-wifi-01"), order.getDeviceIdList());
        assertNull(order.getRefundInfo());
        assertEquals(orders, vm.getServiceOrderList());

        // Refund requested: its id answers; the per-device deal status shows it (3), none for dev-wifi-02.
        vm.getCurrentServiceInfoData().setValue(order);
        // The refund is requested on the order just listed; the id it answers, RFFO000001-1, is
        // passed to the revoke below.
        BaseData<String> refund = answer(vm.getOrderRequestRefundData(),
                () -> vm.orderRequestRefund(0, order.getOrderNum(), "not needed"));
        assertEquals("RFFO000001-1", refund.getData());
        // Two selected devices give two status entries in selection order: the refunded order's
        // device first with status 3, then dev-wifi-02 with 0.
        vm.setSelectedDevice(Arrays.asList(device("dev-wifi-01"), device("dev-wifi-02")));
        List<OrderStatus> status = answer(vm.getOrderDealStatusData(), vm::getOrderDealStatus).getData();
        assertEquals(2, status.size());
        assertEquals("FO000001", status.get(0).getOrderNum());
        assertEquals(3, status.get(0).getStatus());
        assertEquals("dev-wifi-02", status.get(1).getDeviceID());
        assertEquals(0, status.get(1).getStatus());

        // Revoked: the refund id answers and the order is back to paid (2).
        BaseData<String> revoke = answer(vm.getOrderRevokeRefundData(), () -> vm.orderRevokeRefund(refund.getData()));
        assertTrue(revoke.isSuccess());
        assertEquals("RFFO000001-1", revoke.getData());
        // A second deal-status request after the revoke shows the order back at status 2.
        assertEquals(2, answer(vm.getOrderDealStatusData(), vm::getOrderDealStatus).getData().get(0).getStatus());

        // Rebinding the one-device order: moved to dev-wifi-02, then swapped for dev-wifi-03; an unbound device is refused.
        assertEquals("FO000001", answer(vm.getOneDeviceOrderRebindData(),
                () -> vm.oneDeviceOrderRebind(0, "FO000001", "dev-wifi-01", "dev-wifi-02")).getData());
        // Passing dev-wifi-01 with "0" is refused, and 1214 arrives as the BaseData code; the next
        // call with two devices and "0,1" succeeds.
        assertEquals(1214, answer(vm.getMultiDevicesOrderRebindData(),
                () -> vm.multiDevicesOrderRebind(0, "FO000001", "dev-wifi-01", "0")).getCode());
        assertEquals("FO000001", answer(vm.getMultiDevicesOrderRebindData(),
                () -> vm.multiDevicesOrderRebind(0, "FO000001", "dev-wifi-02,dev-wifi-03", "0,1")).getData());
        // Binding the order (the current order number) to a device sets its devices.
        vm.setCurrentOrderNum("FO000001");
        // The main looper is drained after setCurrentOrderNum, so any queued main-thread work runs
        // before serviceBindDevice is called.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("FO000001", answer(vm.getBindDeviceData(), () -> vm.serviceBindDevice(Arrays.asList("dev-wifi-01"))).getData());
        // Binding only dev-wifi-01 replaces the devices set by the rebinds, as the reloaded order
        // list shows.
        assertEquals(Arrays.asList("dev-wifi-01"),
                answer(vm.getAllServiceInfoData(), vm::getAllDeviceServiceInfo).getData().getOrderList().get(0).getDeviceIdList());
        // Not a PayPal subscription: the cancel is refused.
        assertFalse(answer(vm.getCancelPaypalSubData(), () -> vm.cancelPaypalSubscription(0, "FO000001", "")));

        // The user agreement URL of the logged-in user's app configuration.
        UserInfo user = new UserInfo();
        user.setCountryCode("US");
        user.setPhoneCode("1");
        FenrofenUser.getInstance().setUserInfo(user);
        // With user info set, getUserAgreement answers a URL under the server's base URL.
        assertEquals(server.baseUrl() + "/html/agreement/user.html", answer(vm.getUserAgreementData(), vm::getUserAgreement));

        // Discounts info for the master devices' types: the special sale of type C1 runs for package type 0.
        CameraInfo master = device("dev-wifi-01");
        // dev-wifi-01 is marked as a master device of type C1 and stored as the cached device list
        // before getDiscountsInfo runs.
        master.setMaster(true);
        master.setTp("C1");
        Preference.getPreference().setCacheDeviceList(Arrays.asList(master));
        vm.getDiscountsInfo();
        // getDiscountsInfo publishes to no LiveData, so the loop polls DiscountsUtils until
        // package type 0 supports a discount buy, for up to 500 rounds; if it never does, the
        // assertions below fail.
        for (int i = 0; i < 500 && !DiscountsUtils.supportDiscountsBuy(0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, DiscountsUtils.getDiscountsInfo(0).getActivityType());
        assertEquals("SALE-FIRST-MONTH", DiscountsUtils.getDiscountsSaleId(0));
        // Package type 2 gets no discount.
        assertFalse(DiscountsUtils.supportDiscountsBuy(2));
    }

    @Test
    public void errorsReachLiveData() throws Exception {
        // A server error code reaches onError: no pending refund with this id.
        BaseData<String> revoke = answer(vm.getOrderRevokeRefundData(), () -> vm.orderRevokeRefund("RF-UNKNOWN"));
        assertFalse(revoke.isSuccess());
        assertEquals(1217, revoke.getCode());
        assertNull(revoke.getData());

        // No server: FenrofenUser's own code; the deal status still publishes an empty list.
        server.stop();
        // With the server stopped, the LiveData still receives a value, carrying
        // FenrofenUser.ERROR_REQUEST and no data, so answer does not time out.
        BaseData<?> all = answer(vm.getAllServiceInfoData(), vm::getAllDeviceServiceInfo);
        assertEquals(FenrofenUser.ERROR_REQUEST, all.getCode());
        assertNull(all.getData());
        vm.setSelectedDevice(Arrays.asList(device("dev-wifi-01")));
        BaseData<List<OrderStatus>> status = answer(vm.getOrderDealStatusData(), vm::getOrderDealStatus);
        assertEquals(FenrofenUser.ERROR_REQUEST, status.getCode());
        // On failure the deal status publishes an empty list rather than null.
        assertTrue(status.getData().isEmpty());
        UserInfo user = new UserInfo();
        user.setCountryCode("US");
        FenrofenUser.getInstance().setUserInfo(user);
        // Without a server, the user-agreement answer is an empty string.
        assertEquals("", answer(vm.getUserAgreementData(), vm::getUserAgreement));
    }

    private static CameraInfo device(String id) {
        // Only the device id is set; this differs from the other test file's helper, which returns
        // the server's own record.
        CameraInfo info = new CameraInfo();
        info.setDeviceID(id);
        return info;
    }

    /** Makes the request and waits for the first value it publishes (HTTP off, answer on the main looper). */
    private static <T> T answer(LiveData<T> data, Runnable request) throws InterruptedException {
        List<T> values = new ArrayList<>();
        Observer<T> observer = values::add;
        data.observeForever(observer);
        // observeForever delivers any value the LiveData already holds at once; clearing after
        // registering drops that value, so only the answer to this request counts.
        values.clear();
        request.run();
        // Up to 500 rounds of a 10 ms sleep plus a looper idle; the observer is removed before the
        // assertion, so a timeout does not leave it attached.
        for (int i = 0; i < 500 && values.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        data.removeObserver(observer);
        assertFalse("no answer", values.isEmpty());
        // Only the first published value is returned; any later ones are ignored.
        return values.get(0);
    }
}
