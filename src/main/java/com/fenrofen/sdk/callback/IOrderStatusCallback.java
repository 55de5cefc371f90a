/*
 * On success it hands over a list of OrderStatus, each entry carrying its own device id, order
 * number and status.
 */
package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.OrderStatus;

import java.util.List;

/**
 * Answer of the order deal status request, one entry per device.
 */
public interface IOrderStatusCallback {

    void onSuccess(List<OrderStatus> orderStatusList);

    void onError(int errorCode, String errorMsg);
}
