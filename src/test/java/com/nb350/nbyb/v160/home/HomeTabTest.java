/*
 * Exercises the home tab of the launched main screen against the course data: the headers the
 * server supplies, the video category tags, booking a live notice, topic rows that jump to the
 * course tab, and the guide overlay. Some tests edit the server's JSON state under its lock before
 * launching or refreshing, so the app's next requests see the change. Jumps to the course tab are
 * checked by polling with await until the pager page, the child tag and its selection all match.
 */
package com.nb350.nbyb.v160.home;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.video.nmvideo_videoType;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.v150.CmtyEnv;
import com.nb350.nbyb.v160.CourseTestSupport;
import com.nb350.nbyb.v160.course.CourseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The home tab: its headers from the server, booking the live notice, and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends CourseTestSupport {

    @Test
    public void theHomeTabShowsItsHeadersAndBooksTheLiveNotice() throws Exception {
        signIn("13800000001");
        MainActivity main = launch();
        View home = main.findFragmentByClass(HomeFragment.class).getView();
        // launch has already settled, so the headers filled from the server replies are present
        // here.
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("K线实战直播"));
        assertTrue(shown.toString(), shown.contains("股票学堂"));

        tapRow(home.findViewById(R.id.rv_tag), 1);   // the hot videos of the first video category
        settle();
        assertTrue(texts(home).contains("今日复盘"));

        // Booking requires the signed-in user. The booking then shows as booked text and as user 1
        // in the notice's orders on the server.
        TextView order = home.findViewById(R.id.tv_order);
        order.performClick();
        settle();
        assertEquals("已预约", order.getText().toString());
        assertTrue(server.state.get("notices").toString().contains("\"orders\":[1]"));
    }

    @Test
    public void aRefreshWithFewerVideoCategoriesSelectsTheFirstTag() throws Exception {
        MainActivity main = launch();
        HomeFragment homeTab = (HomeFragment) main.findFragmentByClass(HomeFragment.class);
        RecyclerView tags = homeTab.getView().findViewById(R.id.rv_tag);
        tapRow(tags, 1);   // 股票
        settle();
        // Before this edit, tag 1 was selected. With the category array emptied, the refresh
        // leaves one tag, and the test expects that tag selected and no error toast.
        synchronized (server.state) {   // the server drops its only video category
            server.state.add("videoTypes", new JsonArray());
        }
        // Called directly, as a pull on the list would call it.
        homeTab.onRefresh();   // pull to refresh
        settle();
        assertEquals(1, tags.getAdapter().getItemCount());
        assertTrue(((nmvideo_videoType) ((BaseQuickAdapter) tags.getAdapter()).getData().get(0)).select);
        assertFalse(ShadowToast.showedToast("代码错误"));
    }

    @Test
    public void aTopicOfTheMenuOpensItsCourseTab() throws Exception {
        signIn("13800000001");
        MainActivity main = launch();
        View home = main.findFragmentByClass(HomeFragment.class).getView();
        assertTrue(texts(home).contains("股票进阶"));   // a child topic, recommended
        // The tap is expected to switch to course page 1, the parent topic, and then select its
        // child tag; await covers the steps that finish later.
        CmtyEnv.tapRow(home, "股票进阶");
        CourseFragment course = (CourseFragment) main.findFragmentByClass(CourseFragment.class);
        assertTrue(await(() -> course.vpPage.getCurrentItem() == 1   // the 股票 tab, on its child 进阶
                && texts(course.getView()).contains("进阶") && CmtyEnv.text(course.getView(), "进阶").isSelected()));
    }

    @Test
    public void aChildOfTheMenuShowsItsOwnCategoryNote() throws Exception {
        // The note is set on each child separately, and course index 1 is moved to the second
        // child, so only that child's note and that course should show once it is selected.
        synchronized (server.state) {   // each child of 股票 carries its own note; 新手开户指南 moves to 进阶
            JsonArray childs = server.state.getAsJsonArray("topics").get(0).getAsJsonObject().getAsJsonArray("childs");
            childs.get(0).getAsJsonObject().addProperty("busdoc", "入门须知");
            childs.get(1).getAsJsonObject().addProperty("busdoc", "进阶须知");
            server.state.getAsJsonArray("courses").get(1).getAsJsonObject().addProperty("childcode", "stock_adv");
        }
        signIn("13800000001");
        MainActivity main = launch();
        CmtyEnv.tapRow(main.findFragmentByClass(HomeFragment.class).getView(), "股票进阶");
        CourseFragment course = (CourseFragment) main.findFragmentByClass(CourseFragment.class);
        assertTrue(await(() -> CmtyEnv.text(course.getView(), "进阶").isSelected()));
        // A settle follows the selection so the child's course list and note have arrived before
        // the texts are read.
        settle();
        List<String> shown = texts(course.getView());
        assertTrue(shown.toString(), shown.contains("新手开户指南") && shown.contains("进阶须知"));
        assertFalse(shown.toString(), shown.contains("入门须知"));
    }

    @Test
    public void theGuideShowsWhenTheHomeTabIsSelectedAgain() throws Exception {
        MainActivity main = launch();
        // Leaving the home tab and returning to it is what makes the guide's view appear in the
        // window.
        tab(main, 1);
        tab(main, 0);
        assertNotNull(main.getWindow().getDecorView().findViewById(R.id.tv_img));
    }
}
