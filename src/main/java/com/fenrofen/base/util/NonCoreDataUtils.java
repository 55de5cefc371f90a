/*
 * A single static check that combines a null test on the camera with a build-wide function flag;
 * no instance is needed.
 */
package com.fenrofen.base.util;

import com.fenrofen.base.common.CommonFunction;
import com.fenrofen.sdk.bean.CameraInfo;

public class NonCoreDataUtils {

    /**
     * Whether the free basic cloud row may show for this camera: a camera is given and the build
     * has the cloud function (CommonFunction.FUC_CLOUD).
     */
    public static boolean showFreeCloud(CameraInfo cameraInfo) {
        return cameraInfo != null && CommonFunction.FUC_CLOUD == 1;
    }
}
