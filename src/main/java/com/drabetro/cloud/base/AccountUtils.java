package com.drabetro.cloud.base;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.drabetro.cloud.entities.AccountEntity;
import com.drabetro.common.SharedPreferencesHelper;

/**
 * The signed-in account, which sign-in stores as JSON under the preference key "account".
 */
public class AccountUtils {
    private static final String KEY_ACCOUNT = "account";

    /**
     * Null when nobody is signed in.
     */
    public static AccountEntity getAccountEntity(Context context) {
        String json = SharedPreferencesHelper.getInstance(context).getKeyStringValue(KEY_ACCOUNT, null);
        return json == null ? null : JSON.parseObject(json, AccountEntity.class);
    }

    /**
     * Signs the account out.
     */
    public static void removeAccount(Context context) {
        SharedPreferencesHelper.getInstance(context).removeKey(KEY_ACCOUNT);
    }

    /**
     * "" when nobody is signed in.
     */
    public static String getMemberId(Context context) {
        AccountEntity entity = getAccountEntity(context);
        return entity == null ? "" : entity.getMemberId();
    }
}
