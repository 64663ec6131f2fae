/*
 * Opens the ranking screen and checks that a name found only in the day list shows first; then
 * picks the second entry of the period dialog and waits for a name from the week list. The second
 * test does the same after recreate(), which destroys and rebuilds the activity as a configuration
 * change would, so the period dialog must still reload the list in the rebuilt instance.
 */
package com.nb350.nbyb.module.ranking;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;

import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Rankings: the period picked in the header (日榜 / 周榜 ...) chooses the list shown. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest extends UserEnv {

    @Test
    public void theWeekListReplacesTheDayList() throws Exception {
        RankingActivity a = open(RankingActivity.class);
        assertTrue(await(() -> find(a.getWindow().getDecorView(), "王老师") != null));
        // The week-only name is absent while the day list is shown.
        assertTrue(find(a.getWindow().getDecorView(), "李老师") == null);
        tap(a, R.id.tv_rightBtn);
        AlertDialog periods = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 and id 1 pick the second entry; the view argument may be null here.
        periods.getListView().performItemClick(null, 1, 1); // 周榜
        assertTrue(await(() -> find(a.getWindow().getDecorView(), "李老师") != null));
        // The header button's text follows the picked period.
        assertEquals("周榜", text(a, R.id.tv_rightBtn));
    }

    @Test
    public void afterARotationThePickedPeriodStillReloadsTheList() throws Exception {
        // recreate() runs before any data is awaited, so the first load and the later reload both
        // happen in the new instance.
        RankingActivity a = Robolectric.buildActivity(RankingActivity.class).setup().recreate().get();
        assertTrue(await(() -> find(a.getWindow().getDecorView(), "王老师") != null));
        tap(a, R.id.tv_rightBtn);
        AlertDialog periods = (AlertDialog) ShadowDialog.getLatestDialog();
        periods.getListView().performItemClick(null, 1, 1); // 周榜
        assertTrue(await(() -> find(a.getWindow().getDecorView(), "李老师") != null));
    }
}
