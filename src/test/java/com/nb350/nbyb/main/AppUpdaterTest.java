/*
 * Checks the start-up update check against the local API server, which serves the update info from
 * its state and the package file from a download path that carries the version code. publish
 * writes the update info into that state. offer fetches the info through the app's API and passes
 * the answer to AppUpdater directly, without going through app start. The tests check whether a
 * dialog is offered, then follow its confirm button either to a downloaded file and an install
 * intent or to a failure toast.
 */
package com.nb350.nbyb.main;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParser;
import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.R;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.api.impl.SystemApiImpl;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.common.SysUpdateBean;

import localserver.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The update check at start: a newer version on the server is offered, downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdaterTest {
    private ApiServer server;
    private AppCompatActivity activity;

    @BeforeClass
    public static void data() {
        TestApp.data = "main.json";
        TestApp.im = false;
    }

    @Before
    public void setUp() {
        server = TestApp.server;
        // A bare activity started fresh before each test gives offer a context to fetch with and
        // to show dialogs on; the theme is set so dialogs shown on it use the app's theme.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    private void publish(String code) {
        synchronized (server.state) {
            // Replaces the whole sysUpdate entry; the package path is built from the code, so each
            // version has its own download path and file name.
            server.state.add("sysUpdate", new JsonParser().parse("{\"info\": {\"versioncode\": \"" + code
                    + "\", \"versionname\": \"1.2.0\", \"title\": \"新版本\", \"content\": \"修复若干问题\","
                    + " \"updateurl\": \"/download/nbyb_" + code + ".apk\"}}"));
        }
    }

    private void offer(String code) throws Exception {
        publish(code);
        SysUpdateBean[] bean = {null};
        // The data is stored through a one-slot array because a lambda cannot assign to a local
        // variable; await then blocks until the answer has arrived.
        new SystemApiImpl().fetchSysUpdate(activity).subscribe(r -> bean[0] = r.data);
        assertTrue(await(() -> bean[0] != null));
        new AppUpdater().checkUpdate(activity, bean[0]);
    }

    @Test
    public void aNewerVersionIsOfferedAtStartDownloadedAndOpenedForInstall() throws Exception {
        publish("20230101");
        activity = (AppCompatActivity) AppStart.launch();
        AlertDialog dialog = null;
        // Each round lets the app settle again, for up to 100 rounds, until an AlertDialog is
        // showing; if none appears, dialog stays null and the next line throws.
        for (int i = 0; i < 100 && dialog == null; i++) {
            AppStart.settle(server);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()) dialog = (AlertDialog) d;
            }
        }
        assertEquals("修复若干问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(activity.getCacheDir(), "nbyb_20230101.apk");
        // The file is written to the cache directory under the name from the download path; 65536
        // bytes and the version-stamped header are what the server sends for this package.
        assertEquals(64 * 1024, apk.length());
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("nbyb 1.2.0 (20230101)"));
        assertTrue(server.log().contains("/download/nbyb_20230101.apk"));
    }

    @Test
    public void theSameVersionIsNotOfferedAndAMissingPackageFails() throws Exception {
        // A published code of 20220204 produces no dialog at all.
        offer("20220204");
        assertNull(ShadowAlertDialog.getLatestDialog());

        offer("20230101");
        synchronized (server.state) { // the server withdraws the package meanwhile
            // The fetched bean still holds the 20230101 download path, so the download that
            // follows asks for a package the server no longer lists.
            server.state.getAsJsonObject("sysUpdate").getAsJsonObject("info").addProperty("versioncode", "20230102");
        }
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // String.valueOf turns a missing toast into the text null, so the wait keeps polling and
        // does not throw.
        assertTrue(await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
