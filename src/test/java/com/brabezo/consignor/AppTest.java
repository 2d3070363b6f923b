package com.brabezo.consignor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.View;
import android.widget.EditText;

import com.brabezo.consignor.fragment.MineFragment;
import com.brabezo.consignor.fragment.SendGoodsFragment;
import com.brabezo.consignor.fragment.SourceGoodsFragment;
import com.brabezo.consignor.fragment.WaybillFragment;
import com.brabezo.consignor.ui.LoginActivity;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.stubserver.StubServer;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.Permission;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one replacement server for the whole run, the app pointed at it
 * through the consignor.baseUrl setting, and helpers that let the main looper run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StubServer server = startServer();

    private static synchronized StubServer startServer() {
        StubServer s = StubServer.start(0);
        System.setProperty("consignor.baseUrl", s.baseUrl());
        return s;
    }

    private static int phones;

    /**
     * What a new app process starts without: the tab fragments (one each per process), Glide's
     * state, and a click guard of ButterKnife left shut by an earlier test.
     */
    @Before
    public void startFresh() throws ReflectiveOperationException {
        freshProcess();
    }

    protected static void freshProcess() throws ReflectiveOperationException {
        for (Class<?> c : new Class<?>[]{SendGoodsFragment.class, SourceGoodsFragment.class, WaybillFragment.class, MineFragment.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        Glide.tearDown();
    }

    @After
    public void runPendingWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new shipper (user type "4") registered on the server, with password "abc123"; returns
     * its phone.
     */
    protected static synchronized String newShipper() {
        String phone = String.format("139%08d", (System.nanoTime() / 1000 + ++phones) % 100_000_000L);
        OkHttpClient http = new OkHttpClient();
        try {
            http.newCall(new Request.Builder().url(server.baseUrl() + "consignor/consignorRegisterSms?cellphone=" + phone).build())
                    .execute().close();
            String body = "{\"phone\":\"" + phone + "\",\"password\":\"abc123\",\"verificationPassword\":\"abc123\","
                    + "\"verificationCode\":\"" + server.lastSmsCode(phone) + "\"}";
            http.newCall(new Request.Builder().url(server.baseUrl() + "consignor/consignorRegister")
                    .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return phone;
    }

    /**
     * Logs in through the login screen and opens the main screen that it leads to.
     */
    protected static MainActivity loginAs(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.activity_login_edtPhone)).setText(phone);
        ((EditText) login.findViewById(R.id.activity_login_edtPwd)).setText(password);
        while (nextStarted(login) != null) {
            // screens started before this login are not its answer
        }
        login.findViewById(R.id.activity_login_tvLogin).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(login)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return launch(MainActivity.class, next[0]);
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, null);
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Runs the main looper until the condition holds, for requests answered on other threads.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in 10 s");
    }

    /**
     * Runs the action with System.exit blocked; returns "exit N" for the status it asked for, or
     * null if it asked for none.
     */
    protected static String exitOf(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            return null;
        } catch (SecurityException e) {
            return e.getMessage();
        } finally {
            System.setSecurityManager(previous);
        }
    }

    /** Clicks, then lets the main looper run, which also re-enables clicks after a debounced one. */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
