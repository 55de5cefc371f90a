/*
 * Static checks over CameraInfo. Each check returns false for a null camera instead of throwing,
 * and getDeviceIdList turns a null list into an empty one.
 */
package com.fenrofen.sdk.utils;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.common.DeviceType;

import java.util.ArrayList;
import java.util.List;

/**
 * What a device can do, each read from one of its type or capability fields.
 */
public class FenrofenDeviceUtil {

    // An integer capability field (evt, evt2, alb, ...) is supported when it is above 0.
    public static boolean support(int capability) {
        // The test is strictly greater than zero: 1 passes, while 0 and -1 do not.
        return capability > 0;
    }

    // Cloud storage can be bought for a device that supports event recording (evt).
    public static boolean canBuyCloudService(CameraInfo cameraInfo) {
        return cameraInfo != null && support(cameraInfo.getEvt());
    }

    // The AI service needs a cloud AI capability: cai is neither empty nor "0".
    public static boolean supportAiService(CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            return false;
        }
        String cai = cameraInfo.getCai();
        // The null check comes first so that isEmpty is never called on null.
        return cai != null && !cai.isEmpty() && !"0".equals(cai);
    }

    // The 4G traffic service is for 4G cameras (devTypeID).
    public static boolean support4gService(CameraInfo cameraInfo) {
        return cameraInfo != null && DeviceType.is4GCamera(cameraInfo.getDevTypeID());
    }

    // A low-power device is one of the low-power type (devTypeID).
    public static boolean isLowPowerDevice(CameraInfo cameraInfo) {
        return cameraInfo != null && DeviceType.isLowPower(cameraInfo.getDevTypeID());
    }

    // The device ids in list order.
    public static List<String> getDeviceIdList(List<CameraInfo> devices) {
        // A new list is always returned, never null, so callers can iterate over it without a
        // check.
        List<String> ids = new ArrayList<>();
        if (devices != null) {
            for (CameraInfo device : devices) {
                // Entries must not be null, because a null camera throws NullPointerException
                // here. A null id is copied into the result as null.
                ids.add(device.getDeviceID());
            }
        }
        return ids;
    }
}
