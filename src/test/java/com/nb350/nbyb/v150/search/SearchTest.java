/*
 * Exercises the search screen, opened from the home tab's search hint, with seeded data and no
 * sign-in. The outer pager goes from page 0, the hot words and history, to page 1, the results,
 * once a keyword has hits, and back to 0 when it has none. The first test also moves the inner
 * result pager, follows a word to a video room, and clears the history. The other three reach the
 * album title through search, either on inner page 5 or on the overview at page 0, and check the
 * album id handed on. search is their shared opening path.
 */
package com.nb350.nbyb.v150.search;

import static com.nb350.nbyb.v150.CmtyEnv.await;
import static com.nb350.nbyb.v150.CmtyEnv.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.nb350.nbyb.R;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.v150.CmtyEnv;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Search from the home tab's search bar: hot words, a search over every category, the tabs, no result, a hot word's target, clearing the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Seeds the data once for the class; no test here signs in.
     */
    @BeforeClass
    public static void data() {
        CmtyEnv.data();
    }

    @Test
    public void searchesEveryCategoryThenOneTabThenAWordWithNoHit() throws Exception {
        MainActivity a = CmtyEnv.start("首页");
        assertTrue(await(() -> shows(a, "搜索课程、讲师、视频")));
        CmtyEnv.text(a.getWindow().getDecorView(), "搜索课程、讲师、视频").performClick();
        NewSearchActivity s = CmtyEnv.next(a, NewSearchActivity.class);
        assertTrue(await(() -> shows(s, "K线第一课")));

        s.getSearchBar().setKeyword("K线");
        // A keyword with hits moves the outer pager to item 1, and the course title K线入门十二讲 must
        // appear there.
        assertTrue(await(() -> s.getViewPager().getCurrentItem() == 1 && shows(s, "K线入门十二讲")));
        assertTrue(shows(s, "K线第一课"));
        // The course row must show its lesson count, buyer count and price in the exact formatted
        // strings.
        assertTrue(shows(s, "12课时") && shows(s, "35人订购") && shows(s, "¥9.9（990牛币）"));   // the course's row
        // Inner page 3 is where the second lesson appears.
        s.getPagerAdapter().getContentFragment().getViewPager().setCurrentItem(3);
        assertTrue(await(() -> shows(s, "K线第二课")));

        s.getSearchBar().setKeyword("没有这个词");
        assertTrue(await(() -> s.findViewById(R.id.iv_nodata).isShown()));
        // With no hits, iv_nodata is shown and the outer pager has gone back to item 0.
        assertEquals(0, s.getViewPager().getCurrentItem());

        // the words searched are kept; a hot word opens its target
        s.getSearchBar().setKeyword("");
        assertTrue(await(() -> shows(s, "K线")));
        CmtyEnv.tapRow(s.getWindow().getDecorView(), "K线第一课");
        Intent room = Shadows.shadowOf(s).getNextStartedActivity();
        assertEquals(VideoRoomActivity.class.getName(), room.getComponent().getClassName());
        // videoId is a String extra, so "801" is compared as text.
        assertEquals("801", room.getStringExtra("videoId"));

        // the bin clears the history on the dialog's 确定
        s.findViewById(R.id.iv_historyWord).performClick();
        CmtyEnv.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // After 确定, the history list is no longer shown.
        assertFalse(s.findViewById(R.id.rv_historyWord).isShown());
    }

    @Test
    public void anAlbumFoundOpensThatAlbum() throws Exception {
        NewSearchActivity s = search("K线");
        s.getPagerAdapter().getContentFragment().getViewPager().setCurrentItem(5);
        View albums = s.getPagerAdapter().getContentFragment().getPagerAdapter().getItem(5).getView();
        assertTrue(await(() -> CmtyEnv.text(albums, "K线精讲") != null));
        CmtyEnv.tapRow(albums, "K线精讲");
        // intent_aid must carry album id 11; the default of -1 makes a missing extra fail.
        assertEquals(11, Shadows.shadowOf(s).getNextStartedActivity().getIntExtra("intent_aid", -1));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void anAlbumInTheOverviewOpensThatAlbum() throws Exception {
        NewSearchActivity s = search("K线");
        View all = s.getPagerAdapter().getContentFragment().getPagerAdapter().getItem(0).getView();
        assertTrue(await(() -> CmtyEnv.text(all, "K线精讲") != null));
        CmtyEnv.tapRow(all, "K线精讲");
        assertEquals(11, Shadows.shadowOf(s).getNextStartedActivity().getIntExtra("intent_aid", -1));
    }

    @Test
    public void aRecommendedAlbumOpensThatAlbum() throws Exception {
        // A narrower keyword still brings the album title onto page 5, as the recommended-album
        // case this test names.
        NewSearchActivity s = search("K线第二");
        s.getPagerAdapter().getContentFragment().getViewPager().setCurrentItem(5);
        View albums = s.getPagerAdapter().getContentFragment().getPagerAdapter().getItem(5).getView();
        assertTrue(await(() -> CmtyEnv.text(albums, "K线精讲") != null));
        CmtyEnv.tapRow(albums, "K线精讲");
        assertEquals(11, Shadows.shadowOf(s).getNextStartedActivity().getIntExtra("intent_aid", -1));
    }

    /**
     * Opens the search screen, types the word and waits only for the results page; each caller
     * then awaits the rows it needs.
     */
    private static NewSearchActivity search(String word) throws Exception {
        MainActivity a = CmtyEnv.start("首页");
        assertTrue(await(() -> shows(a, "搜索课程、讲师、视频")));
        CmtyEnv.text(a.getWindow().getDecorView(), "搜索课程、讲师、视频").performClick();
        NewSearchActivity s = CmtyEnv.next(a, NewSearchActivity.class);
        s.getSearchBar().setKeyword(word);
        assertTrue(await(() -> s.getViewPager().getCurrentItem() == 1));
        return s;
    }
}
