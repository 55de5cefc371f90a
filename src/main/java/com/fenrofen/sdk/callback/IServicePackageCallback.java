/*
 * On success it delivers the regular and the discount package lists together in one
 * ServicePackageInfo.
 */
package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ServicePackageInfo;

/**
 * Answer of the package list request.
 */
public interface IServicePackageCallback {

    void onSuccess(ServicePackageInfo info);

    void onError(int errorCode, String errorMsg);
}
