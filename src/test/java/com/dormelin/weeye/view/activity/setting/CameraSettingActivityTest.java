/*
 * Checks end to end that the app boots from its manifest with image loading and routing ready,
 * that the launcher is the camera settings screen with every view bound, and that the cloud row
 * opens the cloud plan page once per debounce window, carrying the camera it was given. The launch
 * intent comes from the package manager, gets a camera attached, and drives the activity through
 * Robolectric's full lifecycle. The test then clicks the row and reads the started intents back
 * from the activity's shadow.
 */
package com.dormelin.weeye.view.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dormelin.weeye.view.activity.cloud.cloud2.CloudServicePlan2Activity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.route_name.route_interface.LoginActivityContextInterface;
import com.fenrofen.base.route_name.route_interface.PreviewServiceInterface;
import com.fenrofen.sdk.bean.CameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingActivityTest {

    /** The app starts from its manifest and its launcher is the settings screen, fully bound. */
    @Test
    public void appStartsOnSettingsScreenAndCloudRowOpensPlanPageOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof FenrofenApplication);
        assertTrue(Fresco.hasBeenInitialized());
        // Each route path must resolve to an implementation of the matching interface, so an
        // unregistered route fails here rather than later in the screen.
        assertTrue(ARouter.getInstance().build("/app/previewService/stop").navigation() instanceof PreviewServiceInterface);
        assertTrue(ARouter.getInstance().build("/app/login/activityis").navigation() instanceof LoginActivityContextInterface);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(CameraSettingActivity.class.getName(), launch.getComponent().getClassName());
        CameraInfo camera = new CameraInfo();
        camera.setDeviceID("dev-1");
        launch.putExtra("cameraInfo", camera);
        // setup() runs create, start and resume, so bindings and click listeners exist before the
        // reflection check below.
        CameraSettingActivity activity = Robolectric.buildActivity(CameraSettingActivity.class, launch).setup().get();

        // Any declared field whose type is View or a subclass must be non-null; the field name is
        // the failure message, so an unbound view is reported by name.
        for (Field field : CameraSettingActivity.class.getDeclaredFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                assertNotNull(field.getName(), field.get(activity));
            }
        }

        // A double tap on the cloud row is one click.
        activity.layoutCloud.performClick();
        activity.layoutCloud.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Started intents are queued and taken off one by one, so an empty queue after one take
        // proves the two clicks started a single activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(CloudServicePlan2Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("formSetting", false));
        assertEquals("dev-1", ((CameraInfo) started.getSerializableExtra("cameraInfo")).getDeviceID());

        // Once the debounce has passed, the next tap gets through again.
        shadowOf(Looper.getMainLooper()).idle();
        activity.layoutCloud.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce flag is static: leave it re-enabled
    }
}
