/*
 * Exercises the shared base activity through the launcher screen: a pinned font scale, one reused
 * loading dialog, error-code toasts, the login-expired dialog and the exit broadcast that closes
 * every open screen. Each test opens a fresh screen with open(). The offsite-login flag is static
 * and is read while the screen starts, so one test sets it before open() and tearDown clears it so
 * later tests start without the dialog.
 */
package com.fenrofen.base.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.fenrofen.base.R;
import com.fenrofen.sdk.FenrofenSmartSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The base screen's behaviour, through the app's own launcher screen. */
@RunWith(RobolectricTestRunner.class)
public class BaseAppCompatActivityTest {
    /**
     * The Robolectric application, used for shared preferences, broadcasts and intents started
     * outside an activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        FenrofenSmartSdk.isOffsiteLogin = false;
    }

    /**
     * Builds the launcher screen with no extras and takes it to the resumed state.
     */
    private CameraSettingActivity open() {
        return Robolectric.buildActivity(CameraSettingActivity.class).setup().get();
    }

    @Test
    public void oneLoadingDialogToastsByErrorCodeAndPinnedFontScale() {
        // The device font scale is raised to 2 before the screen exists, yet the screen's own
        // configuration must report 1, so the base activity replaces the scale for its resources.
        RuntimeEnvironment.setFontScale(2f);
        CameraSettingActivity activity = open();
        assertEquals(1f, activity.getResources().getConfiguration().fontScale, 0f);

        activity.showLoading();
        // A second call with a text and false adds no dialog: the shown count stays 1, so a
        // visible loading dialog is reused rather than stacked.
        activity.showLoading("again", false);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        activity.dismissLoading();
        assertFalse(loading.isShowing());
        activity.showLoading();
        // After a dismiss, showing again builds a new dialog, which brings the count to 2.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        activity.finish(); // closing while loading: the dialog still goes
        activity.dismissLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        activity.showErrorToast(1023); // filtered: no toast
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // The same code passed to showRequestErrorDesc does produce its own string, so the
        // filtering applies only to showErrorToast.
        activity.showRequestErrorDesc(1023);
        assertEquals(activity.getString(R.string.base_utils_error_1023), ShadowToast.getTextOfLatestToast());
        activity.showErrorToast(1208);
        assertEquals(activity.getString(R.string.base_utils_error_1208), ShadowToast.getTextOfLatestToast());
        // A code with no dedicated string falls back to the generic request-failed text, formatted
        // with the code.
        activity.showErrorToast(4242);
        assertEquals(activity.getString(R.string.base_utils_request_failed, 4242), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offsiteLoginDialogOkClearsAutoLoginAndRestartsLauncher() {
        // An account is saved first so that the empty check later proves the positive button
        // clears the whole auto-login preferences file.
        app.getSharedPreferences("fenrofen_auto_login", Context.MODE_PRIVATE).edit().putString("account", "a@b.c").commit();
        FenrofenSmartSdk.isOffsiteLogin = true;
        CameraSettingActivity activity = open();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.toast_login_expire), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's handling and the restart run before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(app.getSharedPreferences("fenrofen_auto_login", Context.MODE_PRIVATE).getAll().isEmpty());
        assertFalse(FenrofenSmartSdk.isOffsiteLogin);
        // The restart comes from outside the activity, so it is read from the application's
        // shadow; CLEAR_TASK must be set so the old screens are dropped.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraSettingActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void exitBroadcastFinishesEveryScreen() {
        CameraSettingActivity first = open();
        CameraSettingActivity second = open();
        // The broadcast is limited to this package, and each open screen receives it once the
        // looper delivers it.
        app.sendBroadcast(new Intent("com.fenrofen.test.exit_app").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
