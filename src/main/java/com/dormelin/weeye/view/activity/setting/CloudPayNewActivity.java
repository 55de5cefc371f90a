/*
 * Supplies only the title string; the page layout and the sorted key-value listing of its opening
 * extras come from PlainPageActivity.
 */
package com.dormelin.weeye.view.activity.setting;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.PlainPageActivity;

/**
 * The Alipay payment page of a cloud package. Kept plain: its title and the extras it is opened with.
 */
public class CloudPayNewActivity extends PlainPageActivity {

    @Override
    protected int getTitleRes() {
        return R.string.payments_title_cloud_pay;
    }
}
