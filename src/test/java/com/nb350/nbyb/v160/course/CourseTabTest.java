/*
 * Drives the course tab of the launched main screen against the course data: its paged topics with
 * their prices and badges, the hot and newest sort toggles of one topic, and the category grid
 * that opens the category and ranking lists. Each test switches to bottom tab 1 and settles before
 * reading texts, because the pages fill only after the server's replies. The grid is found by
 * walking the view tree for a list whose adapter's simple class name matches.
 */
package com.nb350.nbyb.v160.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nb350.nbyb.R;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.v160.CourseTestSupport;
import com.nb350.nbyb.v160.course_category.CourseCategoryActivity;
import com.nb350.nbyb.v160.course_rank.CourseRankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The course tab and the lists its category grid opens: category and ranking. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabTest extends CourseTestSupport {

    @Test
    public void theCourseTabListsTheTopicsAndTheirCourses() throws Exception {
        MainActivity main = launch();
        tab(main, 1);
        CourseFragment course = (CourseFragment) main.findFragmentByClass(CourseFragment.class);
        assertEquals(3, course.vpPage.getAdapter().getCount());   // recommended + two topics
        List<String> shown = texts(course.getView());
        assertTrue(shown.toString(), shown.contains("期货套保实战"));   // the recommended header
        // Page 1 is the first topic after the recommended page. Its rows are expected to show the
        // price in both forms joined in one text, and a badge for a free course.
        course.vpPage.setCurrentItem(1);                               // the 股票 topic
        settle();
        shown = texts(course.getView());
        assertTrue(shown.toString(), shown.contains("¥9.9 (990牛币)"));
        assertTrue(shown.toString(), shown.contains("限免"));
    }

    @Test
    public void aTopicsListSortsHotByTheSubscribersAndNewestByTheId() throws Exception {
        // The lock on the server's state object keeps this edit from interleaving with a request
        // being answered. The edit is made before launch, so the first list request already sees
        // 500 subscribers on course 101.
        synchronized (server.state) { // K线入门十二讲 (id 101) the most subscribed, 新手开户指南 (id 102) the newest
            server.state.getAsJsonArray("courses").get(0).getAsJsonObject().addProperty("subscribe", 500);
        }
        MainActivity main = launch();
        tab(main, 1);
        CourseFragment course = (CourseFragment) main.findFragmentByClass(CourseFragment.class);
        course.vpPage.setCurrentItem(1);                               // the 股票 topic
        settle();
        // The page's fragment is taken from the pager's adapter so that its own view, not the
        // whole tab, is searched for the sort toggles.
        View stock = ((FragmentPagerAdapter) course.vpPage.getAdapter()).getItem(1).getView();
        // The result is discarded. The call lays the page out so the toggles exist at a size
        // before they are found and clicked.
        texts(stock);
        find(stock, "最新").performClick();
        settle();
        List<String> shown = texts(stock);
        // Newest orders by id, so 102 (新手开户指南) comes before 101. Hot orders by subscribers, so
        // 101, with 500, then comes first.
        assertTrue(shown.toString(), shown.indexOf("新手开户指南") < shown.indexOf("K线入门十二讲"));
        find(stock, "热门").performClick();
        settle();
        shown = texts(stock);
        assertTrue(shown.toString(), shown.indexOf("K线入门十二讲") < shown.indexOf("新手开户指南"));
    }

    @Test
    public void theCategoryGridOpensEachKindOfList() throws Exception {
        MainActivity main = launch();
        tab(main, 1);
        View recommend = ((CourseFragment) main.findFragmentByClass(CourseFragment.class)).getView();
        RecyclerView grid = findGrid(recommend);

        // next builds the activity from the intent this tap started, so the checks read the list
        // the tap opened rather than one built by hand.
        tapRow(grid, 0);   // 新课: the category list of menu "1"
        Activity newCourses = next(main, CourseCategoryActivity.class);
        assertTrue(texts(newCourses.getWindow().getDecorView()).contains("K线入门十二讲"));
        assertFalse(texts(newCourses.getWindow().getDecorView()).contains("新手开户指南"));

        // With the course data as loaded, most subscribed first means 新手开户指南 must come before
        // K线入门十二讲.
        tapRow(grid, 2);   // 热销: the ranking, most subscribed first
        Activity rank = next(main, CourseRankActivity.class);
        List<String> ranked = texts(rank.getWindow().getDecorView());
        assertTrue(ranked.toString(), ranked.indexOf("新手开户指南") < ranked.indexOf("K线入门十二讲"));
    }

    /** The category grid: the list whose adapter holds the menus. */
    private static RecyclerView findGrid(View v) {
        // The search is depth first and returns the first match, or null when nothing matches. The
        // adapter is checked for null before its class name is read, because lists without an
        // adapter are skipped.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getClass().getSimpleName().equals("CategoryAdapter")) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findGrid(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
