/*
 * Re-verifies the signed-in user by SMS code, then either cancels the account (type 1, which also
 * needs the password) or moves on to a password change (type 2). initData reads the type and the
 * stored phone number. initView shows or hides the password row and wires Rx text watchers that
 * enable the submit button only while the needed fields are non-empty. The code button leads
 * through a captcha dialog to requestCaptcha, whose success starts a 60-second resend countdown;
 * submit then checks the code with the server and either opens EditPasswordActivity or announces
 * the cancellation and returns home. The text-watcher and countdown subscriptions are held in one
 * CompositeSubscription that onDestroy tears down.
 */
package com.drabetro.cloud.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.cloud.base.AccountUtils;
import com.drabetro.cloud.base.BaseActivity;
import com.drabetro.cloud.entities.AccountEntity;
import com.drabetro.cloud.entities.CancelAccountEntity;
import com.drabetro.cloud.entities.CheckCodeEntity;
import com.drabetro.cloud.entities.VerificationCodeEntity;
import com.drabetro.cloud.views.CaptchaDialog;
import com.drabetro.cloud.views.TitleView;
import com.drabetro.cloud.widget.ConfirmDialog;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;
import com.cmstopcloud.librarys.utils.DialogUtils;
import com.drabetro.common.StringUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.wondertek.cj_yun.R;

import java.util.concurrent.TimeUnit;

import common.util.security.crypto.PasswordEncryptor;
import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.subscriptions.CompositeSubscription;

