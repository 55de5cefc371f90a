/*
 * Turns each step of the purchase flow into one log line. Every public method names a fixed event
 * and passes its values to record as key=value texts, which record joins with spaces. No state is
 * kept and the only output is Log.i, so the methods can be called in any order and from any thread
 * that may log.
 */
package com.fenrofen.base.statistic;

import android.util.Log;

/**
 * Records the cloud-storage purchase events. Each event is written to the log under the tag
 * "EventRecorder" as its name followed by its parameters.
 */
public class EventRecorder {
    private static final String TAG = "EventRecorder";

    /**
     * Builds the line from the event name, then each parameter after a single space. With no
     * parameters the line is the name alone. For example, record("create_order", "orderId=7",
     * "payType=1") logs "create_order orderId=7 payType=1".
     */
    private static void record(String event, Object... params) {
        StringBuilder sb = new StringBuilder(event);
        for (Object param : params) {
            // Each public method adds its prefix by string concatenation before calling record, so
            // a null argument shows up as e.g. "orderId=null" rather than being left out.
            sb.append(' ').append(param);
        }
        // Written at info level under the EventRecorder tag, so the lines can be filtered in
        // logcat by that tag.
        Log.i(TAG, sb.toString());
    }

    public static void recordEnterServicePlanPage(int servicePackageType) {
        record("enter_service_plan_page", "servicePackageType=" + servicePackageType);
    }

    public static void recordDiscountDeviceBack(int servicePackageType) {
        record("discount_device_back", "servicePackageType=" + servicePackageType);
    }

    public static void recordShowDiscountDialog(int step) {
        record("show_discount_dialog", "step=" + step);
    }

    public static void recordDiscountBannerStatus(int step) {
        record("discount_banner_status", "step=" + step);
    }

    public static void recordStartPay(String deviceIds, String orderId, String packageId, int payType) {
        record("start_pay", "deviceIds=" + deviceIds, "orderId=" + orderId, "packageId=" + packageId,
                "payType=" + payType);
    }

    public static void recordCreateOrder(String deviceIds, String orderId, String packageId, int payType) {
        record("create_order", "deviceIds=" + deviceIds, "orderId=" + orderId, "packageId=" + packageId,
                "payType=" + payType);
    }

    /**
     * Takes the same fields as create_order plus the server's error code, so a failed creation can
     * be matched with its create_order line by orderId.
     */
    public static void recordCreateOrderFailed(String deviceIds, String orderId, String packageId, int payType,
                                               int errorCode) {
        record("create_order_failed", "deviceIds=" + deviceIds, "orderId=" + orderId, "packageId=" + packageId,
                "payType=" + payType, "errorCode=" + errorCode);
    }

    public static void recordPayFailed(String deviceIds, String orderId, String packageId, int payType, int code) {
        record("pay_failed", "deviceIds=" + deviceIds, "orderId=" + orderId, "packageId=" + packageId,
                "payType=" + payType, "code=" + code);
    }

    /**
     * result and errorMsg are written exactly as given, so an empty string appears as "result="
     * with nothing after it.
     */
    public static void recordActionGetCloudStorageInfo(int servicePackageType, int payType, int code, String result,
                                                       String errorMsg) {
        record("action_get_cloud_storage_info", "servicePackageType=" + servicePackageType, "payType=" + payType,
                "code=" + code, "result=" + result, "errorMsg=" + errorMsg);
    }

    public static void recordActionCreateOrderCloudStorage(int payType, String packageInfo, String deviceIds,
                                                           int code) {
        record("action_create_order_cloud_storage", "payType=" + payType, "package=" + packageInfo,
                "deviceIds=" + deviceIds, "code=" + code);
    }

    public static void recordActionPayCloudStorageOrder(String payWay, String packageInfo, String deviceNum,
                                                        String result) {
        // deviceNum is written as text, as is the package description, so the caller decides how
        // both look in the line.
        record("action_pay_cloud_storage_order", "payWay=" + payWay, "package=" + packageInfo,
                "deviceNum=" + deviceNum, "result=" + result);
    }

    public static void recordActionPayResultCloudStorage(String result, String payWay) {
        record("action_pay_result_cloud_storage", "result=" + result, "payWay=" + payWay);
    }

    /**
     * The activation code goes into the log line as given, next to the device id and the result
     * code.
     */
    public static void recordActionActiveCloudStorage(String activationCode, String deviceId, int code) {
        record("action_active_cloud_storage", "activationCode=" + activationCode, "deviceId=" + deviceId,
                "code=" + code);
    }
}
