/*
 * Drives two invitation screens on top of UserEnv, which supplies open, text, tap, user and the
 * server the app talks to, and checks what each screen shows once its requests have answered. The
 * ranking test reads the list only after the own rank has rendered. The packet test goes from the
 * packet count to the opened dialog and then to the user's cny balance held in the server's state.
 */
package com.nb350.nbyb.module.invitation;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserEnv;
import com.nb350.nbyb.widget.dialog.RedPaperDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Invitations: the ranking (who invited most, my own place) and the red packets they bring. */
@RunWith(RobolectricTestRunner.class)
public class InviteRankTest extends UserEnv {

    @Test
    public void myPlaceFollowsTheInviteCounts() throws Exception {
        InvitationRankActivity a = open(InvitationRankActivity.class);
        // await polls until the rank reads "1", so the invite count, phone and list checked below
        // are read after the screen's data has loaded rather than from the layout's defaults.
        assertTrue(await(() -> text(a, R.id.tvRankNum).equals("1")));
        assertEquals("2", text(a, R.id.tvInviteNumber));
        assertEquals("138****0001", text(a, R.id.tvPhone));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(2, ((InvitationRankAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void theRegisterPacketOpensFirstIntoTheBalance() throws Exception {
        InvitationActivity a = open(InvitationActivity.class);
        assertTrue(await(() -> text(a, R.id.tvRedPaperNum).equals("x 2")));
        tap(a, R.id.llRedPaper);
        RedPaperDialog d = (RedPaperDialog) ShadowDialog.getLatestDialog();
        tap(d.findViewById(R.id.ivOpen));
        // The dialog is not an activity, so its money text is looked up through its window's decor
        // view.
        assertTrue(await(() -> text(d.getWindow().getDecorView(), R.id.tvMoney).equals("获得2.0元现金红包")));
        // The 0.001 is the tolerance for comparing doubles; the balance is read from the server's
        // user 1, not from the screen.
        assertEquals(52.0, user(1).get("cny").getAsDouble(), 0.001);
    }
}
