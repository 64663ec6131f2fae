/*
 * Opens the coupon screen on the local server's coupon data. It checks that the tab titles carry
 * per-status counts (two unused, one used, one expired) and that the first tab's page lists at
 * least the two unused coupons.
 */
package com.nb350.nbyb.module.coupons;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.nb350.nbyb.R;
import com.nb350.nbyb.module.user.UserEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My coupons: unused / used / expired tabs with their counts. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest extends UserEnv {

    @Test
    public void tabsCountEachStatusAndListTheUnused() throws Exception {
        CouponsActivity a = open(CouponsActivity.class);
        SlidingTabLayout tabs = a.findViewById(R.id.stl_tab);
        // The titles change only once the server answers, so the first is awaited before the
        // others are read.
        assertTrue(await(() -> tabs.getTitleView(0).getText().toString().equals("未使用(2)")));
        assertEquals("已使用(1)", tabs.getTitleView(1).getText().toString());
        assertEquals("已失效(1)", tabs.getTitleView(2).getText().toString());
        // Fragment 0 is the unused tab's page; its list fills on its own schedule, hence the
        // second wait.
        Fragment unused = a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = unused.getView().findViewById(R.id.rv_list);
        assertTrue(await(() -> list.getAdapter().getItemCount() >= 2));
    }
}
