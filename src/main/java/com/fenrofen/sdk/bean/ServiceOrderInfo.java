/*
 * Bean for one order in AllDeviceServiceInfo's list. It records which package and pay type the
 * order was bought with, its subscription id, when its service ends, which devices it covers and,
 * through the nested RefundInfo, the state of any refund.
 */
package com.fenrofen.sdk.bean;

import java.util.List;

/**
 * One service order of the account. refundInfo is null while no refund was requested.
 */
public class ServiceOrderInfo {

    private String orderNum;
    private int packageType; //套餐类型
    private int payType;
    private String subID; //订阅ID
    /**
     * Primitive long, so it reads 0 rather than null while it is unset.
     */
    private long endTime; //服务结束时间
    /**
     * Holds plain string ids. The list is null until set, so an order whose devices were never
     * filled in gives null rather than an empty list.
     */
    private List<String> deviceIdList; //绑定设备
    private RefundInfo refundInfo; //退款信息

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getSubID() {
        return subID;
    }

    public void setSubID(String subID) {
        this.subID = subID;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public List<String> getDeviceIdList() {
        return deviceIdList;
    }

    public void setDeviceIdList(List<String> deviceIdList) {
        this.deviceIdList = deviceIdList;
    }

    public RefundInfo getRefundInfo() {
        return refundInfo;
    }

    public void setRefundInfo(RefundInfo refundInfo) {
        this.refundInfo = refundInfo;
    }

    /**
     * Declared static so that a JSON parser such as Gson can create it without an outer instance.
     * Its status is 0 until set.
     */
    public static class RefundInfo {
        private String refundId;
        private int status; //退款状态

        public String getRefundId() {
            return refundId;
        }

        public void setRefundId(String refundId) {
            this.refundId = refundId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
