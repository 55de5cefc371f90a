/*
 * Plain bean with one field per attribute, each with a getter and setter and no checks, so any
 * value that is set is kept as it is.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A camera of the user's account as the server lists it. Serializable so pages can hand it over in
 * an intent. The capability fields are read by FenrofenDeviceUtil, DeviceType and SdkUtils; check
 * is only the selection state of lists and never comes from the server.
 */
public class CameraInfo implements Serializable {

    private String deviceID;
    private String deviceName;
    /**
     * DeviceType compares this value for exact equality: 3 is the 4G type and 2 the low-power
     * type, and every other value is neither.
     */
    private int devTypeID;     //设备类型，0或以下为未知
    private String tp;         //设备型号
    private String snNum;      //序列号
    /**
     * canBuyCloudService reads this through support(), so 0 or a negative value means cloud
     * storage cannot be bought for the camera.
     */
    private int evt;           //事件云存能力，大于0支持
    private int evt2;          //免费基础云存（上传视频）能力，大于0支持
    private int alb;           //设备相册能力，非0支持
    /**
     * supportAiService counts this only when it is non-null, non-empty and not "0". For example,
     * "1" passes, while "" and "0" do not.
     */
    private String cai;        //云端AI能力
    private boolean isMaster;  //是否为主人设备（非分享）
    private int cloudStatus;   //云存状态，3为已开通
    /**
     * This field is part of the serialized state, so a selection made in a list travels with the
     * object when it is passed on.
     */
    private boolean check;     //是否选择

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDevTypeID() {
        return devTypeID;
    }

    public void setDevTypeID(int devTypeID) {
        this.devTypeID = devTypeID;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public int getEvt() {
        return evt;
    }

    public void setEvt(int evt) {
        this.evt = evt;
    }

    public int getEvt2() {
        return evt2;
    }

    public void setEvt2(int evt2) {
        this.evt2 = evt2;
    }

    public int getAlb() {
        return alb;
    }

    public void setAlb(int alb) {
        this.alb = alb;
    }

    public String getCai() {
        return cai;
    }

    public void setCai(String cai) {
        this.cai = cai;
    }

    public boolean isMaster() {
        return isMaster;
    }

    public void setMaster(boolean master) {
        isMaster = master;
    }

    public int getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
