/*
 * Checks the invitation screen and its invite-share dialog for a signed-in user reached from the
 * 我的 tab. The invite code shown on the screen must match the code in the dialog's field and the
 * text that copy puts on the clipboard. Tapping WeChat closes the dialog, and a 分享已取消 toast
 * follows. Unlike the other tests, it picks its data set through TestApp and holds CmtyEnv in
 * try-with-resources rather than as a rule.
 */
package com.nb350.nbyb.v150.share;

import static com.nb350.nbyb.v150.CmtyEnv.await;
import static com.nb350.nbyb.v150.CmtyEnv.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.invitation.InvitationActivity;
import com.nb350.nbyb.v150.CmtyEnv;
import com.nb350.nbyb.widget.share.InviteShareDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The invite-share sheet from the "my" tab's 我的红包, 邀请好友: the invite code, copying it, sharing through the Umeng stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InviteShareTest {

    @BeforeClass
    public static void data() {
        // Sets user.json as the data set and turns im off before any activity starts; both are
        // assigned statically, so they hold for the whole class.
        TestApp.data = "user.json";
        TestApp.im = false;
    }

    @Test
    public void showsTheCodeCopiesItAndShares() throws Exception {
        // try-with-resources closes env when the test ends, even if an assertion throws.
        try (CmtyEnv env = new CmtyEnv()) {
            env.signIn("13800000001", "123456");
            MainActivity a = CmtyEnv.start("我的");
            assertTrue(await(() -> shows(a, "我的红包")));
            CmtyEnv.tapRow(a.getWindow().getDecorView(), "我的红包");
            InvitationActivity host = CmtyEnv.next(a, InvitationActivity.class);
            // contentEquals compares against the TextView's CharSequence without building a
            // String, and await polls until the code has loaded.
            assertTrue(await(() -> "NB0001".contentEquals(((TextView) host.findViewById(R.id.tvCode)).getText())));
            host.findViewById(R.id.llInviteFriend).performClick();
            InviteShareDialog dialog = (InviteShareDialog) ShadowDialog.getLatestDialog();
            assertEquals("NB0001", ((EditText) dialog.findViewById(R.id.etInviteCode)).getText().toString());

            dialog.findViewById(R.id.btnCopyInviteCode).performClick();
            ClipboardManager cm = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clipboard's first item must hold the code that the copy button put there.
            assertEquals("NB0001", cm.getPrimaryClip().getItemAt(0).getText().toString());

            dialog.findViewById(R.id.llWeChat).performClick();
            // The dialog closes as soon as a platform is tapped; the cancel toast only arrives
            // later, so it is awaited.
            assertFalse(dialog.isShowing());
            assertTrue(await(() -> "分享已取消".equals(ShadowToast.getTextOfLatestToast())));
        }
    }
}
