/*
 * Carries only id, name and type and has no capability fields, so the capability helpers that take
 * a CameraInfo cannot be applied to it.
 */
package com.fenrofen.sdk.bean;

/**
 * A device that a purchased service can be bound to.
 */
public class ServiceDevice {

    private String deviceID;
    private String deviceName;
    private int devTypeID;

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
}
