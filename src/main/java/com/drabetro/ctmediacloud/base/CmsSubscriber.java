package com.drabetro.ctmediacloud.base;

import android.content.Context;

/**
 * Receives one request's result on the main thread. The context also picks the server the
 * request goes to.
 */
public abstract class CmsSubscriber<T> {
    public final Context context;

    public CmsSubscriber(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T model);

    public abstract void onFailure(String error);
}
