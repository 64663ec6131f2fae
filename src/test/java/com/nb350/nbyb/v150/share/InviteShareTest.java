package com.nb350.nbyb.v150.share;

import static com.nb350.nbyb.v150.CmtyEnv.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.CmtyEnv;
import com.nb350.nbyb.widget.share.InviteShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The invite-share sheet: the invite code, copying it, sharing the invite picture through the Umeng stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InviteShareTest {

    @Test
    public void showsTheCodeCopiesItAndShares() throws Exception {
        try (CmtyEnv env = new CmtyEnv()) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            InviteShareDialog dialog = new InviteShareDialog(host);
            dialog.showWithInviteCode("8K2P");
            assertEquals("8K2P", ((EditText) dialog.findViewById(R.id.etInviteCode)).getText().toString());

            dialog.findViewById(R.id.btnCopyInviteCode).performClick();
            ClipboardManager cm = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("8K2P", cm.getPrimaryClip().getItemAt(0).getText().toString());

            dialog.findViewById(R.id.llWeChat).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(await(() -> "分享已取消".equals(ShadowToast.getTextOfLatestToast())));
            dialog.release();
        }
    }
}
