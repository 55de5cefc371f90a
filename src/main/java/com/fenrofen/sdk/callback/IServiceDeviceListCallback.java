/*
 * On success it delivers one object holding the devices, the excluded pay types and the ten-device
 * flag.
 */
package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ServiceDeviceCanBePurchased;

/**
 * Answer of the request for the devices a package can be bought for.
 */
public interface IServiceDeviceListCallback {

    void onSuccess(ServiceDeviceCanBePurchased serviceDevice);

    void onError(int errorCode, String errorMsg);
}
