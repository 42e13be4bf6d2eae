package com.drabetro.ctmediacloud.base;

import java.util.LinkedHashMap;

/**
 * A request's parameters, sent form-encoded in the order they were put.
 */
public class Params extends LinkedHashMap<String, String> {

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }
}
