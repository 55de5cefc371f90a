/*
 * Supplies a base activity for the app's screens: setting content also binds ButterKnife views,
 * and the class implements the BaseView contract with toasts, a single loading dialog and
 * activity-start helpers that take optional extras or request codes. Each onResume checks the
 * SDK's offsite-login flag and, when it is set, stops the MQTT service and the preview float
 * window, then shows a reused login-expired dialog whose button clears auto-login data.
 * attachBaseContext wraps the context for language and keeps the unwrapped one in mContext, which
 * the exit-app receiver helpers then use for registering and unregistering.
 */
package com.fenrofen.base.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.receiver.ExitAppReceiver;
import com.fenrofen.base.route_name.route_interface.LoginActivityContextInterface;
import com.fenrofen.base.route_name.route_interface.PreviewServiceInterface;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.LanguageUtil;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.utils.Logger;

public abstract class BaseAppCompatActivity extends AppCompatActivity implements BaseView {
    /**
     * Evaluated per instance from the runtime class, so each subclass logs under its own simple
     * name, e.g. "MainActivity".
     */
    public String TAG = getClass().getSimpleName();
    protected Context mContext;
    /**
     * Only createConfigurationContext updates this, from the orientation of the configuration that
     * the new context resolves.
     */
    protected int currentOrientation;//方向
    private ExitAppReceiver exitAppReceiver;
    private Dialog mLoadingDialog;
    /**
     * Makes showLoading do nothing while a dialog is up; only dismissLoading resets it.
     */
    private boolean isShowLoading = false;

    private Dialog mTokenChangeDialog;

    @Override
    public void initData(Bundle bundle) {}

    @Override
    public void initData() {}

    @Override
    public void findView() {}

