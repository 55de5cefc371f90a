/*
 * Eagerly created singleton holding two in-memory HashMaps: standard-card flags keyed by device
 * id, and discount activities keyed by package type. Nothing is persisted.
 */
package com.fenrofen.sdk.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-device facts cached from server answers for the app's lifetime. Used on the main thread.
 */
public class SdkCacheUtil {

    private static final SdkCacheUtil INSTANCE = new SdkCacheUtil();

    private final Map<String, Boolean> standardCards = new HashMap<>();
    private final Map<Integer, JSONObject> discountsInfo = new HashMap<>();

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
        // get returns null for an unknown id, and comparing with Boolean.TRUE avoids unboxing that
        // null.
        return Boolean.TRUE.equals(standardCards.get(deviceId));
    }

    /**
     * Keeps each service package type's discount activity from a discounts-info answer
     * ({"discountsList":[{saleId, packageType, activityType, startTime, endTime, ...}]}).
     */
    public void putDiscountsInfo(String result) throws JSONException {
        // Clearing first makes each answer replace the whole cache, so a package type missing from
        // the new answer loses its old entry.
        discountsInfo.clear();
        JSONArray list = new JSONObject(result).optJSONArray("discountsList");
        // A missing discountsList leaves the cache empty. An entry without packageType is stored
        // under 0, and a later entry of the same type overwrites an earlier one.
        for (int i = 0; list != null && i < list.length(); i++) {
            discountsInfo.put(list.getJSONObject(i).optInt("packageType"), list.getJSONObject(i));
        }
    }

    public JSONObject getDiscountsInfo(int packageType) {
        return discountsInfo.get(packageType);
    }
}
