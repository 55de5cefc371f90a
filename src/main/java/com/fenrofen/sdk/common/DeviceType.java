/*
 * Two int constants and two exact-equality checks. Any id other than 2 or 3, including 0 and
 * negative values, fails both checks.
 */
package com.fenrofen.sdk.common;

/**
 * Device type ids (CameraInfo.devTypeID). An id of 0 or below means the type is not known yet.
 */
public class DeviceType {

    public static final int LOW_POWER_CAMERA = 2;  //低功耗（电池）摄像机
    public static final int CAMERA_4G = 3;         //4G摄像机

    // A 4G camera is exactly the type CAMERA_4G.
    public static boolean is4GCamera(int devTypeID) {
        return devTypeID == CAMERA_4G;
    }

    // A low-power device is exactly the type LOW_POWER_CAMERA.
    public static boolean isLowPower(int devTypeID) {
        return devTypeID == LOW_POWER_CAMERA;
    }
}