public class LogoutAuthenticationAty extends BaseActivity {
    private TextView sendCodeButton;
    private TextView tipsText;
    private TextView agreeButton;
    private EditText codeInput;
    private EditText passwordInput;
    /**
     * Shared spinner: it is shown before each network request and dismissed in that request's
     * success or failure callback.
     */
    private Dialog progressDialog;
    /**
     * Stays null when there is no stored account or it has no mobile; showCaptchaDialog then does
     * nothing, so no code can be requested.
     */
    private String mobile;
    //认证类型 (1: 注销账号, 2: 修改密码)
    private int authType = 0;
    /**
     * Holds the text-watcher and countdown subscriptions so they can all be released together in
     * onDestroy.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Defaults to 1 when the extra is absent, so a caller that passes no type gets the
        // cancellation flow. Any value other than 1 or 2 matches no case in initView or onClick,
        // so submit does nothing.
        authType = getIntent().getIntExtra("authentication_type", 1);
        progressDialog = DialogUtils.getInstance(this).createProgressDialog(null);
        AccountEntity accountEntity = AccountUtils.getAccountEntity(this);
        if (accountEntity != null && accountEntity.getMobile() != null) {
            mobile = accountEntity.getMobile();
        }

    }

    @Override
    protected void initView() {
        TitleView title_view = findView(R.id.title_view);
        findView(R.id.title_left).setOnClickListener(this);
        title_view.setTitle("");
        tipsText = findView(R.id.txt_verification_code_tips);
        sendCodeButton = findView(R.id.txt_get_verification_code);
        sendCodeButton.setOnClickListener(this);
        RelativeLayout rl_password = findView(R.id.rl_password);
        codeInput = findView(R.id.et_verification_code);
        passwordInput = findView(R.id.et_password);
        findView(R.id.iv_empty_psw).setOnClickListener(this);
        agreeButton = findView(R.id.txt_agree);
        agreeButton.setOnClickListener(this);
        // Type 1 needs both password and code before submit is enabled; type 2 hides the password
        // row and only watches the code field.
        switch (authType) {
            case 1:
                rl_password.setVisibility(View.VISIBLE);
                agreeButton.setText(getString(R.string.confirm_cancellation));
                bindBothInputsEnabled(RxTextView.textChangeEvents(passwordInput), RxTextView.textChangeEvents(codeInput));

                break;
            case 2:
                rl_password.setVisibility(View.GONE);
                agreeButton.setText(getString(R.string.nextstep));
                bindAgreeEnabled(codeInput);
                break;
        }
    }

    @Override
    protected void afterViewInit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_logout_authentication;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.txt_get_verification_code:
                showCaptchaDialog();
                break;
            case R.id.iv_empty_psw:
                passwordInput.setText("");
                break;
            case R.id.txt_agree:
                switch (authType) {
                    case 1:
                        // These emptiness checks repeat what the Rx bindings enforce on the
                        // button. They also decide which field the toast names: the password is
                        // checked before the code.
                        if (StringUtils.isEmpty(passwordInput.getText().toString())) {
                            showToast(getResources().getString(R.string.please_input_password));
                            return;
                        }
                        if (StringUtils.isEmpty(codeInput.getText().toString())) {
                            showToast(getResources().getString(R.string.please_input_verify_code));
                            return;
                        }
                        showConfirmDialog();
                        break;
                    case 2:
                        if (StringUtils.isEmpty(codeInput.getText().toString())) {
                            showToast(getResources().getString(R.string.please_input_verify_code));
                            return;
                        }
                        // The spinner is dismissed by whichever callback of
                        // checkChangePasswordCode runs.
                        progressDialog.show();
                        checkChangePasswordCode(1, codeInput.getText().toString());

                        break;
                }
                break;
        }
    }

    private void showCaptchaDialog() {
        // Without a phone number there is nowhere to send the code, so the tap is ignored with no
        // feedback.
        if (StringUtils.isEmpty(mobile)) {
            return;
        }
        // The spinner goes up before the dialog is built; onCancel and onDismiss take it down
        // again.
        progressDialog.show();
        final CaptchaDialog captchaDialog = new CaptchaDialog(activity, R.style.custom_dialog, mobile);
        captchaDialog.setCaptchaDialogListener(new CaptchaDialog.CaptchaDialogListener() {
            @Override
            public void onCancel() {
                progressDialog.dismiss();
            }

            @Override
            public void onSendWithoutCaptcha() {
                // A null captcha asks the server to send the SMS without a captcha answer.
                requestCaptcha(null, mobile);
            }

            @Override
            public void onDismiss() {
                progressDialog.dismiss();
            }

            @Override
            public void onCaptchaEntered(String code) {
                // The spinner is shown again to cover the request; requestCaptcha's callbacks
                // dismiss it.
                progressDialog.show();
                requestCaptcha(code, mobile);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are released before super.onDestroy so no watcher or countdown tick
        // touches views of a destroyed activity.
        unsubscribeAll();
        super.onDestroy();
    }

    private void bindAgreeEnabled(EditText editText) {
        // RxTextView emits the current text on subscribe, so the button state is set at once.
        // Debouncing for 100 ms on the main thread collapses quick typing: entering "1234" rapidly
        // yields a single onNext(true) 100 ms after the last key.
        Subscription subscription = RxTextView.textChangeEvents(editText)
                .debounce(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                // Map the user input to a boolean value
                .map(new Func1<TextViewTextChangeEvent, Boolean>() {
                    @Override
                    public Boolean call(TextViewTextChangeEvent event) {
                        return !StringUtils.isEmpty(event.text().toString());
                    }
                })
                // Subscribe to the input and enable/disable the button
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean enabled) {
                        if (enabled) {
                            agreeButton.setBackgroundResource(R.drawable.gradient_logout_fill);
                            agreeButton.setEnabled(true);
                        } else {
                            agreeButton.setBackgroundResource(R.drawable.gradient_logout_not_fill);
                            agreeButton.setEnabled(false);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * captcha is the text typed in the captcha dialog, or null when none was asked for.
     */
    private void requestCaptcha(String captcha, final String captchaMobile) {
        CTMediaCloudRequest.getInstance().requestMemberCaptcha2(captchaMobile, captcha, VerificationCodeEntity.class,
                new CmsSubscriber<VerificationCodeEntity>(activity) {
                    @Override
                    public void onSuccess(VerificationCodeEntity entity) {
                        // The response can arrive after the user has left the screen; the guard
                        // stops view updates on a dead activity.
                        if (!isActivityAlive()) {
                            return;
                        }

                        // The countdown starts first so the send button is disabled before the
                        // user can tap it again.
                        startResendCountdown();
                        progressDialog.dismiss();
                        // Mask the middle digits of the phone number
                        String maskedMobile = captchaMobile.substring(0, 3) + "****" + captchaMobile.substring(7);
                        tipsText.setText("验证码已发送至手机" + maskedMobile);
                        tipsText.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onFailure(String msg) {
                        if (!isActivityAlive()) {
                            return;
                        }
                        progressDialog.dismiss();
                        showToast(msg);
                    }
                });
    }

    /**
     * Final confirmation before cancelling the account. Because setCancelable is false, only its
     * two buttons close it.
     */
    private void showConfirmDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.getContentText().setText("注销操作不可撤销，是否继续");
        dialog.getTitleText().setVisibility(View.GONE);
        dialog.getButtonLayout().setVisibility(View.VISIBLE);
        dialog.setCancelable(false);
        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                progressDialog.show();
                // The fields are read when confirm is tapped, so any edits made while the dialog
                // was open are what get sent.
                checkDestroyCode(passwordInput.getText().toString(), codeInput.getText().toString());
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void startResendCountdown() {
        // interval emits 0, 1, 2 … once a second on the main thread, and take(60) stops after 60
        // ticks. The map turns tick l into 60 - (l + 1), so the label runs from "59s" at l = 0
        // down to "0s" at l = 59, and then onCompleted restores the button.
        Subscription subscription = Observable.interval(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).take(60)
                .map(l -> 60 - (l + 1) + "s  后重新获取")
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        // Re-enable the button and restore its label once countdown is over
                        sendCodeButton.setTextColor(getResources().getColor(R.color.color_4A90E2));
                        sendCodeButton.setEnabled(true);
                        sendCodeButton.setText("重新发送");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error restores the button the same way completion does, so it cannot
                        // stay disabled.
                        sendCodeButton.setTextColor(getResources().getColor(R.color.color_4A90E2));
                        sendCodeButton.setEnabled(true);
                        sendCodeButton.setText("重新发送");

                    }

                    @Override
                    public void onNext(String s) {
                        sendCodeButton.setTextColor(getResources().getColor(com.zt.player.R.color.color_999999));
                        // Show label on button while the countdown is still running
                        sendCodeButton.setText(s);
                        // Disabling the button on each tick means a second countdown cannot start
                        // while one is running.
                        sendCodeButton.setEnabled(false);
                    }
                });
        subscriptions.add(subscription);
    }

    private void unsubscribeAll() {
        if (subscriptions != null) {
            // After unsubscribe, the composite also unsubscribes anything added to it later, so it
            // cannot be reused once onDestroy has run.
            subscriptions.clear();
            subscriptions.unsubscribe();
        }
    }

    private void bindBothInputsEnabled(Observable<TextViewTextChangeEvent> passwordChanges, Observable<TextViewTextChangeEvent> codeChanges) {
        // combineLatest emits only after both fields have emitted once; because RxTextView emits
        // on subscribe, that happens immediately. For example, password "abc" with an empty code
        // gives false and disables the button. There is no debounce here, so every keystroke in
        // either field updates the button.
        Subscription subscription = Observable.combineLatest(passwordChanges, codeChanges, new Func2<TextViewTextChangeEvent, TextViewTextChangeEvent, Boolean>() {
            @Override
            public Boolean call(TextViewTextChangeEvent eventPassword, TextViewTextChangeEvent eventCode) {
                return !StringUtils.isEmpty(eventPassword.text().toString()) && !StringUtils.isEmpty(eventCode.text().toString());
            }
        })
                // Subscribe to the input and enable/disable the button
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean enabled) {
                        if (enabled) {
                            agreeButton.setBackgroundResource(R.drawable.gradient_logout_fill);
                            agreeButton.setEnabled(true);
                        } else {
                            agreeButton.setBackgroundResource(R.drawable.gradient_logout_not_fill);
                            agreeButton.setEnabled(false);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
        subscriptions.add(subscription);


    }

    //修改密码 验证验证码
    private void checkChangePasswordCode(int operateType, String code) {

        // The member id, the fixed operate type, the typed code and the stored mobile go to the
        // server; the literal empty strings are sent as they are.
        CTMediaCloudRequest.getInstance().checkChangePswCode("", "", AccountUtils.getMemberId(this), operateType,
                code, mobile, "", CheckCodeEntity.class, new CmsSubscriber<CheckCodeEntity>(this) {
                    @Override
                    public void onSuccess(CheckCodeEntity entity) {
                        if (!isActivityAlive()) {
                            return;
                        }
                        progressDialog.dismiss();
                        Intent intent = new Intent(activity, EditPasswordActivity.class);
                        intent.putExtra("accountEntity", AccountUtils.getAccountEntity(activity));
                        // The server's check value is passed on to EditPasswordActivity with the
                        // account, and finish removes this screen so back does not return to it.
                        intent.putExtra("check", entity.getCheck());
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (!isActivityAlive()) {
                            return;
                        }
                        progressDialog.dismiss();
                        showToast(msg);
                    }
                });
    }

    private void checkDestroyCode(String password, String code) {

        // The password is passed through PasswordEncryptor.encrypt before it is sent; the code and
        // mobile are sent as they are.
        CTMediaCloudRequest.getInstance().checkDestroyCode(PasswordEncryptor.encrypt(password), AccountUtils.getMemberId(this), code, mobile,
                CheckCodeEntity.class, new CmsSubscriber<CheckCodeEntity>(this) {
                    @Override
                    public void onSuccess(CheckCodeEntity entity) {
                        if (!isActivityAlive()) {
                            return;
                        }

                        // On success the spinner is dismissed inside logoutAndExit rather than
                        // here.
                        logoutAndExit();

                    }

                    @Override
                    public void onFailure(String msg) {
                        if (!isActivityAlive()) {
                            return;
                        }
                        progressDialog.dismiss();
                        showToast(msg);
                    }
                });
    }

    private void logoutAndExit() {

        progressDialog.dismiss();
        showToast("您的账号已被注销");

        // Screens subscribed on the default EventBus receive CancelAccountEntity(true) before the
        // home screen starts.
        EventBus.getDefault().post(new CancelAccountEntity(true));
        Intent intent = new Intent(this, HomeAppFiveActivity.class);
        // With CLEAR_TOP, if a HomeAppFiveActivity is already in the task, it is brought forward
        // and the activities above it, including this one, are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
