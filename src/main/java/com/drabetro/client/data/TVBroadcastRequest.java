/*
 * Fetches TV program schedules from the media cloud service and hands the raw response text to a
 * caller callback. One shared instance is created on first use with the context passed then, and
 * later getInstance calls return it without using their own context. Each request method fills a
 * Params map, calls CloudBlobRequest.getData with a String result type, and reports success and
 * failure through the same MainCallback.onResult.
 */
package com.drabetro.client.data;

import android.content.Context;

import com.drabetro.client.config.APIConfig;
import com.drabetro.client.utils.TaskTipHelper;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.drabetro.ctmediacloud.base.Params;

public class TVBroadcastRequest {

    private static TVBroadcastRequest INSTANCE;
    private Context context;

    public static TVBroadcastRequest getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new TVBroadcastRequest(context);
        }
        return INSTANCE;
    }

    private TVBroadcastRequest(Context context) {
        this.context = context;
    }

    //获取节目列表
    public void getProgramList(String pAlias, String pDateAt, int pPage, int pSize, String pTokenId, MainRequest.MainCallback pCallback) {
        Params params = new Params();
        params.put("channel",pAlias);
        params.put("date",pDateAt);
        params.put("page_index", pPage);
        params.put("page_size", pSize);
        params.put("platform", "app");
        params.put("rid",pTokenId);
        // The stored context, not a per-call one, goes to the subscriber. Success and failure both
        // call onResult, so the callback receives either the response body or the error text and
        // has to tell them apart by content.
        CloudBlobRequest.getInstance().getData(APIConfig.API_PLAY_BILL, params, String.class, new CmsSubscriber<String>(context) {
            @Override
            public void onSuccess(String model) {
                pCallback.onResult(model);
                TaskTipHelper.TaskResult(TVBroadcastRequest.this.context, model);
            }

            @Override
            public void onFailure(String error) {
                pCallback.onResult(error);
            }
        });
    }

    //获取版权节目列表
    public void getCopyrightProgramList(String pAlias, String pDateAt, String pTokenId, MainRequest.MainCallback pCallback) {
        Params params = new Params();
        params.put("channel",pAlias);
        params.put("date",pDateAt);
        params.put("rid",pTokenId);
        CloudBlobRequest.getInstance().getData(APIConfig.API_PLAY_BILL_COPYRIGHT, params, String.class, new CmsSubscriber<String>(context) {
            @Override
            public void onSuccess(String model) {
                pCallback.onResult(model);
            }

            @Override
            public void onFailure(String error) {
                pCallback.onResult(error);
            }
        });
    }
}
