/*
 * ARouter provider contract: extending IProvider gives implementations an init(Context) hook and
 * lets callers fetch one by its path.
 */
package com.fenrofen.base.route_name.route_interface;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Provider at "/app/login/activityis": tells whether a context is the login screen, where the
 * login-expired dialog is not shown.
 */
public interface LoginActivityContextInterface extends IProvider {
    boolean isLogin(Context context);
}
