package com.drabetro.cloud.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.drabetro.client.R;
import com.drabetro.client.config.APIConfig;
import com.drabetro.common.StringUtils;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.drabetro.ctmediacloud.base.Params;

/**
 * Asks the server on construction whether the mobile needs an image captcha before an SMS code.
 * If not, the listener hears onSendWithoutCaptcha; if so, the dialog shows the challenge and,
 * once dismissed, hands the typed text to onCaptchaEntered.
 */
public class CaptchaDialog extends Dialog {
    private CaptchaDialogListener listener;
    private String enteredCode;

    public CaptchaDialog(Context context, int themeResId, String mobile) {
        super(context, themeResId);
        setContentView(R.layout.dialog_captcha);
        setCanceledOnTouchOutside(false);
        TextView challengeText = findViewById(R.id.txt_captcha_challenge);
        EditText captchaInput = findViewById(R.id.et_captcha);
        findViewById(R.id.txt_captcha_confirm).setOnClickListener(v -> {
            String code = captchaInput.getText().toString();
            if (!StringUtils.isEmpty(code)) {
                enteredCode = code;
                dismiss();
            }
        });
        findViewById(R.id.txt_captcha_cancel).setOnClickListener(v -> cancel());
        setOnCancelListener(dialog -> listener.onCancel());
        // The code goes on after onDismiss, so the caller's progress dialog stays up for the SMS request.
        setOnDismissListener(dialog -> {
            listener.onDismiss();
            if (enteredCode != null) {
                listener.onCaptchaEntered(enteredCode);
            }
        });

        Params params = new Params();
        params.put("mobile", mobile);
        CloudBlobRequest.getInstance().getData(APIConfig.API_SEND_SMS_AUTH, params, JSONObject.class, new CmsSubscriber<JSONObject>(context) {
            @Override
            public void onSuccess(JSONObject data) {
                if (!data.getBooleanValue("need_captcha")) {
                    listener.onSendWithoutCaptcha();
                    return;
                }
                challengeText.setText(data.getString("challenge"));
                show();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                listener.onCancel();
            }
        });
    }

    public void setCaptchaDialogListener(CaptchaDialogListener listener) {
        this.listener = listener;
    }

    public interface CaptchaDialogListener {
        void onCancel();

        void onSendWithoutCaptcha();

        void onDismiss();

        void onCaptchaEntered(String code);
    }
}
