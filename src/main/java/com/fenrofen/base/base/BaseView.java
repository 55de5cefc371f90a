/*
 * A screen's contract with the code that drives it: setup steps, toasts by text or string resource
 * id, texts for request error codes, and a loading dialog whose text and cancelability may be
 * given or left to the screen.
 */
package com.fenrofen.base.base;

import android.os.Bundle;

/**
 * What every screen offers its presenters and helpers: setup steps, toasts, error texts and the
 * loading dialog.
 */
public interface BaseView {
    void initData(Bundle bundle);

    void initData();

    void findView();

    void initView();

    /**
     * True once the screen is finishing or destroyed, when nothing may be shown on it any more.
     */
    boolean isViewClose();

    void showToast(String msg);

    void showToast(int msgID);

    /**
     * Shows the text for a request error code.
     */
    void showErrorToast(int errorCode);

    void showLoading(String string);

    void showLoading();

    void showLoading(String string, boolean cancelable);

    void showLoading(boolean cancelable);

    void dismissLoading();

    void stopProgressDialog();

    void showRequestErrorDesc(int errorCode);
}
