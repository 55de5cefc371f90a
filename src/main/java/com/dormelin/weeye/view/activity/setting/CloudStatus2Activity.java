/*
 * Supplies only the title string; PlainPageActivity draws it along with one sorted key-value line
 * per opening extra.
 */
package com.dormelin.weeye.view.activity.setting;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.PlainPageActivity;

/**
 * The cloud storage status page of a device. Kept plain: its title and the extras it is opened with.
 */
public class CloudStatus2Activity extends PlainPageActivity {

    @Override
    protected int getTitleRes() {
        return R.string.payments_title_cloud_status;
    }
}
