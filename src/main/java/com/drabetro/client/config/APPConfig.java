/*
 * Holds app-wide constants and builds absolute URLs at call time. Layout type codes and cache
 * names are fixed, while four groups of five host strings (default, pre-release, experience and
 * demo) are mutable statics. Each getter asks SwitchServerUtils for a host belonging to the given
 * Context and appends a fixed path, so the result follows whatever that class returns;
 * getLiveWebSocketUrl instead swaps the scheme of the API host for wss.
 */
package com.drabetro.client.config;

import android.content.Context;

import com.drabetro.client.utils.SwitchServerUtils;

/**
 * Des：常量
 */
public class APPConfig {
    /**
     * Layout type codes compared as ints; the two values must stay distinct.
     */
    public final static int MENU_MAIN = 0;//栏目布局是main类型
    public final static int MENU_BLOG = 1;//栏目布局是blog类型


    public final static String AD_CACHE_NAME = "menu_ad_cache";
    public final static String LOGIN_SETTING = "login_setting_cache";
    public final static String SEARCH_HISTORY_HOT_FILE = "search_history_hot_file";

    public final static String FILE_PROVIDER = "tv.ssws.sanshaweishi.fileprovider";


    /**
     * Not final, so these can be reassigned at runtime and readers see the new value, unlike the
     * inlined constants in APIConfig.
     */
    public static String LOCAL_DOMAIN = "https://api.platform.example";
    public static String H5_DOMAIN = "https://h5.platform.example";
    public static String WZ_DOMAIN = "https://wz.platform.example";
    public static String UPLOAD_DOMAIN = "https://upload.platform.example";  //上传域名
    public static String TJ_DOMAIN = "https://stat.platform.example";  //统计上报域名

    /**
     * Each group below mirrors the default group field for field: API, H5, WZ, upload and
     * statistics host, in that order.
     */
    public static String LOCAL_DOMAIN_PRE_RELEASE = "https://api.r.platform.example";
    public static String H5_DOMAIN_PRE_RELEASE = "https://h5.r.platform.example";
    public static String WZ_DOMAIN_PRE_RELEASE = "https://wz.r.platform.example";
    public static String UPLOAD_DOMAIN_PRE_RELEASE = "https://upload.r.platform.example";  //上传域名
    public static String TJ_DOMAIN_PRE_RELEASE = "https://stat.r.platform.example";  //统计上报域名

    public static String LOCAL_DOMAIN_EXPERIENCE = "https://api2-x.trial.example";
    public static String H5_DOMAIN_EXPERIENCE = "https://h52-x.trial.example";
    public static String WZ_DOMAIN_EXPERIENCE = "https://wz2-x.trial.example";
    public static String UPLOAD_DOMAIN_EXPERIENCE = "https://upload-x.trial.example";  //上传域名
    public static String TJ_DOMAIN_EXPERIENCE = "https://stat-x.trial.example";  //统计上报域名

    public static String LOCAL_DOMAIN_DEMO = "https://api-x.client.example";
    public static String H5_DOMAIN_DEMO = "https://h5.client.example";
    public static String WZ_DOMAIN_DEMO = "https://wz.client.example";
    public static String UPLOAD_DOMAIN_DEMO = "https://upload.client.example";  //上传域名
    public static String TJ_DOMAIN_DEMO = "https://stat.client.example";  //统计上报域名

    /**
     * Ends with a slash, so anything appended to the returned string joins as the next path
     * segment.
     */
    public static String getUploadServer(Context context) {
        return SwitchServerUtils.getUploadDomain(context) + "/cape/v1/upload/";
    }

    /**
     * Same upload host as getUploadServer but under the /maple service path instead of /cape.
     */
    public static String getReportUploadServer(Context context) {
        return SwitchServerUtils.getUploadDomain(context) + "/maple/v1/upload/";
    }

    /**
     * This and the following H5 getters share the /davmu path root on the H5 host and differ only
     * in the suffix.
     */
    public static String getServiceUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/nav";
    }


    public static String getFeedbackUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/feedback";
    }

    public static String getPrivacyUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/agreement/privacy_policy";
    }

    public static String getThirdPartyInformationSharingListUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/agreement/third-parties-information";
    }

    public static String getAgreementUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/agreement/user_agreement";
    }

    public static String getAboutUsUrl(Context context) {
        // Already carries a fixed query string, so any further parameter must be joined with an
        // ampersand, not a question mark.
        return SwitchServerUtils.getH5Domain(context) + "/davmu/aboutus?version=3.0.4";
    }

    public static String getCancelAccountNoticeUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/agreement/cancellation_policy";
    }

    public static String getInviteUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/invite";
    }

    public static String getSignRulesUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/agreement/signin_remark";
    }

    public static String getCollectUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/collection";
    }

    public static String getCommentUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/comment";
    }

    public static String getBlogAuthentication(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/apply/form";
    }

    public static String getBlogInstitutionAuthentication(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/apply/upgrade";
    }

    public static String getBlogState(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/apply/state";
    }



    public static String getPoliticalUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/davmu/political";
    }
    /**
     * Ends with a slash and sits outside the /davmu root used by the other H5 pages.
     */
    public static String getPointsMallUrl(Context context) {
        return SwitchServerUtils.getH5Domain(context) + "/kodakh5/";
    }

    // 将接口域名的协议替换为wss，得到直播聊天的WebSocket地址
    public static String getLiveWebSocketUrl(Context context){
        // The API host must contain the scheme separator; if indexOf finds none it returns -1 and
        // the substring call throws StringIndexOutOfBoundsException.
        String localDomain = SwitchServerUtils.getLocalDomain(context);

        return "wss" +localDomain.substring(localDomain.indexOf("://"),localDomain.length())+"/connection/websocket";
    }




}
