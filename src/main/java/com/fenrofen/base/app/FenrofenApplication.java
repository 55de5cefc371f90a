/*
 * Holds the one Application instance for static access and tracks live activities through
 * lifecycle callbacks registered at startup, adding each on create and removing it on destroy.
 * activityCount mirrors the size of that list, and finishAllActivities finishes its members.
 * tokenChange clears stored data before relaunching the start screen in a fresh task.
 */
package com.fenrofen.base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenrofen.base.common.Preference;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The Application named in the manifest. It starts Fresco (for SimpleDraweeView) and ARouter (for
 * the providers BaseAppCompatActivity navigates to), and keeps track of the activities alive.
 */
public class FenrofenApplication extends Application {
    /**
     * Set in onCreate; getInstance returns null before the Application is created.
     */
    private static FenrofenApplication instance;

    /**
     * Activities created and not yet destroyed.
     */
    public int activityCount = 0;

    /**
     * The camera shown in the floating preview window, or null when none is shown.
     */
    public CameraInfo currentFloatCamera;

    /**
     * In creation order, which finishAllActivities walks from the end.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static FenrofenApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
                // Recomputed from the list instead of counted, so it always equals the list size.
                activityCount = activities.size();
            }

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                activityCount = activities.size();
            }
        });
        Fresco.initialize(this);
        ARouter.init(this);
    }

    /**
     * The login has expired (signed in elsewhere): the user's stored data is cleared and the app
     * goes back to its start screen in a new task, closing every screen above it.
     */
    public void tokenChange() {
        Preference.getPreference().clear();
        // Cleared here, or the start screen's checkLogout would show the expiry dialog again.
        FenrofenSmartSdk.isOffsiteLogin = false;
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // An Application context needs NEW_TASK to start an activity; CLEAR_TASK removes the
        // task's existing activities so the start screen is left alone in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Finishes every activity still alive, newest first.
     */
    public void finishAllActivities() {
        // Iterates a copy because each finished activity is later removed from activities by
        // onActivityDestroyed.
        List<Activity> alive = new ArrayList<>(activities);
        // Example: A opened B and B opened C; C finishes first, then B, then A.
        for (int i = alive.size() - 1; i >= 0; i--) {
            alive.get(i).finish();
        }
    }
}
