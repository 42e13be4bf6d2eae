/*
 * A confirm dialog built in code from a vertical layout of title, content and a button row; the
 * getters expose each view so callers set the texts and attach the listeners. No button listener
 * is set here, so closing the dialog is up to the caller.
 */
package com.drabetro.cloud.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.client.R;

/**
 * A question with a confirm and a cancel button. Callers fill the texts and bind the buttons.
 */
public class ConfirmDialog extends Dialog {
    private final TextView titleText;
    private final TextView contentText;
    private final LinearLayout buttonLayout;
    private final Button confirmButton;
    private final Button cancelButton;

    public ConfirmDialog(Context context) {
        super(context, R.style.custom_dialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels, not dp.
        root.setPadding(48, 32, 48, 16);
        titleText = new TextView(context);
        contentText = new TextView(context);
        // No orientation is set, so the row is horizontal, the LinearLayout default.
        buttonLayout = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText("取消");
        confirmButton = new Button(context);
        confirmButton.setText("确定");
        // Added first, cancel sits to the left of confirm.
        buttonLayout.addView(cancelButton);
        buttonLayout.addView(confirmButton);
        root.addView(titleText);
        root.addView(contentText);
        root.addView(buttonLayout);
        setContentView(root);
    }

    public TextView getTitleText() {
        return titleText;
    }

    public TextView getContentText() {
        return contentText;
    }

    public LinearLayout getButtonLayout() {
        return buttonLayout;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
