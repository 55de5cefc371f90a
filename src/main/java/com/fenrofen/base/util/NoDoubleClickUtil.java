/*
 * Reports whether a click came too soon after the last accepted one, using the monotonic
 * elapsed-realtime clock and static state shared by all callers.
 */
package com.fenrofen.base.util;

import android.os.SystemClock;

/**
 * Debounce for click handlers: a click within {@link #MIN_CLICK_DELAY_TIME} ms of the last
 * accepted click counts as a double click. Only accepted clicks restart the interval.
 */
public class NoDoubleClickUtil {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts one interval in the past, so the first click at any uptime is accepted: now - (-1000)
     * is at least 1000.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
