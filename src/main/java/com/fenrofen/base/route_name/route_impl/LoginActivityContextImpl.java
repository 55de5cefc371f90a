/*
 * Routed provider that decides from a context's class name whether it is the login screen. It
 * keeps no state, so init does nothing.
 */
package com.fenrofen.base.route_name.route_impl;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.base.route_name.route_interface.LoginActivityContextInterface;

/**
 * The login screen is the activity whose class name starts with "Login" (LoginActivity,
 * LoginNewActivity, ...).
 */
@Route(path = "/app/login/activityis")
public class LoginActivityContextImpl implements LoginActivityContextInterface {
    @Override
    public void init(Context context) {}

    @Override
    public boolean isLogin(Context context) {
        // A context that is not an activity, such as the application context, never counts. Only
        // the simple name is checked, so any activity whose name begins with "Login" also counts,
        // e.g. LoginHelpActivity.
        return context instanceof Activity && context.getClass().getSimpleName().startsWith("Login");
    }
}
