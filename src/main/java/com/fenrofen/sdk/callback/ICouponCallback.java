/*
 * Failure reports a numeric code and a message; success wraps the coupon text in a
 * CloudCouponInfo.
 */
package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.CloudCouponInfo;

/**
 * Answer of the coupon request.
 */
public interface ICouponCallback {

    void onSuccess(CloudCouponInfo cloudCouponInfo);

    void onError(int errorCode, String errorMsg);
}
