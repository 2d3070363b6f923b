/*
 * Tests of the update check that runs when the login screen starts. loginWithInstalledVersion
 * writes a versionCode into Robolectric's package record before launch, so the check compares that
 * number with the server's version 1. updateDialog waits until the latest dialog is an AlertDialog
 * and returns it. A download goes through the unknown-sources settings screen before the installer
 * intent is started.
 */
package com.brabezo.consignor.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.utils.StorageUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check that the login screen runs. The server offers version 1; the installed app is
 * made older than that.
 */
public class UpdateTest extends AppTest {

    /** One version behind, the update is offered, downloaded and handed to the installer. */
    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // Version 0 is one behind, so the update is optional.
        LoginActivity login = loginWithInstalledVersion(0);
        AlertDialog dialog = updateDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.VISIBLE, dialog.getButton(Dialog.BUTTON_NEGATIVE).getVisibility());
        assertEquals("InstallApp", StorageUtil.getInstallApp(login));
        // The app stores the install flag and the APK link, built from the test server's base URL.
        assertEquals(server.baseUrl() + "apk/consignor-1.apk", StorageUtil.getDownApp(login));

        tap(dialog.getButton(Dialog.BUTTON_POSITIVE));
        // A one-element array lets the waiting lambda keep the intent it found.
        ShadowActivity.IntentForResult[] settings = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (settings[0] = shadowOf(login).getNextStartedActivityForResult()) != null);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings[0].intent.getAction());
        // The permission must be granted before the settings result arrives, because the app
        // checks it on return.
        shadowOf(login.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(login).receiveResult(settings[0].intent, Activity.RESULT_OK, null);

        Intent install = nextStarted(login);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is shared through a content URI under the app's file provider authority.
        assertEquals("com.brabezo.consignor.provider", install.getData().getAuthority());
        File apk = new File(login.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        // The test server serves the text "version 1" as the body of the APK.
        assertEquals("version 1", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    /** More than two versions behind, the update can't be put off. */
    @Test
    public void farBehindTheUpdateIsForced() {
        // Version -2 is three behind version 1, more than the two that still allow putting the
        // update off.
        loginWithInstalledVersion(-2);
        AlertDialog dialog = updateDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(Dialog.BUTTON_NEGATIVE).getVisibility());
    }

    private static LoginActivity loginWithInstalledVersion(int versionCode) {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Mutates Robolectric's internal package record, so later version lookups in the app read
        // this value.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = versionCode;
        return launch(LoginActivity.class);
    }

    private static AlertDialog updateDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
