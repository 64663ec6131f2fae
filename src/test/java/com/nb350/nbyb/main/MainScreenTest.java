package com.nb350.nbyb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.v150.cmty.CmtyFragment;
import com.nb350.nbyb.v160.home.HomeFragment;

import localserver.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The program's start: the Application, then the launcher with its tabs, against the local API server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ApiServer server;

    private MainActivity start(String dataFile) throws Exception {
        server = ApiServer.start(dataFile);
        ServerUrls.setBaseUrl(server.url());
        ServerUrls.setResUrl(server.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    @After
    public void tearDown() {
        if (server != null) server.close();
    }

    private static boolean popupShown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewcomerGiftDialog) return true;
        }
        return false;
    }

    @Test
    public void startShowsTheTabsAndAsksTheServer() throws Exception {
        MainActivity activity = start("main.json");
        BottomNavigationView nav = activity.getBottomNavigation().getBnve();
        assertEquals(5, nav.getMenu().size());
        assertEquals("首页", nav.getMenu().findItem(nav.getSelectedItemId()).getTitle().toString());
        assertEquals(0, activity.getViewPager().getCurrentItem());
        assertTrue(activity.findFragmentByClass(HomeFragment.class) instanceof HomeFragment);
        assertTrue(server.log().contains("/user/sysUpdate"));
        assertTrue(server.log().contains("/act/popupAct"));
    }

    @Test
    public void aTabShowsItsPageAndTellsTheListeners() throws Exception {
        MainActivity activity = start("main.json");
        List<Fragment> selected = new ArrayList<>();
        activity.addPageListener(new FragmentSwitchListener.EmptyFragmentSwitchListener() {
            @Override
            public void onFragmentHidden(int position, Fragment fragment) {
                selected.add(fragment);
            }
        });
        activity.getBottomNavigation().getBnve().setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, activity.getViewPager().getCurrentItem());
        assertEquals(1, selected.size());
        assertTrue(selected.get(0) instanceof CmtyFragment);
    }

    @Test
    public void theNewcomerPopupShowsOnlyWhenTheServerHasOne() throws Exception {
        assertTrue(popupShown(start("main.json")));
        server.close();
        assertFalse(popupShown(start("main-nopopup.json")));
    }
}
