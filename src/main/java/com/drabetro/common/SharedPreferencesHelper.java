package com.drabetro.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences file, where settings such as detail_autoplay_setting live.
 */
public class SharedPreferencesHelper {
    public static final String FILE_NAME = "app_settings";
    private final SharedPreferences preferences;

    public static SharedPreferencesHelper getInstance(Context context) {
        // Not cached: the preferences always belong to the given context's application.
        return new SharedPreferencesHelper(context.getApplicationContext());
    }

    private SharedPreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getKeyStringValue(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void removeKey(String key) {
        preferences.edit().remove(key).apply();
    }
}
