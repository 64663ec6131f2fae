package com.nb350.nbyb.v150.search;

import static com.nb350.nbyb.v150.CmtyEnv.await;
import static com.nb350.nbyb.v150.CmtyEnv.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.nb350.nbyb.R;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.v150.CmtyEnv;
import com.nb350.nbyb.v150.cmty.CmtyTabTest;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search from the Community tab's title bar: hot words, a search over every category, the tabs, history, no result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchTest {
    private CmtyEnv env;

    @Before
    public void setUp() throws Exception {
        env = new CmtyEnv();
    }

    @After
    public void tearDown() {
        env.close();
    }

    private NewSearchActivity open() throws Exception {
        MainActivity a = CmtyTabTest.openTab();
        assertTrue(await(() -> shows(a, "搜索课程、讲师、视频")));
        CmtyEnv.text(a.getWindow().getDecorView(), "搜索课程、讲师、视频").performClick();
        NewSearchActivity s = CmtyEnv.next(a, NewSearchActivity.class);
        assertTrue(await(() -> shows(s, "K线第一课")));
        return s;
    }

    @Test
    public void searchesEveryCategoryThenOneTabAndKeepsTheWord() throws Exception {
        NewSearchActivity s = open();
        s.getSearchBar().setKeyword("K线");
        assertTrue(await(() -> s.getViewPager().getCurrentItem() == 1 && shows(s, "K线入门十二讲")));
        assertTrue(shows(s, "K线第一课"));

        s.getPagerAdapter().getContentFragment().getViewPager().setCurrentItem(3);
        assertTrue(await(() -> shows(s, "K线第二课")));

        s.getSearchBar().setKeyword("");
        assertEquals(0, s.getViewPager().getCurrentItem());
        assertTrue(await(() -> shows(s, "K线")));

        // a hot word opens its target
        CmtyEnv.tapRow(s.getWindow().getDecorView(), "K线第一课");
        android.content.Intent room = org.robolectric.Shadows.shadowOf(s).getNextStartedActivity();
        assertEquals(VideoRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("801", room.getStringExtra("videoId"));
    }

    @Test
    public void aWordWithNoHitShowsTheNoDataView() throws Exception {
        NewSearchActivity s = open();
        s.getSearchBar().setKeyword("没有这个词");
        assertTrue(await(() -> s.findViewById(R.id.iv_nodata).isShown()));
        assertEquals(0, s.getViewPager().getCurrentItem());
    }
}
