package com.drabetro.ctmediacloud;

import com.drabetro.client.config.APIConfig;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.drabetro.ctmediacloud.base.Params;

/**
 * The account calls of the request layer, sent as POST by CloudBlobRequest.
 */
public class CTMediaCloudRequest extends CloudBlobRequest {
    private static final CTMediaCloudRequest INSTANCE = new CTMediaCloudRequest();

    public static CTMediaCloudRequest getInstance() {
        return INSTANCE;
    }

    /**
     * Sends an SMS code to the mobile. captcha is the image check's answer, or null when none
     * was asked for.
     */
    public <T> void requestMemberCaptcha2(String mobile, String captcha, Class<T> type, CmsSubscriber<T> subscriber) {
        Params params = new Params();
        params.put("mobile", mobile);
        if (captcha != null) {
            params.put("captcha", captcha);
        }
        request(true, APIConfig.API_SEND_SMS_CODE, params, type, subscriber);
    }

    /**
     * operateType 1 verifies the SMS code and gets a one-time check; 2 sets the (already
     * encrypted) password with that check.
     */
    public <T> void checkChangePswCode(String password, String check, String memberId, int operateType, String code,
                                       String mobile, String captcha, Class<T> type, CmsSubscriber<T> subscriber) {
        Params params = new Params();
        params.put("member_id", memberId);
        params.put("mobile", mobile);
        if (operateType == 1) {
            params.put("code", code);
            request(true, APIConfig.API_VERIFY_CODE, params, type, subscriber);
        } else {
            params.put("check", check);
            params.put("password", password);
            request(true, APIConfig.API_CHANGE_PASSWORD, params, type, subscriber);
        }
    }

    public <T> void checkDestroyCode(String encryptedPassword, String memberId, String code, String mobile,
                                     Class<T> type, CmsSubscriber<T> subscriber) {
        Params params = new Params();
        params.put("password", encryptedPassword);
        params.put("member_id", memberId);
        params.put("code", code);
        params.put("mobile", mobile);
        request(true, APIConfig.API_CANCEL_ACCOUNT, params, type, subscriber);
    }
}
