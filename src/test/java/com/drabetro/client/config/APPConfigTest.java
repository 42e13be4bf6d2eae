/*
 * Checks that APPConfig builds its privacy, live websocket and upload URLs from the server
 * environment saved in shared preferences. With nothing saved, the three getters give the platform
 * hosts. Once SERVER_ENVIRONMENT is written as "demo", the same getters give the client hosts.
 */
package com.drabetro.client.config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.common.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class APPConfigTest {

    @Test
    public void urlsFollowTheEnvironmentInPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        // Other tests point the release API host at the stand-in.
        APPConfig.LOCAL_DOMAIN = "https://api.platform.example";
        assertEquals("https://h5.platform.example/davmu/agreement/privacy_policy", APPConfig.getPrivacyUrl(context));
        assertEquals("wss://api.platform.example/connection/websocket", APPConfig.getLiveWebSocketUrl(context));
        assertEquals("https://upload.platform.example/cape/v1/upload/", APPConfig.getUploadServer(context));

        // The value goes into the SharedPreferencesHelper.FILE_NAME file through commit(), which
        // writes before it returns, so the three asserts that follow already see "demo".
        context.getSharedPreferences(SharedPreferencesHelper.FILE_NAME, 0).edit()
                .putString(SwitchServerUtils.SERVER_ENVIRONMENT, "demo").commit();
        assertEquals("https://h5.client.example/davmu/agreement/privacy_policy", APPConfig.getPrivacyUrl(context));
        assertEquals("wss://api-x.client.example/connection/websocket", APPConfig.getLiveWebSocketUrl(context));
        assertEquals("https://upload.client.example/cape/v1/upload/", APPConfig.getUploadServer(context));
    }
}
