/*
 * IServiceDeviceListCallback delivers this object whole. Its device entries are full CameraInfo
 * objects, so the capability checks and getDeviceIdList apply to them directly.
 */
package com.fenrofen.sdk.bean;

import java.util.List;

/**
 * The devices a package of one type can be bought for, the pay types that may not be offered for
 * them, and whether the account already holds a ten-device order.
 */
public class ServiceDeviceCanBePurchased {

    private List<CameraInfo> deviceList;
    /**
     * Holds pay type codes as Integer. The list is null until set, so check it for null before
     * calling contains on it.
     */
    private List<Integer> notSupportPayList; //不支持的支付类型
    private boolean isTenOrder; //是否已有十台设备订单

    public List<CameraInfo> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<CameraInfo> deviceList) {
        this.deviceList = deviceList;
    }

    public List<Integer> getNotSupportPayList() {
        return notSupportPayList;
    }

    public void setNotSupportPayList(List<Integer> notSupportPayList) {
        this.notSupportPayList = notSupportPayList;
    }

    public boolean isTenOrder() {
        return isTenOrder;
    }

    public void setTenOrder(boolean tenOrder) {
        isTenOrder = tenOrder;
    }
}
