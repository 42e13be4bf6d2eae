/*
 * Builds the URL and form string on the caller's thread, runs the HTTP exchange on a shared thread
 * pool and posts the callback to the main looper, so subscribers run only on the main thread. The
 * server's JSON envelope decides the outcome: a nonzero "code" gives onFailure with "msg",
 * otherwise onSuccess gets the raw body or the converted "data".
 */
package com.drabetro.ctmediacloud;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.drabetro.ctmediacloud.base.Params;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests to the API host of the chosen environment off the main thread and hands the
 * answer to the subscriber on the main thread.
 */
public class CloudBlobRequest {
    private static final CloudBlobRequest INSTANCE = new CloudBlobRequest();
    /**
     * A cached pool gives each request an idle or new thread, so requests run in parallel and
     * answers may come back in any order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static CloudBlobRequest getInstance() {
        return INSTANCE;
    }

    /**
     * GET with the parameters in the query. String.class gets the raw body, another type the
     * body's data.
     */
    public <T> void getData(String path, Params params, Class<T> type, CmsSubscriber<T> subscriber) {
        request(false, path, params, type, subscriber);
    }

    /**
     * POST with a form-encoded body when post is true.
     */
    protected <T> void request(boolean post, String path, Params params, Class<T> type, CmsSubscriber<T> subscriber) {
        // 每次请求都重新读取环境，切换环境后立即生效
        String url = SwitchServerUtils.getLocalDomain(subscriber.context) + path;
        // Keys and values are UTF-8 URL-encoded and joined with & in Params order, e.g. mobile=1
        // and captcha "a b" give mobile=1&captcha=a+b; empty Params give "".
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
        }
        // Bound to the main looper, so request may be called from any thread.
        Handler handler = new Handler(Looper.getMainLooper());
        // send runs on the executor thread while the lambda evaluates its argument; only the
        // Runnable it returns goes to the main thread.
        EXECUTOR.execute(() -> handler.post(send(post, url, form.toString(), type, subscriber)));
    }

    /**
     * Runs on the executor; returns what the main thread then tells the subscriber.
     */
    private static <T> Runnable send(boolean post, String url, String form, Class<T> type, CmsSubscriber<T> subscriber) {
        try {
            // For GET the form becomes the query, and no "?" is added when it is empty; for POST
            // it is written into the body below.
            HttpURLConnection connection = (HttpURLConnection) new URL(post || form.isEmpty() ? url : url + "?" + form).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (post) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject json = JSON.parseObject(body);
            // fastjson's getIntValue gives 0 for a missing key, so a body without "code" counts as
            // success.
            if (json.getIntValue("code") != 0) {
                String msg = json.getString("msg");
                return () -> subscriber.onFailure(msg);
            }
            // String.class skips conversion and passes on the whole body text.
            T model = type == String.class ? type.cast(body) : json.getObject("data", type);
            return () -> subscriber.onSuccess(model);
        } catch (Exception e) {
            return () -> subscriber.onFailure("网络请求失败，请稍后重试");
        }
    }
}
