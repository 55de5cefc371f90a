/*
 * Checks both shared-storage permissions. When one is missing and the context is an activity, it
 * starts the system request, whose answer reaches that activity under request code 1001.
 */
package com.fenrofen.base.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class FileUtil {
    private static final int REQUEST_STORAGE_PERMISSION = 1001;

    /**
     * True when the app may read and write shared storage. Otherwise the permissions are
     * requested (when the context is an activity) and false is returned; the caller retries after
     * the user's answer.
     */
    public static boolean checkAndRequestStoragePermission(Context context) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean granted = true;
        for (String permission : permissions) {
            // Every permission is checked, and a single missing one makes the answer false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (!granted && context instanceof Activity) {
            // A context that is not an activity cannot start the request, so it only gets false.
            // The request runs asynchronously, so this method returns before the user answers.
            ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_STORAGE_PERMISSION);
        }
        return granted;
    }
}
