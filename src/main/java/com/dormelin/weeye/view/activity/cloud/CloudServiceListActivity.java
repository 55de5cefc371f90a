/*
 * Supplies only the title string, leaving the page layout and the sorted listing of its opening
 * extras to PlainPageActivity.
 */
package com.dormelin.weeye.view.activity.cloud;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.PlainPageActivity;

/**
 * The list of the user's cloud services. Kept plain: its title and the extras it is opened with.
 */
public class CloudServiceListActivity extends PlainPageActivity {

    @Override
    protected int getTitleRes() {
        return R.string.payments_title_cloud_service_list;
    }
}
