/*
 * Info-level Android logging; a null message is logged as the text "null".
 */
package com.fenrofen.sdk.utils;

import android.util.Log;

/**
 * Log output of the app, written to the Android log.
 */
public class Logger {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
