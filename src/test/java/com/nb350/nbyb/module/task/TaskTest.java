/*
 * Checks against the local API server that a finished task pays its reward once. The test puts a
 * delivery address for user 1 into the server state, opens the task screen and taps the claim
 * label. It then taps the claimed label and expects a second /task/receive request that leaves the
 * balance unchanged.
 */
package com.nb350.nbyb.module.task;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The task centre: a done task pays its 牛丸 once; a second claim is refused by the server. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest extends UserEnv {

    @Test
    public void aDoneTaskPaysOnce() throws Exception {
        JsonObject address = new JsonObject(); // the delivery address task is done
        address.addProperty("id", "1");
        address.addProperty("uid", 1);
        // The server state is shared with the running server, so writes here hold its lock, as
        // every read in these tests does.
        synchronized (server.state) {
            server.state.getAsJsonArray("ads").add(address);
        }
        TaskActivity a = open(TaskActivity.class);
        View list = a.findViewById(R.id.recyclerView);
        // The claim label shows only after the list has loaded from the server, so the test polls
        // for it before tapping.
        assertTrue(await(() -> find(list, "领取") != null));
        tap(find(list, "领取"));
        assertTrue(await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()) && find(list, "已领取") != null));
        // user(1) reads the server's own record, so 350 checks the credited balance rather than
        // what the screen shows.
        assertEquals(350, user(1).get("freecoin").getAsDouble(), 0);

        tap(find(list, "已领取"));
        // Two logged requests prove that the second tap reached the server; the unchanged 350
        // below shows it paid nothing.
        assertTrue(await(() -> asked("/task/receive") == 2)); // refused: 奖励已领取
        assertEquals(350, user(1).get("freecoin").getAsDouble(), 0);
    }
}
