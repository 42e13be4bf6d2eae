/*
 * Shows a short toast with the given text, as TaskTipHelper does for task tips.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.widget.Toast;

public class CustomToastUtils {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
