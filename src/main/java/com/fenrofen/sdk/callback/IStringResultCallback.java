/*
 * The text is passed on unparsed, so a caller that expects JSON must parse it itself.
 */
package com.fenrofen.sdk.callback;

/**
 * Answer of a server call whose result is plain text (an id, a URL or raw JSON).
 */
public interface IStringResultCallback {

    void onSuccess(String result);

    void onError(int errorCode, String errorMsg);
}
