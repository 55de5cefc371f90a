/*
 * Generic over the model type. Failure goes to onFailed, not to onError as in the other callbacks.
 */
package com.fenrofen.sdk.callback;

/**
 * Answer of a request that yields one model object.
 */
public interface IBaseModelCallback<T> {

    void onSuccess(T data);

    void onFailed(int code, String errorMsg);
}
