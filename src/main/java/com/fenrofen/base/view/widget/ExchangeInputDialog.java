/*
 * Extends the input dialog with a way to write into its input from code, using the package-private
 * field inherited from CustomInputDialog.
 */
package com.fenrofen.base.view.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * The activation-code exchange dialog: an input dialog whose code can also be filled in from
 * outside, e.g. with a scanned code.
 */
public class ExchangeInputDialog extends CustomInputDialog {

    public ExchangeInputDialog(@NonNull Context context, String title, String hint,
                               String positiveText, DialogInterface.OnClickListener positiveListener,
                               String negativeText, DialogInterface.OnClickListener negativeListener) {
        super(context, title, hint, positiveText, positiveListener, negativeText, negativeListener);
    }

    /**
     * Replaces the input with the given code and puts the cursor at its end.
     */
    public void setMessage(String message) {
        etInput.setText(message);
        // Without this, the cursor would sit at the start after setText; for example, a
        // 12-character code puts it at index 12.
        etInput.setSelection(etInput.getText().length());
    }
}
