/*
 * The error method is onError(code, error), named differently from IBaseModelCallback's onFailed.
 */
package com.fenrofen.sdk.callback;

/**
 * Answer of a server call that returns nothing but success or an error code.
 */
public interface IResultCallback {

    void onSuccess();

    void onError(int code, String error);
}
