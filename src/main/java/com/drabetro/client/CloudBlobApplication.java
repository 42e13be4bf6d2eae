package com.drabetro.client;

import android.app.Application;
import android.content.Context;

import com.drabetro.cloud.base.AccountUtils;
import com.drabetro.cloud.entities.CancelAccountEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The application. Keeps the application context for code that has no other context at hand, and
 * signs a cancelled account out.
 */
public class CloudBlobApplication extends Application {
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onCancelAccount(CancelAccountEntity entity) {
        if (entity.cancelled) {
            AccountUtils.removeAccount(this);
        }
    }
}
