package com.fenrofen.sdk;

/**
 * SDK-wide settings and flags.
 */
public class FenrofenSmartSdk {

    /**
     * Base URL of the cloud server, without a trailing slash. API calls go to apiServer + "/api/<call>"
     * and the web pages the app opens live under it too. It is a setting: the system property
     * "fenrofen.apiServer" when given, else the stand-in server on this machine; tests point it at
     * their own server before any page is created.
     */
    public static String apiServer = System.getProperty("fenrofen.apiServer", "http://127.0.0.1:8086");

    /**
     * Set when the user's session was taken over by a login elsewhere; the next resumed page shows
     * the login-expired dialog and clears it.
     */
    public static boolean isOffsiteLogin = false;
}
