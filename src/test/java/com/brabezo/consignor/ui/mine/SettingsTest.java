package com.brabezo.consignor.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.fragment.MineTest;
import com.brabezo.consignor.ui.LoginActivity;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.utils.StorageUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen and the screens it leads to.
 */
public class SettingsTest extends AppTest {
    private MainActivity main;

    private PersonalSettingActivity open(String login) {
        main = MineTest.openMine(login, "abc123");
        return launch(PersonalSettingActivity.class, MineTest.click(main, R.id.fragment_mine_lyPersonalSetting));
    }

    private static <T extends Activity> T open(Activity from, int row, Class<T> cls) {
        Intent next = MineTest.click(from, row);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return launch(cls, next);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks and returns the toast that follows, once one differs from before. */
    private static String toastAfter(Activity a, int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
        waitUntil(() -> latestToast() != null);
        return latestToast();
    }

    private static Map<String, Object> account(String loginName) {
        return server.accounts().stream().filter(a -> loginName.equals(a.get("loginName"))).findFirst().get();
    }

    private static String newPhone() {
        return String.format("137%08d", System.nanoTime() / 1000 % 100_000_000L);
    }

    /** J84, J88: the version, the agreement from the server, the bundled privacy policy, the about page. */
    @Test
    public void versionAgreementPrivacyAbout() {
        PersonalSettingActivity s = open(newShipper());
        assertEquals("版本1.0", text(s, R.id.activity_personal_setting_tvShowVersion));
        AgreementActivity agreement = open(s, R.id.activity_personal_setting_lyUser, AgreementActivity.class);
        WebView wb = agreement.findViewById(R.id.wb);
        waitUntil(() -> shadowOf(wb).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(wb).getLastLoadDataWithBaseURL().data.startsWith("用户注册协议"));
        PrivacyActivity privacy = open(s, R.id.activity_personal_setting_lyPrivacy, PrivacyActivity.class);
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) privacy.findViewById(R.id.wb)).getLastLoadedUrl());
        AboutUsActivity about = open(s, R.id.activity_personal_setting_lyAboutUs, AboutUsActivity.class);
        assertEquals("版本1.0", text(about, R.id.activity_tvShowVersion));
    }

    /** J85: customer service asks the dialer to call the help number. */
    @Test
    public void customerServiceCalls() {
        PersonalSettingActivity s = open(newShipper());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MineTest.click(s, R.id.activity_personal_setting_lyContactCustomerService);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_customer_service_rightTv).performClick();
        Intent call = nextStarted(s);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + s.getString(R.string.helpPhone), call.getDataString());
    }

    /** J86: the new password works at the next login. */
    @Test
    public void changePassword() {
        String phone = newShipper();
        UpdatePwdActivity u = open(open(phone), R.id.activity_personal_setting_lyUpdatePwd, UpdatePwdActivity.class);
        type(u, R.id.activity_update_pwd_edtOldPwd, "abc123");
        type(u, R.id.activity_update_pwd_edtNewPwd, "xyz789");
        type(u, R.id.activity_update_pwd_edtSurePwd, "xyz789");
        assertEquals("密码修改成功", toastAfter(u, R.id.activity_update_pwd_tvSure));
        assertTrue(u.isFinishing());
        assertEquals(phone, StorageUtil.getShipperPhone(MineTest.openMine(phone, "xyz789")));
    }

    /** J86: each input check in turn, then a wrong current password refused by the server. */
    @Test
    public void changePasswordChecks() {
        UpdatePwdActivity u = open(open(newShipper()), R.id.activity_personal_setting_lyUpdatePwd, UpdatePwdActivity.class);
        assertEquals("请输入原密码", toastAfter(u, R.id.activity_update_pwd_tvSure));
        type(u, R.id.activity_update_pwd_edtOldPwd, "abc124");
        assertEquals("请输入新密码", toastAfter(u, R.id.activity_update_pwd_tvSure));
        type(u, R.id.activity_update_pwd_edtNewPwd, "123456");
        assertEquals("新密码请输入6-12位数字加字母组合", toastAfter(u, R.id.activity_update_pwd_tvSure));
        type(u, R.id.activity_update_pwd_edtNewPwd, "xyz789");
        assertEquals("请输入确认密码", toastAfter(u, R.id.activity_update_pwd_tvSure));
        type(u, R.id.activity_update_pwd_edtSurePwd, "xyz788");
        assertEquals("两次密码输入不相同", toastAfter(u, R.id.activity_update_pwd_tvSure));
        type(u, R.id.activity_update_pwd_edtSurePwd, "xyz789");
        assertEquals("原密码错误", toastAfter(u, R.id.activity_update_pwd_tvSure));
    }

    /** J87, J90, J91: a user with no phone binds one through the captcha and the SMS code. */
    @Test
    public void bindPhone() {
        PersonalSettingActivity s = open("shouhuo02");
        assertEquals("绑定手机号", text(s, R.id.tvPhoneTitle));
        BindPhoneActivity b = open(s, R.id.activity_personal_setting_lyUpdateTelephone, BindPhoneActivity.class);
        assertEquals("请输入绑定手机号", toastAfter(b, R.id.activity_update_phone_tvGetIdentifyingCode));
        assertEquals("请输入绑定手机号", toastAfter(b, R.id.activity_update_phone_tvSureUpdate));
        String phone = newPhone();
        type(b, R.id.activity_update_phone_edtPhone, phone);
        assertEquals("请输入绑定手机号的验证码", toastAfter(b, R.id.activity_update_phone_tvSureUpdate));
        assertEquals("图形验证码错误", captcha(b, phone, "0000"));
        assertEquals("短信验证码已经发送", captcha(b, phone, null));
        type(b, R.id.activity_update_phone_edtIdentifyingCode, "x");
        assertEquals("验证码错误", toastAfter(b, R.id.activity_update_phone_tvSureUpdate));
        type(b, R.id.activity_update_phone_edtIdentifyingCode, server.lastSmsCode(phone));
        assertEquals("绑定成功", toastAfter(b, R.id.activity_update_phone_tvSureUpdate));
        assertTrue(b.isFinishing());
        assertEquals(phone, StorageUtil.getShipperPhone(b));
        assertEquals(phone, account("shouhuo02").get("phone"));
    }

    /** Asks for an SMS code and answers the captcha (the right one when answer is null). */
    private static String captcha(Activity a, String phone, String answer) {
        MineTest.click(a, R.id.activity_update_phone_tvGetIdentifyingCode);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.etCode) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        ((EditText) d.findViewById(R.id.etCode)).setText(answer == null ? server.lastCaptcha(phone) : answer);
        waitUntil(() -> latestToast() != null);
        return latestToast();
    }

    /** J87: a shipper changes its phone; bad numbers and an empty code are refused first. */
    @Test
    public void changePhone() {
        String old = newShipper();
        PersonalSettingActivity s = open(old);
        assertEquals("修改手机号", text(s, R.id.tvPhoneTitle));
        UpdatePhoneActivity u = open(s, R.id.activity_personal_setting_lyUpdateTelephone, UpdatePhoneActivity.class);
        type(u, R.id.activity_update_phone_edtPhone, "12345678901");
        assertEquals("请输入正确手机号", toastAfter(u, R.id.activity_update_phone_tvGetIdentifyingCode));
        assertEquals("请输入正确手机号", toastAfter(u, R.id.activity_update_phone_tvSureUpdate));
        String phone = newPhone();
        type(u, R.id.activity_update_phone_edtPhone, phone);
        assertEquals("请输入验证码", toastAfter(u, R.id.activity_update_phone_tvSureUpdate));
        assertEquals("短信验证码已经发送", captcha(u, phone, null));
        type(u, R.id.activity_update_phone_edtIdentifyingCode, server.lastSmsCode(phone));
        assertEquals("修改成功", toastAfter(u, R.id.activity_update_phone_tvSureUpdate));
        assertEquals(phone, StorageUtil.getShipperPhone(u));
        assertEquals(phone, account(old).get("phone"));
    }

    /** J89: after confirming, the session ends, every screen closes and the login screen opens. */
    @Test
    public void logout() {
        PersonalSettingActivity s = open(newShipper());
        MineTest.click(s, R.id.activity_personal_setting_tvExitLogin);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出?", ((TextView) d.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = nextStarted(s);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", StorageUtil.getLoginToken(s));
        assertTrue(s.isFinishing());
        assertTrue(main.isFinishing());
    }
}
