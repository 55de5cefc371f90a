/*
 * Bean for one message from the payment page. Both fields stay null until set, so a message that
 * is not a capture leaves getToken null.
 */
package com.fenrofen.sdk.bean;

/**
 * A message of the card payment page: the event type and, for "capture", the order token.
 */
public class PaypalResData {

    private String type;
    private String token;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
