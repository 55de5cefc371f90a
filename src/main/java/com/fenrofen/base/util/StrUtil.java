/*
 * String presence tests; isNotNull is the exact negation of isNull.
 */
package com.fenrofen.base.util;

public class StrUtil {

    /**
     * True for null, for an empty string and for the text "null" that the server sends for a
     * missing value.
     */
    public static boolean isNull(String str) {
        // Whitespace-only text such as " " is neither empty nor "null", so it counts as present.
        return str == null || str.isEmpty() || "null".equals(str);
    }

    public static boolean isNotNull(String str) {
        return !isNull(str);
    }
}
