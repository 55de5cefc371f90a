/*
 * Applies the JVM's default locale to Android configurations in two ways. attachBaseContext wraps
 * a context in a new one built from a copied configuration. setConfiguration rewrites a context's
 * Resources in place. Both copy the current configuration first, so only the locale fields change.
 */
package com.fenrofen.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/**
 * The app's display language. The app offers no language choice of its own
 * (CommonFunction.FUC_SHOW_CHANGE_LANGUAGE is 0), so it is the system's default locale; these
 * calls put that locale into a context's configuration.
 */
public class LanguageUtil {
    private static LanguageUtil instance;

    public static synchronized LanguageUtil getInstance() {
        if (instance == null) {
            instance = new LanguageUtil();
        }
        return instance;
    }

    /**
     * A context built on the given one whose configuration carries the app's locale.
     */
    public static Context attachBaseContext(Context context) {
        // Copied so that the configuration held by the context's Resources stays untouched; only
        // the returned context carries the new locale.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        Locale locale = Locale.getDefault();
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(config);
    }

    /**
     * Updates the given context's resources in place to the app's locale.
     */
    @SuppressWarnings("deprecation")
    public void setConfiguration(Context context) {
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        Locale locale = Locale.getDefault();
        config.setLocale(locale);
        config.setLocales(new LocaleList(locale));
        // Unlike attachBaseContext, this changes the shared Resources object, so every holder of
        // it sees the new locale.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
