package com.nb350.nbyb.module.remind;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonArray;
import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserEnv;
import com.nb350.nbyb.widget.IOSSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Live reminders: the master switch follows the user's remind flag and sets it. */
@RunWith(RobolectricTestRunner.class)
public class RemindTest extends UserEnv {

    @Test
    public void theMasterSwitchTurnsRemindersOff() throws Exception {
        // the rows' tint colours are blank in the code (Color.parseColor("") throws): no followed rows here
        synchronized (server.state) {
            server.state.add("follows", new JsonArray());
        }
        LiveRemindActivity a = open(LiveRemindActivity.class);
        IOSSwitchView master = a.findViewById(R.id.iosSwitchView);
        assertTrue(await(() -> master.isOn()));
        tap(master);
        assertTrue(await(() -> "2".equals(user(1).get("remindflag").getAsString()) && asked("/user/curr") >= 2));
        assertEquals(false, master.isOn());
    }
}
