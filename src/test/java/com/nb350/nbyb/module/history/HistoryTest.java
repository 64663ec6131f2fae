/*
 * Checks the watch history screen's second tab against the server's history array, whose rows
 * carry a mediamode. The tab shows its one room with the living tag. The title bar's right button
 * clears only that tab's rows: afterwards the server holds no mode "1" rows and still one mode "8"
 * row.
 */
package com.nb350.nbyb.module.history;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Watch history: the live tab shows whether the room is live now; 清空 clears only that tab's rows. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends UserEnv {

    /**
     * Counts the server's history rows whose mediamode equals mode, read under the state lock.
     */
    private int rows(String mode) {
        int n = 0;
        synchronized (server.state) {
            for (JsonElement h : server.state.getAsJsonArray("history")) n += mode.equals(h.getAsJsonObject().get("mediamode").getAsString()) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void theLiveTabShowsTheRoomLiveAndClearsItsRows() throws Exception {
        HistoryActivity a = open(HistoryActivity.class);
        SlidingTabLayout tabs = a.findViewById(R.id.stl_tab);
        // The tap goes to the title's parent, the tab container, to switch tabs.
        tap((View) tabs.getTitleView(1).getParent()); // 公开课
        assertEquals("公开课", tabs.getTitleView(1).getText().toString());
        RecyclerView live = a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_list);
        // Waits for the single row to be in the adapter and laid out with its title, because the
        // living-tag check below reads the child view.
        assertTrue(await(() -> ((BaseQuickAdapter<?, ?>) live.getAdapter()).getData().size() == 1 && live.getChildCount() > 0 && text(live.getChildAt(0), R.id.tv_title).equals("A股盘中直播")));
        assertEquals(View.VISIBLE, live.getChildAt(0).findViewById(R.id.sdv_livingTag).getVisibility());

        tap(a, R.id.titleview_tv_right);
        // The toast counts the cleared rows: one live record.
        assertTrue(await(() -> "清除1条直播记录".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, rows("1"));
        assertEquals(1, rows("8"));
    }
}
