package com.brabezo.consignor.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app: the splash screen that the manifest launches, its privacy consent, and
 * the way on to the login screen.
 */
public class StartTest extends AppTest {

    /** Accepting stores the consent and starts the countdown, which ends at the login screen. */
    @Test
    public void acceptingPrivacyStoresConsentAndCountsDownToLogin() {
        GuideActivity guide = launch(GuideActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positiveButton_tv).performClick();
        assertEquals("请查看勾选同意用户协议与隐私政策", latestToast());
        assertEquals("", Utils.readConfigFromSharedPreferences(guide, "SPRIVACY"));

        dialog.findViewById(R.id.ivProtocol).performClick();
        dialog.findViewById(R.id.positiveButton_tv).performClick();
        assertEquals("SPRIVACY", Utils.readConfigFromSharedPreferences(guide, "SPRIVACY"));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tvTime).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(LoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /** Leaving the splash screen during its countdown opens no login screen later. */
    @Test
    public void leavingDuringTheCountdownOpensNothing() {
        Utils.writeConfig2SharedPreferences(RuntimeEnvironment.getApplication(), "SPRIVACY", "SPRIVACY");
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        guide.get().onBackPressed();
        guide.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(nextStarted(guide.get()));
    }

    /** Declining ends the screen and the process. */
    @Test
    public void decliningPrivacyEndsTheApp() {
        GuideActivity guide = launch(GuideActivity.class);
        String exit = exitOf(() -> ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton_tv).performClick());
        assertEquals("exit 0", exit);
        assertTrue(guide.isFinishing());
    }

    /** Once consent is given, skip leads to the login screen. */
    @Test
    public void skipLeadsToLogin() {
        Utils.writeConfig2SharedPreferences(RuntimeEnvironment.getApplication(), "SPRIVACY", "SPRIVACY");
        GuideActivity guide = launch(GuideActivity.class);
        guide.findViewById(R.id.tvSkip).performClick();
        Intent next = nextStarted(guide);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
