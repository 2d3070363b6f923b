package com.brabezo.consignor.ui;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.utils.StorageUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The login screen.
 */
public class LoginTest extends AppTest {

    /** J04: an empty phone shows its message and sends nothing. */
    @Test
    public void emptyPhoneIsRefusedWithoutARequest() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.activity_login_tvLogin).performClick();
        assertEquals(login.getString(R.string.toastPhoneEmpty), latestToast());
        assertFalse(server.received().contains("login/appContacterLogin"));
    }

    /** J04: a registered shipper logs in; the answer is stored and the main screen opens. */
    @Test
    public void loginStoresTheAccountAndOpensMain() {
        String phone = newShipper();
        MainActivity main = loginAs(phone, "abc123");
        assertEquals(phone, StorageUtil.getShipperPhone(main));
        assertEquals("4", StorageUtil.getUserType(main));
        assertFalse(StorageUtil.getLoginToken(main).isEmpty());
    }
}
