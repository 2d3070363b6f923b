package com.brabezo.consignor.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.ui.mine.PrivacyActivity;
import com.brabezo.consignor.utils.StorageUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import java.util.List;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The login screen.
 */
public class LoginTest extends AppTest {

    /** An empty phone shows its message and sends nothing. */
    @Test
    public void emptyPhoneIsRefusedWithoutARequest() {
        LoginActivity login = launch(LoginActivity.class);
        int sent = server.received().size();
        login.findViewById(R.id.activity_login_tvLogin).performClick();
        assertEquals(login.getString(R.string.toastPhoneEmpty), latestToast());
        assertFalse(sentSince(sent).contains("login/appContacterLogin"));
    }

    /** A registered shipper logs in; the answer is stored and the main screen opens. */
    @Test
    public void loginStoresTheAccountAndOpensMain() {
        String phone = newShipper();
        MainActivity main = loginAs(phone, "abc123");
        assertEquals(phone, StorageUtil.getShipperPhone(main));
        assertEquals("4", StorageUtil.getUserType(main));
        assertFalse(StorageUtil.getLoginToken(main).isEmpty());
        close(main);
    }

    /** An empty password is refused before sending; a wrong one shows the server's remark. */
    @Test
    public void badPasswordsAreRefused() {
        String phone = newShipper();
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.activity_login_edtPhone)).setText(phone);
        int sent = server.received().size();
        tap(login.findViewById(R.id.activity_login_tvLogin));
        assertEquals(login.getString(R.string.toastPwdEmpty), latestToast());
        assertFalse(sentSince(sent).contains("login/appContacterLogin"));

        ((EditText) login.findViewById(R.id.activity_login_edtPwd)).setText("abc124");
        login.findViewById(R.id.activity_login_tvLogin).performClick();
        waitUntil(() -> "用户名或密码错误".equals(latestToast()));
        assertNull(nextStarted(login));
        assertEquals("", StorageUtil.getLoginToken(login));
    }

    /** The privacy link opens the privacy screen on the policy shipped with the app. */
    @Test
    public void privacyLinkShowsThePolicy() {
        LoginActivity login = launch(LoginActivity.class);
        tap(login.findViewById(R.id.tvAgreement));
        PrivacyActivity privacy = launch(PrivacyActivity.class, nextStarted(login));
        WebView web = privacy.findViewById(R.id.wb);
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());
    }

    /** Customer service asks for the call permission first, then dials the help phone. */
    @Test
    public void customerServiceDialsTheHelpPhone() {
        LoginActivity login = launch(LoginActivity.class);
        for (int i = 0; i < 2; i++) {
            tap(login.findViewById(R.id.activity_login_tvContactCustomerService));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_customer_service_rightTv));
            shadowOf(login.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        }
        Intent call = nextStarted(login);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + login.getString(R.string.helpPhone), call.getDataString());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(login).getAction());
    }

    static List<String> sentSince(int n) {
        List<String> all = server.received();
        return all.subList(n, all.size());
    }

    /**
     * Destroys a screen, as the app does when it closes one. The tab fragments live as long as the
     * process, so a main screen left open would keep them from the next one.
     */
    static void close(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
    }
}
