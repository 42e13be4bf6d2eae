package com.drabetro.client.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.drabetro.common.StringUtils;

/**
 * Shows the task tip that an API answer may carry, e.g. points earned for watching.
 */
public class TaskTipHelper {

    /**
     * Shows response's "task_tip" as a toast when it is there and not empty.
     */
    public static void TaskResult(Context context, String response) {
        String tip = JSON.parseObject(response).getString("task_tip");
        if (!StringUtils.isEmpty(tip)) {
            CustomToastUtils.show(context, tip);
        }
    }
}
