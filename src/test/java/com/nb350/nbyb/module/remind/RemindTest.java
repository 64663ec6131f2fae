/*
 * Starts from the main activity, switches to the my tab and opens the reminder settings from the
 * row holding the "消息提醒" label. It then checks one followed teacher's switch and the master switch
 * against server state: the row switch sets the follow's remindflag to "2", the master sets the
 * user's remindflag to "2", and the row switches become disabled. Each change is awaited on the
 * server's side first.
 */
package com.nb350.nbyb.module.remind;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.R;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.user.UserEnv;
import com.nb350.nbyb.old.user.UserFragment;
import com.nb350.nbyb.widget.IOSSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Live reminders from the my tab: a followed teacher's row and its switch, and the master switch that turns them all off. */
@RunWith(RobolectricTestRunner.class)
public class RemindTest extends UserEnv {

    @Test
    public void aFollowedTeachersRowAndTheMasterSwitchSetTheReminders() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.settle(server);
        // Taps the bottom bar's fifth item, then settles so the tab's requests finish before it is
        // measured.
        tap(main.getBottomNavigation().getBnve().getBottomNavigationItemView(4)); // 我的
        AppStart.settle(server);
        View tab = main.findFragmentByClass(UserFragment.class).getView();
        // The tab has no window size here; an exact measure and layout give its rows positions so
        // find can reach them.
        tab.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 1080, 6000); // tall enough for the last section
        // The tap goes to the label's parent, the row that holds the click.
        tap((View) find(tab, "消息提醒").getParent());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveRemindActivity.class.getName(), next.getComponent().getClassName());
        LiveRemindActivity a = Robolectric.buildActivity(LiveRemindActivity.class, next).setup().get();
        IOSSwitchView master = a.findViewById(R.id.iosSwitchView);
        // The master switch starts on.
        assertTrue(await(() -> master.isOn()));

        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertTrue(await(() -> list.getChildCount() > 0 && find(list, "王老师") != null));
        IOSSwitchView row = list.getChildAt(0).findViewById(R.id.iosSwitchView);
        // While the master is on, the row's switch is on and can be used.
        assertTrue(row.isOn() && row.isEnabled());
        tap(row); // this teacher's reminder off
        assertTrue(await(() -> {
            synchronized (server.state) {
                // The first follow's remindflag becomes "2" once the row's switch is tapped.
                return "2".equals(server.state.getAsJsonArray("follows").get(0).getAsJsonObject().get("remindflag").getAsString());
            }
        }));

        tap(master);
        // Besides the user's flag, at least two /user/curr requests are awaited, so the app has
        // fetched the user again after the change.
        assertTrue(await(() -> "2".equals(user(1).get("remindflag").getAsString()) && asked("/user/curr") >= 2));
        assertEquals(false, master.isOn());
        // Once the master is off, the row's switch is awaited until it is disabled.
        assertTrue(await(() -> !((IOSSwitchView) list.getChildAt(0).findViewById(R.id.iosSwitchView)).isEnabled()));
    }
}
