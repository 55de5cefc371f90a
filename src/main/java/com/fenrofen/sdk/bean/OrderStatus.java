/*
 * Bean for one entry of the order deal status answer, which IOrderStatusCallback delivers as a
 * list. deviceID ties the entry to a device and orderNum to that device's order.
 */
package com.fenrofen.sdk.bean;

/**
 * The processing state of the latest order of one device.
 */
public class OrderStatus {

    private String deviceID;
    private String orderNum;
    private int status; //订单处理状态

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
