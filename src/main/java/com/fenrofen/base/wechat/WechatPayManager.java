package com.fenrofen.base.wechat;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.fenrofen.sdk.utils.Logger;

/**
 * Hands a WeChat Pay order (the fields the cloud server answered) to the WeChat app. The WeChat
 * SDK is not part of this program, so the order goes to the WeChat app's package as an Intent;
 * when the app is not installed the hand-off fails, which is logged and answered false. The
 * payment result reaches the paying page as the local broadcast "fenrofen.user.wechart.pay"
 * (extra "code": 0 paid, -2 cancelled, anything else failed).
 */
public class WechatPayManager {

    private static final String TAG = "WechatPayManager";
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    private static Context appContext;

    private WechatPayManager() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Sends the order to the WeChat app; true when it was handed off.
     */
    public static boolean toWechatPay(String partnerId, String prepayId, String nonceStr, long timeStamp, String sign) {
        if (appContext == null) {
            Logger.i(TAG, "toWechatPay: not initialised");
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(WECHAT_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("partnerId", partnerId);
        intent.putExtra("prepayId", prepayId);
        intent.putExtra("nonceStr", nonceStr);
        intent.putExtra("timeStamp", String.valueOf(timeStamp));
        intent.putExtra("packageValue", "Sign=WXPay");
        intent.putExtra("sign", sign);
        intent.putExtra("callerPackage", appContext.getPackageName());
        if (intent.resolveActivity(appContext.getPackageManager()) == null) {
            Logger.i(TAG, "toWechatPay: WeChat is not installed, prepayId=" + prepayId);
            return false;
        }
        try {
            appContext.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.i(TAG, "toWechatPay: " + e.getMessage());
            return false;
        }
    }
}
