/*
 * Routed provider that stops the floating preview by clearing the camera reference held on the
 * application object. The context argument is not used.
 */
package com.fenrofen.base.route_name.route_impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.route_name.route_interface.PreviewServiceInterface;

/**
 * Stops the floating camera preview: no camera is shown in it any more.
 */
@Route(path = "/app/previewService/stop")
public class PreviewServiceImpl implements PreviewServiceInterface {
    @Override
    public void init(Context context) {}

    @Override
    public void stopFloatWindow(Context context) {
        // Dropping the application-wide reference is all that stopping does here. A second call
        // leaves the field null, just as the first one did.
        FenrofenApplication.getInstance().currentFloatCamera = null;
    }
}
