package com.drabetro.client.utils;

import android.content.Context;

import com.drabetro.client.config.APPConfig;
import com.drabetro.common.SharedPreferencesHelper;

/**
 * Picks the hosts of the server environment saved in the app's preferences. The choice and
 * APPConfig's fields are read on every call.
 */
public class SwitchServerUtils {
    /**
     * Preference holding the environment: release (the default), pre_release, experience or demo.
     */
    public static final String SERVER_ENVIRONMENT = "server_environment";

    public static String getLocalDomain(Context context) {
        return pick(context, APPConfig.LOCAL_DOMAIN, APPConfig.LOCAL_DOMAIN_PRE_RELEASE, APPConfig.LOCAL_DOMAIN_EXPERIENCE, APPConfig.LOCAL_DOMAIN_DEMO);
    }

    public static String getH5Domain(Context context) {
        return pick(context, APPConfig.H5_DOMAIN, APPConfig.H5_DOMAIN_PRE_RELEASE, APPConfig.H5_DOMAIN_EXPERIENCE, APPConfig.H5_DOMAIN_DEMO);
    }

    public static String getUploadDomain(Context context) {
        return pick(context, APPConfig.UPLOAD_DOMAIN, APPConfig.UPLOAD_DOMAIN_PRE_RELEASE, APPConfig.UPLOAD_DOMAIN_EXPERIENCE, APPConfig.UPLOAD_DOMAIN_DEMO);
    }

    private static String pick(Context context, String release, String preRelease, String experience, String demo) {
        switch (SharedPreferencesHelper.getInstance(context).getKeyStringValue(SERVER_ENVIRONMENT, "release")) {
            case "pre_release":
                return preRelease;
            case "experience":
                return experience;
            case "demo":
                return demo;
            default:
                return release;
        }
    }
}
