/*
 * Timer task that on each run logs, posts a RefreshDevices event on the RxBus, and asks the
 * activity's view model to reload discount information.
 */
package com.dormelin.weeye.view.activity.cloud.cloud2

import com.fenrofen.base.common.RxBus
import com.fenrofen.base.common.RxEvent
import com.fenrofen.sdk.utils.Logger
import java.util.TimerTask

class RefreshDevicesTask(private var activity: CloudSelectDevice2Activity) : TimerTask() {

    override fun run() {
        Logger.i(activity.TAG, "--->refreshDeviceList--RxBus");
        RxBus.getInstance().post(RxEvent.RefreshDevices(true));

        activity.viewModel.getDiscountsInfo()
    }

}
