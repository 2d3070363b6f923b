/*
 * Covers the settings screen reached from the Mine tab and the screens it opens. Each test logs in
 * through open(String), which keeps MainActivity in main. It then walks to a sub-screen with
 * open(from, row, cls), which also asserts the routed class. Input checks are exercised by typing
 * fields and reading the toast that a tap produces, in an order where each step clears the check
 * before it. captcha drives the image-captcha dialog that precedes an SMS code, taking the right
 * answer and the SMS code from the test server. newPhone gives fresh numbers for binding and
 * changing phones.
 */
package com.brabezo.consignor.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.ui.LoginActivity;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.utils.StorageUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.brabezo.consignor.fragment.MineTest.click;
import static com.brabezo.consignor.fragment.MineTest.openMine;
import static com.brabezo.consignor.fragment.MineTest.text;
import static com.brabezo.consignor.fragment.MineTest.toast;
import static com.brabezo.consignor.fragment.MineTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen and the screens it leads to.
 */
public class SettingsTest extends AppTest {
    /**
     * Set by open(String); logout checks that it finishes as well.
     */
    private MainActivity main;

    private PersonalSettingActivity open(String login) throws Exception {
        main = openMine(login, "abc123");
        return launch(PersonalSettingActivity.class, click(main, R.id.fragment_mine_lyPersonalSetting));
    }

    /**
     * Taps a row, requires the started Intent to target cls, and launches that activity from it.
     */
    private static <T extends Activity> T open(Activity from, int row, Class<T> cls) {
        Intent next = click(from, row);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return launch(cls, next);
    }

    /**
     * Returns the toast produced by tapping the view with this id.
     */
    private static String tap(Activity a, int id) {
        return toast(a.findViewById(id));
    }

    /**
     * get() throws NoSuchElementException if no account has that login name.
     */
    private static Object phoneOf(String loginName) {
        return server.accounts().stream().filter(a -> loginName.equals(a.get("loginName"))).findFirst().get().get("phone");
    }

    private static String newPhone() {
        // "137" followed by eight zero-padded digits from the microsecond clock. For example,
        // nanoTime 123456789012345 gives 123456789012 microseconds, then 56789012, so the result
        // is "13756789012".
        return String.format("137%08d", System.nanoTime() / 1000 % 100_000_000L);
    }

