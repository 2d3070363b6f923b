/*
 * Tests of the register screen, opened from login or launched on its own. Inputs go into the
 * shared phone, code and password fields through the field helper. The SMS code comes from
 * server.lastSmsCode, so a registration can complete against the test server. Each registration
 * uses a new phone number built from the clock so that it doesn't clash with earlier accounts.
 * Requests sent during a test are checked with sentSince against the count taken before the taps.
 */
package com.brabezo.consignor.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.utils.StorageUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.brabezo.consignor.ui.LoginTest.close;
import static com.brabezo.consignor.ui.LoginTest.sentSince;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The register screen, reached from the login screen.
 */
public class RegisterTest extends AppTest {

    /** Register with the SMS code; the phone comes back to login and the account logs in. */
    @Test
    public void registeredPhoneReturnsToLoginAndLogsIn() {
        LoginActivity login = launch(LoginActivity.class);
        tap(login.findViewById(R.id.activity_login_tvRegister));
        // Login opens register for a result with request code 100.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        RegisterActivity register = launch(RegisterActivity.class, started.intent);

        // Prefix 137 plus the microsecond clock modulo 10^8, padded to eight digits; for example
        // 123456789012 µs gives 56789012 and the phone 13756789012.
        String phone = String.format("137%08d", System.nanoTime() / 1000 % 100_000_000L);
        field(register, R.id.common_phone_pwd_edtPhone).setText(phone);
        TextView getCode = register.findViewById(R.id.common_phone_pwd_tvGetIdentifyingCode);
        tap(getCode);
        // The get-code view stops being clickable right after the tap, before the server answers.
        assertFalse(getCode.isClickable());
        waitUntil(() -> "验证码已发送".equals(latestToast()));
        // Uses the code that the test server recorded for this phone.
        field(register, R.id.common_phone_pwd_edtIdentifyingCode).setText(server.lastSmsCode(phone));
        field(register, R.id.common_phone_pwd_edtNewPwd).setText("pw1234");
        field(register, R.id.common_phone_pwd_edtSurePwd).setText("pw1234");
        tap(register.findViewById(R.id.activity_register_tvRegister));
        waitUntil(register::isFinishing);
        assertEquals(register.getString(R.string.toastRegisterSuccess), latestToast());
        // Registration ends with result code 101; the result intent carries the phone back.
        assertEquals(101, shadowOf(register).getResultCode());

        // Robolectric doesn't route results between screens, so the result is passed to login by
        // hand; login then fills the phone and focuses the password field.
        shadowOf(login).receiveResult(started.intent, 101, shadowOf(register).getResultIntent());
        EditText edtPwd = login.findViewById(R.id.activity_login_edtPwd);
        assertEquals(phone, ((EditText) login.findViewById(R.id.activity_login_edtPhone)).getText().toString());
        assertTrue(edtPwd.hasFocus());
        MainActivity main = loginAs(phone, "pw1234");
        assertEquals(phone, StorageUtil.getShipperPhone(main));
        close(main);
    }

    /** Each missing or wrong input shows its message; a wrong SMS code shows the server's. */
    @Test
    public void inputChecksShowTheirMessages() {
        RegisterActivity register = launch(RegisterActivity.class);
        int sent = server.received().size();
        tap(register.findViewById(R.id.common_phone_pwd_tvGetIdentifyingCode));
        assertEquals("请输入手机号", latestToast());
        // Each row gives a field, a value and the toast shown while that field is still empty. The
        // loop taps register, checks the toast and then fills the field, so the rows follow the
        // order in which the screen checks. The last value, pw1235, differs from the password on
        // purpose.
        Object[][] steps = {{R.id.common_phone_pwd_edtPhone, "13600000000", "请输入手机号"},
                {R.id.common_phone_pwd_edtIdentifyingCode, "000000", "请输入验证码"},
                {R.id.common_phone_pwd_edtNewPwd, "pw1234", "请输入密码"},
                {R.id.common_phone_pwd_edtSurePwd, "pw1235", "请再次输入密码"}};
        for (Object[] step : steps) {
            tap(register.findViewById(R.id.activity_register_tvRegister));
            assertEquals(step[2], latestToast());
            field(register, (Integer) step[0]).setText((String) step[1]);
        }
        tap(register.findViewById(R.id.activity_register_tvRegister));
        assertEquals("两次输入的密码不一致", latestToast());
        field(register, R.id.common_phone_pwd_edtSurePwd).setText("pw1234");
        // The agreement starts ticked, so this tap unticks it; the tap before the final submit
        // ticks it again.
        tap(register.findViewById(R.id.activity_register_ivProtocol));
        tap(register.findViewById(R.id.activity_register_tvRegister));
        assertEquals("请同意《用户注册协议》", latestToast());
        // No request under consignor/ went out, so every check above stopped before the server.
        assertFalse(sentSince(sent).stream().anyMatch(p -> p.startsWith("consignor/")));

        tap(register.findViewById(R.id.activity_register_ivProtocol));
        tap(register.findViewById(R.id.activity_register_tvRegister));
        // With everything valid locally, the wrong code 000000 reaches the server and its message
        // is shown; the screen stays open.
        waitUntil(() -> "验证码错误".equals(latestToast()));
        assertFalse(register.isFinishing());
    }

    /** The agreement link shows the server's registration agreement in a dialog. */
    @Test
    public void agreementShowsTheServersText() {
        RegisterActivity register = launch(RegisterActivity.class);
        tap(register.findViewById(R.id.activity_register_tvRegisterProtocol));
        // The agreement text is fetched from the server, so the dialog shows up later.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("用户注册协议", text(dialog, R.id.dialog_register_protocol_tvRegisterProtocolTitle));
        assertTrue(text(dialog, R.id.dialog_register_protocol_tvShowContent).startsWith("用户注册协议：注册用户应提供真实信息"));
    }

    /** Customer service dials the help phone; the login link opens the login screen. */
    @Test
    public void customerServiceAndBackToLogin() {
        RegisterActivity register = launch(RegisterActivity.class);
        // Granting call permission first lets one tap on the dialog's confirm button dial
        // directly.
        shadowOf(register.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(register.findViewById(R.id.activity_register_tvContactCustomerService));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_customer_service_rightTv));
        Intent call = nextStarted(register);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + register.getString(R.string.helpPhone), call.getDataString());

        tap(register.findViewById(R.id.activity_register_tvGoToLogin));
        assertEquals(LoginActivity.class.getName(), nextStarted(register).getComponent().getClassName());
    }

    /**
     * Only the shared input fields are looked up here, and each is an EditText.
     */
    private static EditText field(RegisterActivity register, int id) {
        return register.findViewById(id);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
