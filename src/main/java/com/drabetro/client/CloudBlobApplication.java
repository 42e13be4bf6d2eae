package com.drabetro.client;

import android.app.Application;
import android.content.Context;

/**
 * The application. Keeps the application context for code that has no other context at hand.
 */
public class CloudBlobApplication extends Application {
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }
}
