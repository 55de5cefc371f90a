/*
 * Either onSuccess is called with the wrapped order list, or onError with a numeric code and a
 * message.
 */
package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.AllDeviceServiceInfo;

/**
 * Answer of the request for every service order of the account.
 */
public interface IAllDeviceServiceCallback {

    void onSuccess(AllDeviceServiceInfo info);

    void onError(int errorCode, String errorMsg);
}
