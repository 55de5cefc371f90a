/*
 * ARouter provider contract: callers fetch the implementation by its route path instead of
 * referring to its class.
 */
package com.fenrofen.base.route_name.route_interface;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider at "/app/previewService/stop": stops the floating camera preview.
 */
public interface PreviewServiceInterface extends IProvider {
    void stopFloatWindow(Context context);
}
