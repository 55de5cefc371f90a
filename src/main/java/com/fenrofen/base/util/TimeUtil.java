/*
 * Formats a countdown to a coupon's end from the device clock, switching to a plural day resource
 * once a full day remains.
 */
package com.fenrofen.base.util;

import android.content.Context;

import com.fenrofen.base.R;

import java.util.Locale;

public class TimeUtil {

    /**
     * The time left until endTime (ms since the epoch) as "HH:mm:ss", led by the days when a day
     * or more is left; 00:00:00 once it has passed.
     */
    public static String formatCouponTime(Context context, long endTime) {
        // Example: 90061 s left gives days 1 and a time of 01:01:01, and the day count also picks
        // the plural form.
        long seconds = Math.max(0, (endTime - System.currentTimeMillis()) / 1000);
        long days = seconds / 86400;
        // Locale.US keeps the digits ASCII whatever the user's locale is.
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        if (days > 0) {
            return context.getResources().getQuantityString(R.plurals.base_utils_coupon_days, (int) days, (int) days, time);
        }
        return time;
    }
}
