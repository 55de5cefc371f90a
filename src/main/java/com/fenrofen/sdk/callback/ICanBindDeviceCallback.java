/*
 * On success it hands over ServiceDevice entries rather than CameraInfo, so only each device's id,
 * name and type are known.
 */
package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ServiceDevice;

import java.util.List;

/**
 * Answer of the request for the devices a purchased service can be bound to.
 */
public interface ICanBindDeviceCallback {

    void onSuccess(List<ServiceDevice> canBindList);

    void onError(int errorCode, String errorMsg);
}
