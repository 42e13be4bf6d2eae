package com.drabetro.common;

public class StringUtils {
    /**
     * True for null and for the empty string. White space counts as text.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
