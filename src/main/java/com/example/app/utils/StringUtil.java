/*
 * Null-tolerant emptiness checks; isNullOrBlank also counts text that trim() empties, such as "
 * ", as empty.
 */
package com.example.app.utils;

public class StringUtil {
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNullOrBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
