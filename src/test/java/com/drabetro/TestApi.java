package com.drabetro;

import com.drabetro.client.config.APPConfig;
import com.drabetro.stub.ApiStubServer;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Starts the API stand-in on a free loopback port, points the app at it, and waits for answers
 * that arrive on the main looper.
 */
public final class TestApi {
    public static ApiStubServer start(String dataFile) throws Exception {
        ApiStubServer server = ApiStubServer.start(0, dataFile);
        APPConfig.LOCAL_DOMAIN = "http://127.0.0.1:" + server.getPort();
        return server;
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            // Advances the main looper's clock too, so layout passes and delayed posts run.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