    @Override
    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Binding runs after super.setContentView so the view tree exists when annotated fields
        // are looked up; subclasses can override bindToButterKnife to change or skip it.
        bindToButterKnife();
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        bindToButterKnife();
    }

    protected void bindToButterKnife()
    {
        ButterKnife.bind(this);
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration)
    {
        Context newContext = super.createConfigurationContext(overrideConfiguration);
        Resources resources = newContext.getResources();
        Configuration configuration = resources.getConfiguration();
        // The context returned below comes from a second call with the same override, not from
        // newContext.
        currentOrientation = configuration.orientation;
        return super.createConfigurationContext(overrideConfiguration);
    }

    @Override
    public void initView() {
        findView();
    }

    @Override
    public boolean isViewClose()
    {
        // isFinishing is already true once finish() has been called, before onDestroy, so callers
        // can stop UI work early.
        return isFinishing() || isDestroyed();
    }

    @Override
    public void showToast(String msg)
    {
        if (!TextUtils.isEmpty(msg))
        {
            ToastUtils.getInstance().showToast(msg, Toast.LENGTH_LONG);
        }
    }

    @Override
    public void showToast(int msgID)
    {
        showToast(getString(msgID));
    }

    @Override
    public void showErrorToast(int errorCode)
    {
        // Code 1023 produces no toast; every other code is turned into text by
        // CommonUtils.getRequestDesc.
        if (errorCode != 1023) {
            showToast(CommonUtils.getRequestDesc(this, errorCode));
        }
    }

    @Override
    public void showLoading(String string) {
        showLoading(string, true);
    }

    @Override
    public void showLoading()
    {
        showLoading(true);
    }

    /**
     * The other showLoading overloads end here, with "" as the default message and true as the
     * default cancelable flag.
     */
    @Override
    public void showLoading(String string, boolean cancelable)
    {
        // A dialog needs a live activity window, so nothing is shown while finishing or destroyed.
        if (isFinishing() || isViewClose() || isDestroyed()) {
            return;
        }

        if (isShowLoading) {
            return;
        }

        // The message and cancelable flag come from the first call after a dismiss:
        // showLoading("Saving", false) followed by showLoading("Loading") keeps "Saving", because
        // the second call returns at the isShowLoading check.
        if (mLoadingDialog == null) {
            mLoadingDialog = getLoadingDialog(this, string, cancelable);
        }

        isShowLoading = true;
    }

    @Override
    public void showLoading(boolean cancelable)
    {
        showLoading("", cancelable);
    }

    /**
     * Synchronized on this activity instance.
     */
    private synchronized Dialog getLoadingDialog(Context context, CharSequence message, boolean cancelable) {
        return CommonUtils.showLoadingDialog(context, message, cancelable);
    }

    @Override
    public void dismissLoading() {
        try {
            // Also dismissed while finishing, so the dialog's window does not outlive the activity.
            if (mLoadingDialog != null) {
                // The dialog and the flag are reset together so the next showLoading builds a
                // fresh dialog; if dismiss throws, the exception is swallowed and both fields keep
                // their values.
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
                isShowLoading = false;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void stopProgressDialog()
    {
        dismissLoading();
    }

    // 从一个Activity 到其他Activty
    public void start2Activity(Class pClass)
    {
        // The raw Class parameter accepts any class, whereas jumpTo limits the target to Activity
        // subtypes at compile time.
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        startActivity(intent);
    }

    // 从一个Activity 到其他Activty
    public void start2Activity(Class pClass, Bundle bundle)
    {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The request code comes back in this activity's onActivityResult.
     */
    public void start2ActivityForResult(Class pClass, int requestCode)
    {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        startActivityForResult(intent, requestCode);
    }

    public void start2ActivityForResult(Class pClass, Bundle bundle, int requestCode)
    {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    // 从一个Activity 到其他Activty
	public void jumpTo(Class<? extends Activity> pClass)
	{
		startActivity(new Intent(this, pClass));
	}

    // 从一个Activity 到其他Activty
    public void jumpTo(Class<? extends Activity> pClass, Bundle bundle)
    {
        Intent intent = new Intent(this, pClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 从一个Activity 到其他Activity
    public void jumpToForResult(Class<? extends Activity> pClass, int requestCode)
    {
        startActivityForResult(new Intent(this, pClass), requestCode);
    }

    /**
     * The argument order here is requestCode before bundle, the reverse of
     * start2ActivityForResult.
     */
    public void jumpToForResult(Class<? extends Activity> pClass, int requestCode, Bundle bundle)
    {
        Intent intent = new Intent(this, pClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }


    @Override
    public void showRequestErrorDesc(int errorCode) {
        // Unlike showErrorToast, this shows a toast for every code, including 1023.
        showToast(CommonUtils.getRequestDesc(this, errorCode));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a flag set while this activity was in the background is handled
        // once it returns.
        checkLogout();

    }

    protected void checkLogout() {
        if (FenrofenSmartSdk.isOffsiteLogin) {
            showTokenChangeDialog();
        }
    }

    /**
     * 用户异地登录之后，弹出登录过期dialog
     */
    public void showTokenChangeDialog() {
        // These three teardown steps run before any check, so they happen even when no dialog ends
        // up being shown.
        FenrofenUser.getInstance().disConnectMqttService();
        ((PreviewServiceInterface) ARouter.getInstance().build("/app/previewService/stop").navigation()).stopFloatWindow(this);//退出前台浮窗
        FenrofenApplication.getInstance().currentFloatCamera = null;
        // With no counted activities, the flag is set and left for a later checkLogout in onResume
        // to act on.
        if (FenrofenApplication.getInstance().activityCount == 0) {
            Logger.i("tag", "不弹异地登录");
            FenrofenSmartSdk.isOffsiteLogin = true;
            return;
        }

        // If the routed isLogin returns true for this context, nothing is shown and the flag is
        // left as it is.
        if(((LoginActivityContextInterface) ARouter.getInstance().build("/app/login/activityis").navigation()).isLogin(this)){
            return;
        }
        if (mTokenChangeDialog == null) {
            // Built once per activity and reused on later calls; its button runs mCancelListener.
            mTokenChangeDialog = CommonUtils.showDialog(this, getString(com.fenrofen.base.R.string.toast_login_expire), mCancelListener, false);
        }
        // The flag is cleared only when the dialog is already showing, so after a fresh show it
        // stays true and each later onResume calls this method again.
        if (!mTokenChangeDialog.isShowing()) {
            mTokenChangeDialog.show();
        } else {
            FenrofenSmartSdk.isOffsiteLogin = false;
        }
    }

    public DialogInterface.OnClickListener mCancelListener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int i) {
            dialog.dismiss();
            // Auto-login data is cleared before the application handles the token change.
            CommonUtils.clearAutoLoginData();
            FenrofenApplication.getInstance().tokenChange();
        }
    };

    /**
     * Registration and unregisterExitAppReceiver both pick mContext when it is non-null, so they use
     * the same context as long as mContext is unchanged.
     */
    public void registerExitAppReceiver() {
        // Each call replaces the stored receiver, and unregisterExitAppReceiver reaches only the
        // latest one, so pair each register with a single unregister.
        exitAppReceiver = new ExitAppReceiver();
        // 实例化过滤器并设置要过滤的广播
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.fenrofen.test.exit_app");
        // From API 33, RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(mContext != null){
                mContext.registerReceiver(exitAppReceiver, mFilter,RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(exitAppReceiver, mFilter,RECEIVER_NOT_EXPORTED);
            }
        } else {
            if(mContext != null){
                mContext.registerReceiver(exitAppReceiver, mFilter);
            }else{
                registerReceiver(exitAppReceiver,mFilter);
            }

        }

    }

    public void unregisterExitAppReceiver()
    {
        // Unregistering a receiver that is not registered throws IllegalArgumentException; it is
        // swallowed here, so calling this twice or before registering has no effect.
        try {
            if (exitAppReceiver != null)
            {
                if(mContext != null){
                    mContext.unregisterReceiver(exitAppReceiver);
                }else{
                    unregisterReceiver(exitAppReceiver);
                }
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only uiMode survives from the requested override, and every other field is taken from
        // the base context's current configuration, e.g. a night-mode override is kept but a font
        // scale requested here is dropped.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Holds the unwrapped newBase, not the language-wrapped context that is passed to super.
        mContext = newBase;
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase));
        LanguageUtil.getInstance().setConfiguration(newBase);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        // Applying a default Configuration on every call holds fontScale at 1.0, so the system
        // font-size setting does not change this app's text sizes.
        res.updateConfiguration(config,res.getDisplayMetrics());
        return res;
    }
}
