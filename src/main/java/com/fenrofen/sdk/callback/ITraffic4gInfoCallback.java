/*
 * On success it delivers one Traffic4gInfo, whose current package may be null.
 */
package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.Traffic4gInfo;

/**
 * Answer of the 4G traffic info request.
 */
public interface ITraffic4gInfoCallback {

    void onSuccess(Traffic4gInfo info);

    void onError(int errorCode, String errorMsg);
}
