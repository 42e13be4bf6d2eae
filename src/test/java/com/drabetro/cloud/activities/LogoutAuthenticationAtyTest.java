/*
 * Exercises LogoutAuthenticationAty against the stub server with the bundled data. The
 * authentication_type extra picks the flow: type 1 cancels the account with a password and SMS
 * code, and type 2 checks a code and then leads to EditPasswordActivity. Each test signs in by
 * writing account JSON to shared preferences, sends a code and reads it back from the server's
 * codes map. It then checks toasts, started activities and the saved account. Other tests cover
 * empty-field toasts, a wrong code, the clear and back buttons, and a captcha the server asks for
 * on one account before sending a code.
 */
package com.drabetro.cloud.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drabetro.TestApi;
import com.drabetro.client.R;
import com.drabetro.cloud.base.AccountUtils;
import com.drabetro.cloud.views.CaptchaDialog;
import com.drabetro.cloud.widget.ConfirmDialog;
import com.drabetro.common.SharedPreferencesHelper;
import com.drabetro.stub.ApiStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoutAuthenticationAtyTest {
    /**
     * The number whose code sendCode reads back from server.codes; the captcha test uses another
     * number and does not use that helper.
     */
    private static final String MOBILE = "13800138000";
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApi.start("stubs/com/drabetro/stub/api-data.json");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Signs in as the account and opens the screen with the given type. */
    private LogoutAuthenticationAty open(int type, String memberId, String mobile) {
        Context context = RuntimeEnvironment.getApplication();
        // Writes an account JSON holding only mobile and memberId, replacing any earlier sign-in;
        // tests reopen the screen this way after a cancellation.
        context.getSharedPreferences(SharedPreferencesHelper.FILE_NAME, 0).edit()
                .putString("account", "{\"mobile\":\"" + mobile + "\",\"memberId\":\"" + memberId + "\"}").commit();
        Intent intent = new Intent(context, LogoutAuthenticationAty.class).putExtra("authentication_type", type);
        // setup() brings the activity up to resumed, so its views are ready for the calls that
        // follow.
        return Robolectric.buildActivity(LogoutAuthenticationAty.class, intent).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) throws InterruptedException {
        TestApi.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String sendCode(Activity activity) throws InterruptedException {
        // Sending is taken as done once the tips line is visible; the code is then read from the
        // server rather than from the screen.
        activity.findViewById(R.id.txt_get_verification_code).performClick();
        TestApi.waitUntil(() -> activity.findViewById(R.id.txt_verification_code_tips).getVisibility() == View.VISIBLE);
        return server.codes.get(MOBILE);
    }

    /** Types password and code into a type 1 screen, agrees and confirms. */
    private static void cancel(Activity activity, String password, String code) {
        type(activity, R.id.et_password, password);
        type(activity, R.id.et_verification_code, code);
        agreeAndConfirm(activity);
    }

    private static void agreeAndConfirm(Activity activity) {
        // The agree tap opens a ConfirmDialog, and the test presses its confirm button to send the
        // request.
        activity.findViewById(R.id.txt_agree).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
    }

    @Test
    public void cancelsAccountWithCodeAndPassword() throws Exception {
        LogoutAuthenticationAty activity = open(1, "1001", MOBILE);
        View agree = activity.findViewById(R.id.txt_agree);
        // Agree starts disabled and becomes enabled once both the password and the code are typed.
        assertFalse(agree.isEnabled());
        String code = sendCode(activity);
        // The tip masks the middle four digits, so 13800138000 shows as 138****8000.
        assertEquals("验证码已发送至手机138****8000", text(activity, R.id.txt_verification_code_tips));
        // Once the countdown text reads 59s, the send button is disabled.
        TestApi.waitUntil(() -> text(activity, R.id.txt_get_verification_code).startsWith("59s"));
        assertFalse(activity.findViewById(R.id.txt_get_verification_code).isEnabled());
        type(activity, R.id.et_password, "abc123");
        type(activity, R.id.et_verification_code, code);
        TestApi.waitUntil(agree::isEnabled);

        agreeAndConfirm(activity);
        // Success toasts, starts HomeAppFiveActivity and clears the saved account.
        waitForToast("您的账号已被注销");
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeAppFiveActivity.class.getName(), home.getComponent().getClassName());
        assertNull(AccountUtils.getAccountEntity(activity));

        // Signing in again as the cancelled member and repeating with the same code gives the
        // account-missing toast.
        cancel(open(1, "1001", MOBILE), "abc123", code);
        waitForToast("账号不存在或已注销");
    }

    @Test
    public void checkedCodeLetsEditPasswordSetTheNewPassword() throws Exception {
        LogoutAuthenticationAty activity = open(2, "1001", MOBILE);
        // Type 2 hides the password row, so only the code is needed.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_password).getVisibility());
        String code = sendCode(activity);
        type(activity, R.id.et_verification_code, code);
        TestApi.waitUntil(() -> activity.findViewById(R.id.txt_agree).isEnabled());
        activity.findViewById(R.id.txt_agree).performClick();
        TestApi.waitUntil(activity::isFinishing);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPasswordActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra("check").length() > 0);

        // Built from the intent the finished screen started, so its check value carries over to
        // the password change.
        EditPasswordActivity editActivity = Robolectric.buildActivity(EditPasswordActivity.class, edit).setup().get();
        type(editActivity, R.id.et_new_password, "new456");
        editActivity.findViewById(R.id.txt_confirm).performClick();
        waitForToast("密码修改成功");
        assertTrue(editActivity.isFinishing());

        // Cancelling with the new password shows that the change reached the server.
        cancel(open(1, "1001", MOBILE), "new456", code);
        waitForToast("您的账号已被注销");
    }

    @Test
    public void emptyFieldsAndWrongCodeGetToastsThenClearAndBack() throws Exception {
        LogoutAuthenticationAty activity = open(1, "1001", MOBILE);
        // Agree is tapped with a field missing, and each toast is checked right away with no wait:
        // first an empty password, then an empty code.
        type(activity, R.id.et_verification_code, "123456");
        activity.findViewById(R.id.txt_agree).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, "abc123");
        type(activity, R.id.et_verification_code, "");
        activity.findViewById(R.id.txt_agree).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        String code = sendCode(activity);
        // Picks a six-digit code that differs from the real one, so the server must answer 验证码错误.
        cancel(activity, "abc123", code.equals("000000") ? "000001" : "000000");
        waitForToast("验证码错误");
        assertFalse(activity.isFinishing());
        // After the failure the screen stays open; the clear icon empties the password and the
        // title's left button finishes the activity.
        activity.findViewById(R.id.iv_empty_psw).performClick();
        assertEquals("", text(activity, R.id.et_password));
        activity.findViewById(R.id.title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void captchaIsAskedBeforeTheCodeWhenTheAccountNeedsOne() throws Exception {
        // Member 1002 on another number is the account that gets a captcha, and no code exists for
        // it until the captcha is answered.
        LogoutAuthenticationAty activity = open(1, "1002", "13900139000");
        activity.findViewById(R.id.txt_get_verification_code).performClick();
        TestApi.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CaptchaDialog && ShadowDialog.getLatestDialog().isShowing());
        CaptchaDialog dialog = (CaptchaDialog) ShadowDialog.getLatestDialog();
        assertFalse(server.codes.containsKey("13900139000"));
        // The challenge shown in the dialog is typed back as the answer, after which the code is
        // sent and the dialog closes.
        String challenge = ((TextView) dialog.findViewById(R.id.txt_captcha_challenge)).getText().toString();
        ((EditText) dialog.findViewById(R.id.et_captcha)).setText(challenge);
        dialog.findViewById(R.id.txt_captcha_confirm).performClick();
        TestApi.waitUntil(() -> activity.findViewById(R.id.txt_verification_code_tips).getVisibility() == View.VISIBLE);
        assertFalse(dialog.isShowing());
        assertTrue(server.codes.containsKey("13900139000"));
    }
}
