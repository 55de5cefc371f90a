/*
 * Builds the app's AlertDialog-based confirm dialogs through two private helpers. builder sets the
 * message and adds a title only when one is given, and text swaps an empty button label for a
 * string resource. Each public method adds its buttons, may make the dialog non-cancelable, and
 * shows it at once, returning the shown dialog so the caller can dismiss it. The YooMoney dialog
 * is the exception: it is a plain Dialog with its own layout, and its pay button leaves closing to
 * the listener.
 */
package com.fenrofen.base.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.R;
import com.fenrofen.base.base.adapter.SelectYooMoneyAdapter;

/**
 * The app's confirm dialogs. Each is shown and returned; an empty title is left out and an empty
 * button text stands for OK (or Cancel on a cancel button). A button closes its dialog after its
 * listener has run; a button without a listener only closes it.
 */
public class DialogUtils {

    /**
     * The confirm action of a dialog that collects values: the dialog and the values, if any.
     */
    public interface OnClickListener {
        /**
         * Because of the varargs, a caller may pass no values, as the YooMoney pay button does;
         * the method then gets an empty array, not null.
         */
        void onClick(DialogInterface dialog, String... strings);
    }

    /**
     * Hands a shown dialog's views to the caller, e.g. to make a text clickable.
     */
    public interface OnViewsListener {
        /**
         * Each dialog chooses which views it passes and in what order; the user-policy dialog
         * passes only its message view.
         */
        void onViews(View[] views);
    }

    /**
     * A message with one OK button.
     */
    public static Dialog showConfirmDialog(Context context, String content, DialogInterface.OnClickListener listener) {
        // Bypasses builder, so this dialog never has a title. A null listener makes OK only close
        // the dialog.
        return new AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(R.string.base_utils_ok, listener)
                .show();
    }

    /**
     * A title and message with one button (btnSure, or OK when empty).
     */
    public static Dialog showConfirmDialog4(Context context, String title, String content, String btnSure, DialogInterface.OnClickListener listener) {
        return builder(context, title, content)
                .setPositiveButton(text(context, btnSure, R.string.base_utils_ok), listener)
                .show();
    }

    /**
     * Like {@link #showConfirmDialog4}, but only its button closes it (no back key, no outside
     * touch), so the listener always runs.
     */
    public static Dialog showConfirmDialog4_1(Context context, String title, String content, String btnSure, DialogInterface.OnClickListener listener) {
        return builder(context, title, content)
                .setPositiveButton(text(context, btnSure, R.string.base_utils_ok), listener)
                .setCancelable(false)
                .show();
    }

    /**
     * A title and message with a cancel button on the left (btnLeft) and a confirm button on the
     * right (btnRight): sureListener belongs to the right button, cancelListener to the left one.
     */
    public static Dialog showConfirmDialog5(Context context, String title, String content, String btnLeft, String btnRight,
                                            DialogInterface.OnClickListener sureListener,
                                            DialogInterface.OnClickListener cancelListener) {
        // AlertDialog lays out the negative button before the positive one, which is why btnLeft
        // goes on the negative button. Empty labels fall back to Cancel and OK.
        return builder(context, title, content)
                .setNegativeButton(text(context, btnLeft, R.string.base_utils_cancel), cancelListener)
                .setPositiveButton(text(context, btnRight, R.string.base_utils_ok), sureListener)
                .show();
    }

    /**
     * The agreement dialog before an automatic-deduction purchase: agree (btnAgree) or cancel.
     * Once shown, its message view is handed to viewsListener as views[0], so the caller can put
     * the clickable agreement text in it.
     */
    public static Dialog showConfirmUserPolicyDialog(Context context, String title, String content, String btnAgree,
                                                     DialogInterface.OnClickListener agreeListener,
                                                     DialogInterface.OnClickListener cancelListener,
                                                     OnViewsListener viewsListener) {
        // The cancel label is always the Cancel string; only the agree label can be changed.
        AlertDialog dialog = builder(context, title, content)
                .setNegativeButton(R.string.base_utils_cancel, cancelListener)
                .setPositiveButton(text(context, btnAgree, R.string.base_utils_ok), agreeListener)
                .show();
        if (viewsListener != null) {
            // An AlertDialog creates its views when it is first shown, so the message view can
            // only be found after show(). The array holds that one view.
            viewsListener.onViews(new View[]{dialog.findViewById(android.R.id.message)});
        }
        return dialog;
    }

    /**
     * The result of a 4G traffic purchase; only its OK button closes it, so the listener always
     * runs.
     */
    public static Dialog showPay4gSuccessDialog(Context context, String title, String msg, DialogInterface.OnClickListener listener) {
        // Same pattern as showConfirmDialog4_1, but the button label is always OK.
        return builder(context, title, msg)
                .setPositiveButton(R.string.base_utils_ok, listener)
                .setCancelable(false)
                .show();
    }

    /**
     * The YooMoney payment methods to choose from (the adapter keeps the choice) and a pay button
     * that calls listener with the dialog.
     */
    public static Dialog showYooMoneyDialog(Context context, SelectYooMoneyAdapter adapter, OnClickListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_base_utils_yoo_money);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_base_utils_yoo_money);
        // The list scrolls vertically. The caller keeps the adapter, so it can read the chosen
        // method when pay is pressed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // The listener gets only the dialog and no values. The dialog stays open unless the
        // listener dismisses it.
        dialog.findViewById(R.id.btn_base_utils_yoo_pay).setOnClickListener(v -> listener.onClick(dialog));
        dialog.show();
        return dialog;
    }

    /**
     * content is a CharSequence, so styled text keeps its spans. A null or empty title adds no
     * title area.
     */
    private static AlertDialog.Builder builder(Context context, String title, CharSequence content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(content);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder;
    }

    private static String text(Context context, String text, int defaultRes) {
        // For example, null or "" with R.string.base_utils_ok gives the OK text; any other text is
        // used unchanged.
        return TextUtils.isEmpty(text) ? context.getString(defaultRes) : text;
    }
}
