/*
 * Answer of ITraffic4gInfoCallback for one device. standardCard is the flag
 * SdkCacheUtil.putStandardCard records per device id, and CurrentPackageInfo describes the plan
 * now in force.
 */
package com.fenrofen.sdk.bean;

/**
 * The 4G traffic state of one device: whether its SIM is a standard card, and the package it
 * currently uses (null when it has none).
 */
public class Traffic4gInfo {

    /**
     * Primitive boolean, so an unset value reads as false, the same as a non-standard card.
     */
    private boolean standardCard; //是否标准卡
    private CurrentPackageInfo currentPackageInfo; //当前流量套餐

    public boolean isStandardCard() {
        return standardCard;
    }

    public void setStandardCard(boolean standardCard) {
        this.standardCard = standardCard;
    }

    public CurrentPackageInfo getCurrentPackageInfo() {
        return currentPackageInfo;
    }

    public void setCurrentPackageInfo(CurrentPackageInfo currentPackageInfo) {
        this.currentPackageInfo = currentPackageInfo;
    }

    /**
     * Static nested class, like ServiceOrderInfo.RefundInfo. Its fields stay null or 0 until set,
     * so an expireTime of 0 cannot be told apart from an unset one.
     */
    public static class CurrentPackageInfo {
        private String groupFlag; //订阅组标志，非空为订阅套餐
        private long expireTime;  //到期时间，毫秒
        private int cloudType;    //云存套餐类型

        public String getGroupFlag() {
            return groupFlag;
        }

        public void setGroupFlag(String groupFlag) {
            this.groupFlag = groupFlag;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public int getCloudType() {
            return cloudType;
        }

        public void setCloudType(int cloudType) {
            this.cloudType = cloudType;
        }
    }
}
