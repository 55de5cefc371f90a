/*
 * Base for screens that show a title resource from the subclass, then every intent extra as text,
 * or a fixed message when the intent has none.
 */
package com.dormelin.weeye.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A screen the cloud flow opens that this program keeps plain: its title and the extras it was
 * opened with, one "key: value" line each, in key order.
 */
public abstract class PlainPageActivity extends AppCompatActivity {

    protected abstract int getTitleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_plain);
        TextView tvTitle = findViewById(R.id.tv_plain_title);
        TextView tvExtras = findViewById(R.id.tv_plain_extras);
        tvTitle.setText(getTitleRes());

        Bundle extras = getIntent().getExtras();
        if (extras == null || extras.isEmpty()) {
            tvExtras.setText(R.string.payments_no_extras);
            return;
        }
        // Sorted so the lines do not depend on the order the Bundle keeps its keys in.
        List<String> keys = new ArrayList<>(extras.keySet());
        Collections.sort(keys);
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            // A newline goes before every line but the first, leaving no trailing blank line.
            if (text.length() > 0) {
                text.append('\n');
            }
            // A null value prints as null, as StringBuilder does for any null object.
            text.append(key).append(": ").append(extras.get(key));
        }
        tvExtras.setText(text.toString());
    }
}
