/*
 * Robolectric tests of the password reset screen, run against the test server. The happy path goes
 * from the login screen's link through the image captcha, the SMS code and the new password, then
 * proves the reset with a fresh login. The second test walks the screen's local checks in order,
 * asserts none of them sent a request, and then provokes the server's two code errors. captcha
 * waits for the real captcha dialog, and field gives typed access to the screen's inputs.
 */
package com.brabezo.consignor.ui;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.brabezo.consignor.ui.LoginTest.close;
import static com.brabezo.consignor.ui.LoginTest.sentSince;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The password reset screen, reached from the login screen.
 */
public class ForgetPwdTest extends AppTest {

    /** Image captcha, then SMS code, then the new password works at the next login. */
    @Test
    public void resetPasswordWorksAtNextLogin() {
        String phone = newShipper();
        LoginActivity login = launch(LoginActivity.class);
        tap(login.findViewById(R.id.activity_login_tvForgetPwd));
        // The reset screen is launched with the very intent the login screen started.
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class, nextStarted(login));
        field(forget, R.id.common_phone_pwd_edtPhone).setText(phone);
        TextView getCode = forget.findViewById(R.id.common_phone_pwd_tvGetIdentifyingCode);
        tap(getCode);
        Dialog captcha = captcha();
        ImageView image = captcha.findViewById(R.id.ivImg);
        // A decoded captcha image of nonzero width shows the server's image reached the dialog.
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() > 0);
        ((EditText) captcha.findViewById(R.id.etCode)).setText(server.lastCaptcha(phone));
        waitUntil(() -> "短信验证码已经发送".equals(latestToast()));
        assertFalse(captcha.isShowing());
        assertFalse(getCode.isClickable());

        field(forget, R.id.common_phone_pwd_edtIdentifyingCode).setText(server.lastSmsCode(phone));
        field(forget, R.id.common_phone_pwd_edtNewPwd).setText("new456");
        field(forget, R.id.common_phone_pwd_edtSurePwd).setText("new456");
        tap(forget.findViewById(R.id.activity_forget_pwd_tvSaveChange));
        waitUntil(forget::isFinishing);
        assertEquals("密码修改成功", latestToast());
        // Logging in with the new password proves the reset took effect on the server.
        close(loginAs(phone, "new456"));
    }

    /** Each bad input shows its message without a request; wrong codes show the server's remark. */
    @Test
    public void inputChecksShowTheirMessages() {
        String phone = newShipper();
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class);
        // The request count taken here lets sentSince check that the local checks below sent
        // nothing.
        int sent = server.received().size();
        field(forget, R.id.common_phone_pwd_edtPhone).setText("12345678901");
        tap(forget.findViewById(R.id.common_phone_pwd_tvGetIdentifyingCode));
        assertEquals("请输入正确手机号", latestToast());
        // Each row gives the field to fill, its value and the message expected from the save tap
        // made before filling it. Traced in order: the bad phone, a missing code, a missing new
        // password, 123456 failing the letters-and-digits rule, then a missing confirmation. The
        // final value, new457, leads to the mismatch message after the loop.
        Object[][] steps = {{R.id.common_phone_pwd_edtPhone, phone, "请输入正确手机号"},
                {R.id.common_phone_pwd_edtIdentifyingCode, "000000", "请输入验证码"},
                {R.id.common_phone_pwd_edtNewPwd, "123456", "请输入新密码"},
                {R.id.common_phone_pwd_edtNewPwd, "new456", "新密码请输入6-12位数字加字母组合"},
                {R.id.common_phone_pwd_edtSurePwd, "new457", "请输入确认密码"}};
        for (Object[] step : steps) {
            tap(forget.findViewById(R.id.activity_forget_pwd_tvSaveChange));
            assertEquals(step[2], latestToast());
            field(forget, (Integer) step[0]).setText((String) step[1]);
        }
        tap(forget.findViewById(R.id.activity_forget_pwd_tvSaveChange));
        assertEquals("两次密码输入不相同", latestToast());
        assertFalse(sentSince(sent).stream().anyMatch(p -> p.startsWith("app/VerificationCode") || p.startsWith("login/app")));

        // With matching passwords the request reaches the server, which rejects 000000 because no
        // SMS code was ever sent.
        field(forget, R.id.common_phone_pwd_edtSurePwd).setText("new456");
        tap(forget.findViewById(R.id.activity_forget_pwd_tvSaveChange));
        waitUntil(() -> "验证码错误".equals(latestToast()));
        tap(forget.findViewById(R.id.common_phone_pwd_tvGetIdentifyingCode));
        ((EditText) captcha().findViewById(R.id.etCode)).setText("0000");
        waitUntil(() -> "图形验证码错误".equals(latestToast()));
        assertFalse(forget.isFinishing());
    }

    /** Waits for the captcha dialog, which follows the progress dialog of its request. */
    private static Dialog captcha() {
        // A progress dialog from the request comes first, so the wait demands a dialog that holds
        // the captcha image.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ivImg) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static EditText field(ForgetPwdActivity forget, int id) {
        return forget.findViewById(id);
    }
}
