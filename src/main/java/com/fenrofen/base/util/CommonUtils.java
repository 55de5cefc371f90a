/*
 * Static helpers shared by the base module's pages. The dialog helpers either show their dialog at
 * once or return it unshown. The other helpers turn error codes, package data and quotas into
 * display text and colours, or read the locale and manifest. The only state is the public buyAi
 * flag and two SharedPreferences files, which are reached through the FenrofenApplication
 * instance, so the preference writers need that instance to exist. Every preference write uses
 * apply, so it returns before the disk write finishes.
 */
package com.fenrofen.base.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.fenrofen.base.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.view.widget.ExchangeInputDialog;
import com.fenrofen.sdk.bean.ServicePackageBean;
import com.fenrofen.sdk.utils.SdkUtils;

import java.util.List;
import java.util.Locale;

/**
 * Shared helpers of the base module: dialogs, toasts, texts and the small stored data.
 * Stored data lives in SharedPreferences: the service bind info in "fenrofen_common", the
 * auto-login data in "fenrofen_auto_login".
 */
public class CommonUtils {
    /**
     * Every key written by the bind-info setters lives in this file, so any reader must open the
     * same name to see them.
     */
    private static final String PREFS_COMMON = "fenrofen_common";
    /**
     * This file is cleared as a whole by clearAutoLoginData, so no other data belongs in it.
     */
    private static final String PREFS_AUTO_LOGIN = "fenrofen_auto_login";

    /**
     * Set when an AI service was bought or activated, so pages showing AI state reload it.
     */
    public static boolean buyAi = false;

