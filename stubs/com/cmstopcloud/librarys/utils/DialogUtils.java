// Stand-in for the cmstopcloud utility library's DialogUtils: a plain modal progress dialog.
package com.cmstopcloud.librarys.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.drabetro.client.R;

/**
 * Builds dialogs for the given context; a new helper per call, so no context is kept.
 */
public class DialogUtils {
    private final Context context;

    public static DialogUtils getInstance(Context context) {
        return new DialogUtils(context);
    }

    private DialogUtils(Context context) {
        this.context = context;
    }

    /**
     * A spinner; the only caller gives no message. Touches outside do not close it.
     */
    public Dialog createProgressDialog(String message) {
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
