/*
 * Supplies only the title string; PlainPageActivity does the rest, drawing the title and every
 * opening extra as one sorted key-value line.
 */
package com.dctrain.module_add_device.view;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.PlainPageActivity;

/**
 * The add-device page with the device series listed by the server. Kept plain: its title and the extras it is opened with.
 */
public class AddSeriesTypeByServerActivity extends PlainPageActivity {

    @Override
    protected int getTitleRes() {
        return R.string.payments_title_add_series_type_by_server;
    }
}
