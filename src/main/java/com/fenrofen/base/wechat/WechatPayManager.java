/*
 * Keeps one static WeChat API handle and app id. init must run first, because toWechatPay reads
 * both and dereferences the handle without a check. The server's order fields are copied into a
 * pay request and sent; a refused request is only logged and never reported to the caller.
 */
package com.fenrofen.base.wechat;

import android.content.Context;

import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.utils.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a WeChat Pay order (the fields the cloud server answered) to the WeChat app through the
 * WeChat SDK, under the app's WeChat app id (manifest meta-data WECHAT_APP_ID). Where WeChat is not
 * installed the SDK refuses the order, which is logged. The payment result reaches the paying page
 * as the local broadcast "fenrofen.user.wechart.pay" (extra "code": 0 paid, -2 cancelled, anything
 * else failed).
 */
public class WechatPayManager {

    private static final String TAG = "WechatPayManager";

    private static IWXAPI api;
    private static String appId;

    private WechatPayManager() {
    }

    public static void init(Context context) {
        appId = CommonUtils.getStringMateData("WECHAT_APP_ID", context);
        // Built on the application context so that the static handle does not hold on to an
        // activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    public static void toWechatPay(String partnerId, String prepayId, String nonceStr, long timeStamp, String sign) {
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        // The request's fields are strings, so the timestamp is sent as its decimal text; for
        // example, 42 becomes "42".
        request.timeStamp = String.valueOf(timeStamp);
        // The fixed value that the WeChat app-pay request expects in this field.
        request.packageValue = "Sign=WXPay";
        request.sign = sign;
        if (!api.sendReq(request)) {
            Logger.i(TAG, "toWechatPay: WeChat did not take the order, prepayId=" + prepayId);
        }
    }
}
