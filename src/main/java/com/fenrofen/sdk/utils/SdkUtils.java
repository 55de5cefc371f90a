/*
 * Static helpers: one reads the language code of a context's first locale, the other checks
 * whether a capability text is a non-empty JSON array.
 */
package com.fenrofen.sdk.utils;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Locale;

public class SdkUtils {

    // The language of the context's current locale, e.g. "zh" or "en".
    public static String getLangType(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }

    // An array capability is a JSON array text with at least one entry, e.g. "[\"person\",\"pet\"]".
    public static boolean supportArrayCapability(String capability) {
        // The prefix test rejects null and non-array text before any parsing. "[]" passes this
        // test and then fails on its length of 0.
        if (capability == null || !capability.trim().startsWith("[")) {
            return false;
        }
        try {
            return new JSONArray(capability).length() > 0;
        } catch (JSONException e) {
            return false;
        }
    }
}
