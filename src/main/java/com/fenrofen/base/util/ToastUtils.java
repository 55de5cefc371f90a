/*
 * Sends every toast through one main-thread path. Calls from other threads re-post themselves, and
 * the single toast field, touched only on the main thread, lets each new toast cancel the one
 * before.
 */
package com.fenrofen.base.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fenrofen.base.app.FenrofenApplication;

/**
 * Shows toasts with the application context, one at a time: a new toast cancels the one before.
 * Calls from other threads (e.g. a WebView's JavaScript bridge) are posted to the main thread.
 */
public class ToastUtils {
    private static ToastUtils instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast toast;

    public static synchronized ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    public void showToast(String msg, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The posted call re-enters showToast on the main thread, where this check passes and
            // the toast is built.
            mainHandler.post(() -> showToast(msg, duration));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(FenrofenApplication.getInstance(), msg, duration);
        toast.show();
    }
}