    /**
     * Shows and returns a loading dialog: a spinner with the message below it (no message line
     * when the message is empty). It never closes on an outside touch.
     */
    public static Dialog showLoadingDialog(Context context, CharSequence message, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        // A window feature can only be requested before the content is set, so this call must stay
        // ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_base_utils_loading);
        TextView tvMessage = dialog.findViewById(R.id.tv_base_utils_loading);
        tvMessage.setText(message);
        // GONE also removes the view's space, so an empty or null message leaves only the spinner.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        dialog.setCancelable(cancelable);
        // cancelable only governs the back key; outside touches never close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Shows and returns an input dialog (an {@link ExchangeInputDialog}, so a scanned code can be
     * put in). Its button listeners decide whether the dialog closes.
     */
    public static Dialog showInputDlg(Context context, String title, String hint,
                                      String positiveText, DialogInterface.OnClickListener positiveListener,
                                      String negativeText, DialogInterface.OnClickListener negativeListener,
                                      boolean cancelable) {
        ExchangeInputDialog dialog = new ExchangeInputDialog(context, title, hint, positiveText, positiveListener, negativeText, negativeListener);
        // Passing false blocks the back key as well, so only the buttons can end the dialog.
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * Builds, without showing, a message dialog with one OK button calling the listener.
     */
    public static Dialog showDialog(Context context, String message, DialogInterface.OnClickListener listener, boolean cancelable) {
        // Unlike the other helpers, this one returns the dialog unshown, so the caller must call
        // show(). When OK is pressed, the listener runs and the dialog then closes; a null
        // listener only closes it.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.base_utils_ok, listener)
                .create();
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Shows why a permission is needed: OK calls the listener (which asks for it), Cancel closes.
     */
    public static Dialog showPermissionInsDialog(Context context, CharSequence message, DialogInterface.OnClickListener listener, boolean cancelable) {
        // Builder.show creates and shows the dialog in one step. The Cancel button has no
        // listener, so it only closes the dialog.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.base_utils_ok, listener)
                .setNegativeButton(R.string.base_utils_cancel, null)
                .setCancelable(cancelable)
                .show();
    }

    public static void showToast(String msg) {
        // Always uses the short duration; the shared ToastUtils instance does the showing.
        ToastUtils.getInstance().showToast(msg, Toast.LENGTH_SHORT);
    }

    /**
     * The text for a failed request: a text of its own for each known code, else a general
     * failure text naming the code.
     */
    public static String getRequestDesc(Context context, int errorCode) {
        int res;
        // Each known code maps to a string of its own. For example, 1208 gives
        // base_utils_error_1208, while 500 falls to the default branch.
        switch (errorCode) {
            case 1023:
                res = R.string.base_utils_error_1023;
                break;
            case 1203:
                res = R.string.base_utils_error_1203;
                break;
            case 1208:
                res = R.string.base_utils_error_1208;
                break;
            case 1209:
                res = R.string.base_utils_error_1209;
                break;
            case 1212:
                res = R.string.base_utils_error_1212;
                break;
            default:
                // Returns from here because the general text takes the code as a format argument:
                // 500 gives the general failure text with 500 formatted into it. The specific
                // texts are fetched without arguments.
                return context.getString(R.string.base_utils_request_failed, errorCode);
        }
        return context.getString(res);
    }

    /**
     * Text colours by state. 2: enabled / disabled (light text for the dark styles);
     * 3: pressed / disabled / normal; 4 (and any other type): pressed / selected / disabled /
     * normal.
     */
    public static ColorStateList getColorStateList(Context context, int type) {
        int pressed = ContextCompat.getColor(context, R.color.base_utils_state_pressed);
        int disabled = ContextCompat.getColor(context, R.color.base_utils_state_disabled);
        if (type == 2) {
            // A negative attribute matches when that state is off, so {-state_enabled} stands for
            // disabled. The empty set matches every view and must come last as the fallback.
            return new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}},
                    new int[]{disabled, ContextCompat.getColor(context, R.color.base_utils_state_light)});
        }
        // Read only after the type 2 branch, because that branch uses the light colour in its
        // place.
        int normal = ContextCompat.getColor(context, R.color.base_utils_state_normal);
        if (type == 3) {
            return new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {-android.R.attr.state_enabled}, {}},
                    new int[]{pressed, disabled, normal});
        }
        // The first matching state set wins, so order sets priority. A view that is both pressed
        // and selected shows the pressed colour, and a selected view shows the selected colour
        // even when it is disabled.
        return new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {android.R.attr.state_selected}, {-android.R.attr.state_enabled}, {}},
                new int[]{pressed, ContextCompat.getColor(context, R.color.base_utils_state_selected), disabled, normal});
    }

    /**
     * The country of the default locale, e.g. "CN", "RU", "US".
     */
    public static String getCountryCode() {
        // Gives "" when the default locale names only a language and no country.
        return Locale.getDefault().getCountry();
    }

    /**
     * The language of the context's locale, e.g. "zh" or "en".
     */
    public static String getLangType(Context context) {
        return SdkUtils.getLangType(context);
    }

    /**
     * A manifest &lt;meta-data&gt; value of the application as text, "" when it is absent.
     */
    public static String getStringMateData(String key, Context context) {
        try {
            // The GET_META_DATA flag is needed; without it, metaData stays null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.get returns the raw typed value, so a numeric entry comes back as its text
            // through String.valueOf instead of being lost, as getString would lose it.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A free or trial quota in days: the quantity times the days of its unit (D day, W week,
     * M month of 30, S quarter of 90, X half year of 180, Y year of 365). A quantity that is no
     * number counts as 0.
     */
    public static int getQuantity(String freeMealType, String freeMealQuantity) {
        int quantity;
        try {
            // trim lets " 7 " parse. A null quantity throws NullPointerException and text like
            // "7d" throws NumberFormatException; both are caught as RuntimeException, so the
            // result is 0.
            quantity = Integer.parseInt(freeMealQuantity.trim());
        } catch (RuntimeException e) {
            return 0;
        }
        // For example, "M" and "3" give 90 and "Y" and "2" give 730. "D", null and any unknown
        // type keep the quantity as days.
        if ("W".equals(freeMealType)) {
            return quantity * 7;
        } else if ("M".equals(freeMealType)) {
            return quantity * 30;
        } else if ("S".equals(freeMealType)) {
            return quantity * 90;
        } else if ("X".equals(freeMealType)) {
            return quantity * 180;
        } else if ("Y".equals(freeMealType)) {
            return quantity * 365;
        }
        return quantity;
    }

    /**
     * The free-trial text of a package, e.g. "7 days free".
     */
    public static String getFreeTrialStr(Context context, ServicePackageBean bean) {
        // getQuantityString uses days both to pick the plural form and as the format argument,
        // hence days twice. A quantity that is not a number gives the 0-days form.
        int days = getQuantity(bean.getFreeMealType(), bean.getFreeMealQuantity());
        return context.getResources().getQuantityString(R.plurals.base_utils_free_trial_days, days, days);
    }

    /**
     * What a package holds: its history length, event or continuous (storage type 1) recording,
     * and its number of devices.
     */
    public static String formatPackageInfo(Context context, ServicePackageBean bean) {
        // Storage type 1 picks the continuous text; any other value, 0 included, picks the event
        // text. Both texts take the storage time and then the device count as format arguments.
        int res = bean.getStorageType() == 1 ? R.string.base_utils_package_continuous : R.string.base_utils_package_event;
        return context.getString(res, bean.getStorageTime(), bean.getBindDeviceNum());
    }

    /**
     * A service time in units of the meal type (Y year, X half year, S quarter, M month, W week,
     * anything else days) as text, e.g. 3 and "M" give "3 months".
     */
    public static String formatServerTime(Context context, int serverTime, String mealType) {
        // Days is the default, so a null or unknown meal type shows serverTime as that many days.
        int res = R.plurals.base_utils_days;
        int count = serverTime;
        if ("Y".equals(mealType)) {
            res = R.plurals.base_utils_years;
        } else if ("X".equals(mealType)) {
            res = R.plurals.base_utils_months;
            // Half years are shown as months: 2 and "X" give 12 months.
            count = serverTime * 6;
        } else if ("S".equals(mealType)) {
            res = R.plurals.base_utils_months;
            // Quarters are shown as months too: 2 and "S" give 6 months. "Y" keeps the count and
            // only switches the plural to years.
            count = serverTime * 3;
        } else if ("M".equals(mealType)) {
            res = R.plurals.base_utils_months;
        } else if ("W".equals(mealType)) {
            res = R.plurals.base_utils_weeks;
        }
        return context.getResources().getQuantityString(res, count, count);
    }

    /**
     * Device ids joined with commas, e.g. "id1,id2".
     */
    public static String formatDeviceId(List<String> deviceIds) {
        // An empty list gives "", and a single id comes back with no comma.
        return TextUtils.join(",", deviceIds);
    }

    /**
     * Stores the pending bind info of a bought service ("" once it is bound).
     */
    public static void setServiceBindInfo(String bindInfo) {
        // apply updates the in-memory copy at once and writes to disk later, so a read right after
        // this call in the same process already sees the new value.
        FenrofenApplication.getInstance().getSharedPreferences(PREFS_COMMON, Context.MODE_PRIVATE)
                .edit().putString("service_bind_info", bindInfo).apply();
    }

    /**
     * Stores when the pending bind info was kept (0 once it is bound).
     */
    public static void setBindToServiceTime(long time) {
        // This is a separate edit from the bind info, so the info and its time are not saved
        // together in one commit.
        FenrofenApplication.getInstance().getSharedPreferences(PREFS_COMMON, Context.MODE_PRIVATE)
                .edit().putLong("bind_to_service_time", time).apply();
    }

    /**
     * Forgets everything kept for logging in automatically, so the next start asks for a login.
     */
    public static void clearAutoLoginData() {
        // clear drops every key in the auto-login file at once, whichever code wrote it.
        FenrofenApplication.getInstance().getSharedPreferences(PREFS_AUTO_LOGIN, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }
}
