package com.nb350.nbyb.module.invitation;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The invitation ranking: who invited most, and my own place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InviteRankTest extends UserEnv {

    @Test
    public void myPlaceFollowsTheInviteCounts() throws Exception {
        InvitationRankActivity a = open(InvitationRankActivity.class);
        assertTrue(await(() -> text(a, R.id.tvRankNum).equals("1")));
        assertEquals("2", text(a, R.id.tvInviteNumber));
        assertEquals("138****0001", text(a, R.id.tvPhone));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(2, ((InvitationRankAdapter) list.getAdapter()).getData().size());
    }
}
