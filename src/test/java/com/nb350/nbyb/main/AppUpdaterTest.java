package com.nb350.nbyb.main;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParser;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.impl.SystemApiImpl;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.common.SysUpdateBean;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.PrefsUtils;

import localserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The update check: a newer version on the server is offered, downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpdaterTest {
    private ApiServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefsUtils.init(app);
        DensityUtil.init(app);
        server = ApiServer.start("main.json");
        ServerUrls.setBaseUrl(server.url());
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void offer(String code) throws Exception {
        synchronized (server.state) {
            server.state.add("sysUpdate", new JsonParser().parse("{\"info\": {\"versioncode\": \"" + code
                    + "\", \"versionname\": \"1.2.0\", \"title\": \"新版本\", \"content\": \"修复若干问题\","
                    + " \"updateurl\": \"/download/nbyb_" + code + ".apk\"}}"));
        }
        SysUpdateBean[] bean = {null};
        new SystemApiImpl().fetchSysUpdate(activity).subscribe(r -> bean[0] = r.data);
        assertTrue(await(() -> bean[0] != null));
        new AppUpdater().checkUpdate(activity, bean[0]);
    }

    @Test
    public void aNewerVersionIsDownloadedAndOpenedForInstall() throws Exception {
        offer("20230101");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(activity.getCacheDir(), "nbyb_20230101.apk");
        assertEquals(64 * 1024, apk.length());
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("nbyb 1.2.0 (20230101)"));
        assertTrue(server.log().contains("/download/nbyb_20230101.apk"));
    }

    @Test
    public void theSameVersionIsNotOfferedAndAMissingPackageFails() throws Exception {
        offer("20220204");
        assertNull(ShadowAlertDialog.getLatestDialog());

        offer("20230101");
        synchronized (server.state) { // the server withdraws the package meanwhile
            server.state.getAsJsonObject("sysUpdate").getAsJsonObject("info").addProperty("versioncode", "20230102");
        }
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