    /** The version, the agreement from the server, the bundled privacy policy, the about page. */
    @Test
    public void versionAgreementPrivacyAbout() throws Exception {
        PersonalSettingActivity s = open(newShipper());
        assertEquals("版本1.0", text(s, R.id.activity_personal_setting_tvShowVersion));
        WebView wb = open(s, R.id.activity_personal_setting_lyUser, AgreementActivity.class).findViewById(R.id.wb);
        // The agreement arrives from the server, so the test waits until loadDataWithBaseURL has
        // been called before reading it.
        waitUntil(() -> shadowOf(wb).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(wb).getLastLoadDataWithBaseURL().data.startsWith("用户注册协议"));
        PrivacyActivity privacy = open(s, R.id.activity_personal_setting_lyPrivacy, PrivacyActivity.class);
        // The privacy page loads a bundled asset by URL, so no wait is needed.
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) privacy.findViewById(R.id.wb)).getLastLoadedUrl());
        assertEquals("版本1.0", text(open(s, R.id.activity_personal_setting_lyAboutUs, AboutUsActivity.class), R.id.activity_tvShowVersion));
    }

    /** Customer service asks the dialer to call the help number. */
    @Test
    public void customerServiceCalls() throws Exception {
        PersonalSettingActivity s = open(newShipper());
        // Granted first, so the dialog's confirm button can start ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(s, R.id.activity_personal_setting_lyContactCustomerService);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_customer_service_rightTv).performClick();
        Intent call = nextStarted(s);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + s.getString(R.string.helpPhone), call.getDataString());
    }

    /** Each input check in turn, a wrong current password refused by the server, then the login screen offers the new password, which works. */
    @Test
    public void changePassword() throws Exception {
        String phone = newShipper();
        UpdatePwdActivity u = open(open(phone), R.id.activity_personal_setting_lyUpdatePwd, UpdatePwdActivity.class);
        // Each row holds the expected toast, then the old, new and confirm passwords. "123456" is
        // digits only and fails the letters-and-digits rule, and "xyz788" differs from the new
        // password. "abc124" passes the local checks but is refused by the server until the real
        // "abc123" is sent.
        String[][] steps = {{"请输入原密码", "", "", ""}, {"请输入新密码", "abc124", "", ""}, {"新密码请输入6-12位数字加字母组合", "abc124", "123456", ""},
                {"请输入确认密码", "abc124", "xyz789", ""}, {"两次密码输入不相同", "abc124", "xyz789", "xyz788"}, {"原密码错误", "abc124", "xyz789", "xyz789"},
                {"密码修改成功", "abc123", "xyz789", "xyz789"}};
        for (String[] s : steps) {
            type(u, R.id.activity_update_pwd_edtOldPwd, s[1]);
            type(u, R.id.activity_update_pwd_edtNewPwd, s[2]);
            type(u, R.id.activity_update_pwd_edtSurePwd, s[3]);
            assertEquals(s[0], tap(u, R.id.activity_update_pwd_tvSure));
        }
        // A successful change closes the screen.
        assertTrue(u.isFinishing());
        // A freshly launched LoginActivity fills its password field with the new password.
        assertEquals("xyz789", text(launch(LoginActivity.class), R.id.activity_login_edtPwd));
        // Logging in with the new password reaches the Mine tab for the same account.
        assertEquals(phone, StorageUtil.getShipperPhone(openMine(phone, "xyz789")));
    }

    /** A user with no phone binds one through the captcha and the SMS code; each check on the way. */
    @Test
    public void bindPhone() throws Exception {
        // This account's settings show the bind title rather than the change title, so the phone
        // row opens BindPhoneActivity.
        PersonalSettingActivity s = open("shouhuo02");
        assertEquals("绑定手机号", text(s, R.id.tvPhoneTitle));
        BindPhoneActivity b = open(s, R.id.activity_personal_setting_lyUpdateTelephone, BindPhoneActivity.class);
        assertEquals("请输入绑定手机号", tap(b, R.id.activity_update_phone_tvGetIdentifyingCode));
        assertEquals("请输入绑定手机号", tap(b, R.id.activity_update_phone_tvSureUpdate));
        String phone = newPhone();
        type(b, R.id.activity_update_phone_edtPhone, phone);
        assertEquals("请输入绑定手机号的验证码", tap(b, R.id.activity_update_phone_tvSureUpdate));
        // A wrong captcha answer is refused before any SMS is sent.
        assertEquals("图形验证码错误", captcha(b, phone, "0000"));
        assertEquals("短信验证码已经发送", captcha(b, phone, null));
        type(b, R.id.activity_update_phone_edtIdentifyingCode, "x");
        assertEquals("验证码错误", tap(b, R.id.activity_update_phone_tvSureUpdate));
        // The code the server last sent to this number makes the bind succeed.
        type(b, R.id.activity_update_phone_edtIdentifyingCode, server.lastSmsCode(phone));
        assertEquals("绑定成功", tap(b, R.id.activity_update_phone_tvSureUpdate));
        assertTrue(b.isFinishing());
        assertEquals(phone, StorageUtil.getShipperPhone(b));
        // The server's account for this login name now holds the bound phone.
        assertEquals(phone, phoneOf("shouhuo02"));
    }

    /** Asks for an SMS code and answers the captcha dialog (rightly when answer is null); returns the toast. */
    private static String captcha(Activity a, String phone, String answer) {
        click(a, R.id.activity_update_phone_tvGetIdentifyingCode);
        // The dialog appears after the click is handled, so the test polls for a dialog that has
        // the code field.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etCode) != null);
        EditText code = ShadowDialog.getLatestDialog().findViewById(R.id.etCode);
        // Clears earlier toasts so that the wait below ends only on the one this answer causes.
        ShadowToast.reset();
        // Setting the text alone triggers the check; no button is pressed, and the toast follows
        // asynchronously.
        code.setText(answer == null ? server.lastCaptcha(phone) : answer);
        waitUntil(() -> latestToast() != null);
        return latestToast();
    }

    /** A shipper changes its phone; a bad number and an empty code are refused first. */
    @Test
    public void changePhone() throws Exception {
        String old = newShipper();
        PersonalSettingActivity s = open(old);
        assertEquals("修改手机号", text(s, R.id.tvPhoneTitle));
        UpdatePhoneActivity u = open(s, R.id.activity_personal_setting_lyUpdateTelephone, UpdatePhoneActivity.class);
        // Eleven digits with a prefix the app does not accept, refused for both getting a code and
        // confirming.
        type(u, R.id.activity_update_phone_edtPhone, "12345678901");
        assertEquals("请输入正确手机号", tap(u, R.id.activity_update_phone_tvGetIdentifyingCode));
        assertEquals("请输入正确手机号", tap(u, R.id.activity_update_phone_tvSureUpdate));
        String phone = newPhone();
        type(u, R.id.activity_update_phone_edtPhone, phone);
        // A valid number with an empty code is refused locally.
        assertEquals("请输入验证码", tap(u, R.id.activity_update_phone_tvSureUpdate));
        assertEquals("短信验证码已经发送", captcha(u, phone, null));
        type(u, R.id.activity_update_phone_edtIdentifyingCode, server.lastSmsCode(phone));
        assertEquals("修改成功", tap(u, R.id.activity_update_phone_tvSureUpdate));
        assertEquals(phone, StorageUtil.getShipperPhone(u));
        // The account is still found by its login name, the old number, but it now holds the new
        // phone.
        assertEquals(phone, phoneOf(old));
    }

    /** After confirming, the session ends, every screen closes and the login screen opens. */
    @Test
    public void logout() throws Exception {
        PersonalSettingActivity s = open(newShipper());
        click(s, R.id.activity_personal_setting_tvExitLogin);
        // The cast requires the latest dialog to be an appcompat AlertDialog.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出?", text(d.getWindow().getDecorView(), android.support.v7.appcompat.R.id.alertTitle));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        assertEquals(LoginActivity.class.getName(), nextStarted(s).getComponent().getClassName());
        // Logging out leaves the stored token as an empty string.
        assertEquals("", StorageUtil.getLoginToken(s));
        // Both the settings screen and MainActivity finish, so nothing remains behind the login
        // screen.
        assertTrue(s.isFinishing() && main.isFinishing());
    }
}
