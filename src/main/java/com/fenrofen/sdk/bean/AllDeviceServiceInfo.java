/*
 * Wraps the account's service orders in one list, which IAllDeviceServiceCallback hands over on
 * success; the list is null until set.
 */
package com.fenrofen.sdk.bean;

import java.util.List;

/**
 * Every service order of the account.
 */
public class AllDeviceServiceInfo {

    private List<ServiceOrderInfo> orderList;

    public List<ServiceOrderInfo> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<ServiceOrderInfo> orderList) {
        this.orderList = orderList;
    }
}
