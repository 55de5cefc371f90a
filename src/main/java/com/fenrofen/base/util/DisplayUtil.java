/*
 * Converts dp and sp values to whole pixels with the display density of the given context.
 */
package com.fenrofen.base.util;

import android.content.Context;

/**
 * Unit conversions with the context's display metrics, rounded to the nearest pixel.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.625 gives 26.25 + 0.5 = 26.75, so 26.
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, int dp) {
        return dip2px(context, dp);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity also includes the user's font scale, so sp sizes follow the system text
        // size.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
