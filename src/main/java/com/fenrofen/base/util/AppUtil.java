/*
 * Asks the package manager for the label of this app's application info, so a label given as a
 * string resource comes back as localized text.
 */
package com.fenrofen.base.util;

import android.content.Context;

public class AppUtil {

    /**
     * The application's label as the launcher shows it, e.g. the manifest's android:label.
     */
    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
