/*
 * Supplies only the title string; the layout, the title display and the sorted extras lines all
 * come from PlainPageActivity.
 */
package com.dormelin.weeye.view.activity.cloud;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.PlainPageActivity;

/**
 * The page shown after a cloud package was paid. Kept plain: its title and the extras it is opened with.
 */
public class CloudPaySuccessNewActivity extends PlainPageActivity {

    @Override
    protected int getTitleRes() {
        return R.string.payments_title_cloud_pay_success;
    }
}
