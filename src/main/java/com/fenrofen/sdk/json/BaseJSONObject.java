/*
 * Adds to org.json's JSONObject one lookup that returns a nested object as this subclass, so
 * callers can keep calling optBaseJSONObject down a tree of objects.
 */
package com.fenrofen.sdk.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSONObject whose nested objects can be read back as BaseJSONObject.
 */
public class BaseJSONObject extends JSONObject {

    public BaseJSONObject() {
        super();
    }

    public BaseJSONObject(String json) throws JSONException {
        super(json);
    }

    /**
     * The object under name, or null when the name is absent or its value is not an object.
     */
    public BaseJSONObject optBaseJSONObject(String name) {
        JSONObject object = optJSONObject(name);
        if (object == null) {
            return null;
        }
        try {
            // Builds the copy by printing the nested object and parsing that text again, so
            // changes to the result do not reach the parent object.
            return new BaseJSONObject(object.toString());
        } catch (JSONException e) {
            return null;
        }
    }
}
