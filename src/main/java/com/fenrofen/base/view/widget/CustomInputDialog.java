/*
 * Builds a titled single-input dialog from a fixed layout and routes each button to its listener.
 * The listener receives the dialog itself, so it can read getMessage and then dismiss it or keep
 * it open.
 */
package com.fenrofen.base.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenrofen.base.R;

/**
 * A dialog with a title, one text input and two buttons. A button click is handed to its
 * listener with this dialog and {@link DialogInterface#BUTTON_POSITIVE} or
 * {@link DialogInterface#BUTTON_NEGATIVE}; the listener decides whether to dismiss (so an empty
 * input can keep the dialog open). A button without a listener just dismisses the dialog.
 */
public class CustomInputDialog extends Dialog {

    /**
     * Package-private so that ExchangeInputDialog, in the same package, can write into the input.
     */
    final EditText etInput;

    public CustomInputDialog(@NonNull Context context, String title, String hint,
                             String positiveText, DialogInterface.OnClickListener positiveListener,
                             String negativeText, DialogInterface.OnClickListener negativeListener) {
        super(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_input);

        TextView tvTitle = findViewById(R.id.tv_input_dialog_title);
        etInput = findViewById(R.id.et_input_dialog);
        TextView btnPositive = findViewById(R.id.btn_input_dialog_positive);
        TextView btnNegative = findViewById(R.id.btn_input_dialog_negative);

        tvTitle.setText(title);
        etInput.setHint(hint);
        btnPositive.setText(positiveText);
        btnNegative.setText(negativeText);

        btnPositive.setOnClickListener(v -> {
            if (positiveListener != null) {
                // this is the dialog, so a listener can cast it to reach the input before deciding
                // whether to dismiss.
                positiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            } else {
                dismiss();
            }
        });
        btnNegative.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            } else {
                dismiss();
            }
        });
    }

    /**
     * The text typed into the input, as typed.
     */
    public String getMessage() {
        // Nothing is trimmed: an input of two spaces returns a two-character string, so callers
        // that need non-blank text must check it themselves.
        return etInput.getText().toString();
    }
}
