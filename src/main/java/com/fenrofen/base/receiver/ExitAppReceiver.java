/*
 * Turns the exit broadcast into one call that finishes every activity the application object still
 * tracks.
 */
package com.fenrofen.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenrofen.base.app.FenrofenApplication;

/**
 * Registered by each page (BaseAppCompatActivity.registerExitAppReceiver) for the action
 * "com.fenrofen.test.exit_app". The broadcast exits the app: every screen still alive is
 * finished.
 */
public class ExitAppReceiver extends BroadcastReceiver {
    private static final String ACTION_EXIT_APP = "com.fenrofen.test.exit_app";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant comes first in the comparison, so an intent with a null action is simply
        // ignored. Any other action delivered to this receiver does nothing.
        if (ACTION_EXIT_APP.equals(intent.getAction())) {
            FenrofenApplication.getInstance().finishAllActivities();
        }
    }
}
