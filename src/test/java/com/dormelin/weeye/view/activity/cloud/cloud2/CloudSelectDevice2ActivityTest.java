/*
 * Robolectric tests that drive the device page through the app's real navigation: a settings page
 * for dev-wifi-01 opens the plan page, and the plan page opens this page. setUp points the SDK at
 * a CloudServerStub started for each test, and the page's data comes from that server. Every
 * activity controller goes into pages so tearDown can close them newest first. The helpers
 * waitFor, idle, item, text, device and resetStatics are shared through static imports from
 * CloudServicePlan2ActivityTest. lastStarted drains Robolectric's started-activity queue, so each
 * launch is read exactly once.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2;

import static com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2ActivityTest.device;
import static com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2ActivityTest.idle;
import static com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2ActivityTest.item;
import static com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2ActivityTest.resetStatics;
import static com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2ActivityTest.text;
import static com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2ActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dctrain.module_add_device.view.AddSeriesTypeActivity;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.CloudServerStub;

/**
 * The device page without the payments, as the plan page opens it (settings screen of
 * dev-wifi-01, the one-off monthly AI plan picked), on the view model both pages share.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSelectDevice2ActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller opened in a test, in launch order, so tearDown can close them in reverse.
     */
    private final List<ActivityController<?>> pages = new ArrayList<>();
    private CloudServerStub server;

    @Before
    public void setUp() throws Exception {
        server = CloudServerStub.start(0);
        // The address is set before any activity is built, because the pages request data during
        // setup().
        FenrofenSmartSdk.apiServer = server.baseUrl();
        resetStatics();
    }

    @After
    public void tearDown() {
        // Newest first: the device page closes before the plan and settings pages that launched
        // it.
        for (int i = pages.size() - 1; i >= 0; i--) {
            pages.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void deviceListDefaultCheckPriceFollowsSelectionAndTenDeviceCard() throws Exception {
        CloudSelectDevice2Activity page = openDevicePage();
        CloudViewModel2 vm = page.getViewModel();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The list fills asynchronously from the server's answer, so the test polls until it has
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        // The AI-capable devices; the settings screen's device is the one checked.
        assertEquals(3, list.getAdapter().getItemCount());
        // Only the device of the settings screen that opened the flow starts out checked.
        assertEquals(Collections.singletonList("dev-wifi-01"), vm.getIdList());
        assertEquals(selected(page, 1), text(page, R.id.tv_service_device));
        assertEquals("$9.99/month", text(page, R.id.tvPrice));
        assertEquals(page.getString(R.string.base_utils_package_event, 30, 1), text(page, R.id.tvPackageInfo));
        assertTrue(page.findViewById(R.id.btn_subscribe).isEnabled());
        // The plan page picked a one-off package: no deduction agreement here.
        assertEquals(View.GONE, page.findViewById(R.id.layout_user_policy).getVisibility());

        // A second device: the two-device package.
        item(list, 1).performClick();
        // The id list keeps click order: the launching device first, then the one just ticked.
        assertEquals(Arrays.asList("dev-wifi-01", "dev-wifi-02"), vm.getIdList());
        assertEquals(selected(page, 2), text(page, R.id.tv_service_device));
        // $17.98 is exactly twice the one-device $9.99.
        assertEquals("$17.98/month", text(page, R.id.tvPrice));
        assertEquals(page.getString(R.string.base_utils_package_event, 30, 2), text(page, R.id.tvPackageInfo));

        // The ten-device card: confirmed, every listed device is checked and the ten-device price shows.
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutCloud10).getVisibility());
        assertEquals("$69.93/month", text(page, R.id.tvPricePayTen));
        // Ticking the card does not select at once: it asks for confirmation, and the message
        // carries the listed device count as the string "3".
        page.findViewById(R.id.ivTenDevicesCheck).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(String.format(page.getString(R.string.service_confirm_subscribe_devices), "3"),
                shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main-looper work that the positive button posts, before the state is read.
        idle();
        assertTrue(vm.isBuyTenDevice());
        assertEquals(3, vm.getIdList().size());
        assertEquals(selected(page, 3), text(page, R.id.tv_service_device));
        assertEquals("$69.93/month", text(page, R.id.tvPrice));
        assertEquals(page.getString(R.string.service_ten_devices_package), text(page, R.id.tvPackageInfo));

        // Unticked again: back to the settings screen's device alone, at its price.
        page.findViewById(R.id.ivTenDevicesCheck).performClick();
        assertFalse(vm.isBuyTenDevice());
        assertEquals(Collections.singletonList("dev-wifi-01"), vm.getIdList());
        assertEquals(selected(page, 1), text(page, R.id.tv_service_device));
        assertEquals("$9.99/month", text(page, R.id.tvPrice));
    }

    @Test
    public void emptyDeviceListShowsPlaceholderThatOpensAddDevice() throws Exception {
        CloudSelectDevice2Activity page = openDevicePage();
        // The server's answer for an account with nothing to bind.
        page.getViewModel().getCanBindDeviceData().setValue(new BaseData<>(new ServiceDeviceCanBePurchased()));
        View empty = page.findViewById(R.id.layout_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        empty.performClick();
        assertEquals(AddSeriesTypeActivity.class.getName(), lastStarted().getComponent().getClassName());
    }

    // ---- helpers ----

    /** Settings screen of dev-wifi-01, cloud row, the one-off monthly plan, subscribe. */
    private CloudSelectDevice2Activity openDevicePage() throws Exception {
        Intent launch = new Intent(app, CameraSettingActivity.class).putExtra("cameraInfo", device("dev-wifi-01"));
        CameraSettingActivity settings = open(Robolectric.buildActivity(CameraSettingActivity.class, launch));
        settings.findViewById(R.id.layout_cloud).performClick();
        // The plan page is built from the intent the settings row started; lastStarted also clears
        // the queue for the next read.
        CloudServicePlan2Activity plan = open(Robolectric.buildActivity(CloudServicePlan2Activity.class, lastStarted()));
        waitFor(() -> plan.findViewById(R.id.btn_subscribe).isEnabled());
        // Position 1 is the monthly one-off package.
        item(plan.findViewById(R.id.RecyclerViewPackage), 1).performClick();
        plan.findViewById(R.id.btn_subscribe).performClick();
        // Only launches since the previous lastStarted call remain, so the last one here is the
        // page that subscribe opened.
        Intent devicePage = lastStarted();
        assertEquals(CloudSelectDevice2Activity.class.getName(), devicePage.getComponent().getClassName());
        return open(Robolectric.buildActivity(CloudSelectDevice2Activity.class, devicePage));
    }

    private <T extends android.app.Activity> T open(ActivityController<T> controller) {
        pages.add(controller);
        // The controller is registered before setup(), so tearDown still closes it if setup
        // throws.
        return controller.setup().get();
    }

    /** The last activity started since the previous call. */
    private Intent lastStarted() {
        // Reads the queue until it is empty and keeps the last entry, so the result is null when
        // nothing was started.
        Intent last = null;
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            last = i;
        }
        return last;
    }

    private static String selected(CloudSelectDevice2Activity page, int count) {
        // The label followed by the count in parentheses, for example count 2 gives the label then
        // "(2)".
        return page.getString(R.string.cloud_service_bind_select_device_num) + "(" + count + ")";
    }
}
