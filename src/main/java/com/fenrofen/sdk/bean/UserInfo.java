/*
 * Bean of two strings, both null until set. No format is enforced, so callers receive whatever
 * text was stored.
 */
package com.fenrofen.sdk.bean;

/**
 * The logged-in user, as far as the cloud pages need it.
 */
public class UserInfo {

    private String countryCode;
    private String phoneCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
