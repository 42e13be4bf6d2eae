/*
 * Final step of the password change: the screen takes the account and the check value from its
 * intent, waits for the new password, and sends it hashed with that check as operation type 2. A
 * success shows a toast and closes the screen, and a failure shows the server's message.
 */
package com.drabetro.cloud.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.drabetro.client.R;
import com.drabetro.cloud.base.BaseActivity;
import com.drabetro.cloud.entities.AccountEntity;
import com.drabetro.cloud.entities.CheckCodeEntity;
import com.drabetro.common.StringUtils;
import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.base.CmsSubscriber;

import common.util.security.crypto.PasswordEncryptor;

/**
 * Sets a new password for the account, with the check value a verified SMS code earned
 * (extras "accountEntity" and "check").
 */
public class EditPasswordActivity extends BaseActivity {
    private EditText passwordInput;
    /**
     * Both are read once in initData, before any click can reach onClick.
     */
    private AccountEntity accountEntity;
    private String check;

    @Override
    protected int getLayoutId() {
        return R.layout.aty_edit_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        accountEntity = (AccountEntity) getIntent().getSerializableExtra("accountEntity");
        check = getIntent().getStringExtra("check");
    }

    @Override
    protected void initView() {
        // The confirm button is the only view bound to this listener, so every onClick is a
        // confirm.
        passwordInput = findView(R.id.et_new_password);
        findView(R.id.txt_confirm).setOnClickListener(this);
    }

    @Override
    protected void afterViewInit() {

    }

    @Override
    public void onClick(View v) {
        String password = passwordInput.getText().toString();
        // Only a truly empty field is refused; StringUtils counts spaces as text.
        if (StringUtils.isEmpty(password)) {
            showToast(getString(R.string.please_input_password));
            return;
        }
        // 操作类型 2: 用校验值设置新密码
        CTMediaCloudRequest.getInstance().checkChangePswCode(PasswordEncryptor.encrypt(password), check, accountEntity.getMemberId(), 2,
                "", accountEntity.getMobile(), "", CheckCodeEntity.class, new CmsSubscriber<CheckCodeEntity>(this) {
                    @Override
                    public void onSuccess(CheckCodeEntity entity) {
                        // The answer is posted to the main thread and may arrive after the user
                        // has left, when views must not be touched.
                        if (!isActivityAlive()) {
                            return;
                        }
                        showToast("密码修改成功");
                        // Closing returns the user to the screen that opened this one.
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (!isActivityAlive()) {
                            return;
                        }
                        showToast(msg);
                    }
                });
    }
}
