/*
 * Bean that pairs a device id with its upload-video switch. Nothing is validated, so uploadVideo
 * holds whatever integer is set, and only 1 means on.
 */
package com.fenrofen.sdk.bean;

/**
 * Device settings kept by the server for one device.
 */
public class DeviceParams {

    private String deviceID;
    private int uploadVideo; //是否上传视频到免费云存，1开启

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public int getUploadVideo() {
        return uploadVideo;
    }

    public void setUploadVideo(int uploadVideo) {
        this.uploadVideo = uploadVideo;
    }
}
