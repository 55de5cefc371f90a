package com.fenrofen.sdk.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-device facts cached from server answers for the app's lifetime. Used on the main thread.
 */
public class SdkCacheUtil {

    private static final SdkCacheUtil INSTANCE = new SdkCacheUtil();

    private final Map<String, Boolean> standardCards = new HashMap<>();

    private SdkCacheUtil() {
    }

    public static SdkCacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Records whether the device's SIM is a standard card, as the 4G traffic info reported it.
     */
    public void putStandardCard(String deviceId, boolean standard) {
        standardCards.put(deviceId, standard);
    }

    // A device counts as having a standard card only when its last 4G traffic info said so.
    public boolean isStandardCard(String deviceId) {
        return Boolean.TRUE.equals(standardCards.get(deviceId));
    }
}
