/*
 * Stores the user's data in a private SharedPreferences file through one process-wide instance,
 * built on first use from the application context. The device list is stored as Gson JSON and
 * cached in memory after the first read. setCacheDeviceList replaces both the cache and the stored
 * JSON. clear drops both, so the next read starts from an empty file.
 */
package com.fenrofen.base.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.bean.CameraInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's data kept across launches in SharedPreferences. The cached device list is read once
 * and then held in memory: callers get the same list and the same objects each time, so changes
 * made to them are seen by every later reader.
 */
public class Preference {
    private static final String PREFERENCE_NAME = "fenrofen_preference";
    private static final String KEY_CACHE_DEVICE_LIST = "cache_device_list";

    /**
     * Created lazily in getPreference; that method is synchronized, so two threads never build two
     * instances.
     */
    private static Preference preference;

    private final SharedPreferences sharedPreferences;
    private final Gson gson = new Gson();
    private List<CameraInfo> cacheDeviceList;

    private Preference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Preference getPreference() {
        if (preference == null) {
            preference = new Preference(FenrofenApplication.getInstance());
        }
        return preference;
    }

    /**
     * The devices of the account as last listed, never null.
     */
    public synchronized List<CameraInfo> getCacheDeviceList() {
        if (cacheDeviceList == null) {
            String json = sharedPreferences.getString(KEY_CACHE_DEVICE_LIST, "");
            // An empty or missing entry is not parsed at all. A null parse result is turned into
            // an empty list by the next line.
            List<CameraInfo> stored = TextUtils.isEmpty(json) ? null
                    : gson.fromJson(json, new TypeToken<List<CameraInfo>>() {}.getType());
            cacheDeviceList = stored == null ? new ArrayList<>() : stored;
        }
        return cacheDeviceList;
    }

    public synchronized void setCacheDeviceList(List<CameraInfo> list) {
        // Copied, so later changes to the caller's list do not reach the cache; the CameraInfo
        // objects themselves are shared.
        cacheDeviceList = new ArrayList<>(list);
        // apply writes in the background, but the memory cache already holds the new list, so
        // readers in this process see it at once.
        sharedPreferences.edit().putString(KEY_CACHE_DEVICE_LIST, gson.toJson(cacheDeviceList)).apply();
    }

    /**
     * Forgets everything stored for the user (on logout or an expired login).
     */
    public synchronized void clear() {
        // Reset to null rather than emptied, so the next get reads the now-cleared file and
        // returns a fresh empty list. A list handed out earlier is no longer the cache.
        cacheDeviceList = null;
        sharedPreferences.edit().clear().apply();
    }
}
