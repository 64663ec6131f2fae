/*
 * Opens the course room as a user does, through the course tab and a tap on the course's row. Its
 * pages are detail, catalogue, comments and recommended, and the tests check both the views and
 * what the local server recorded in its state: comments, praises, ratings and community
 * applications. Several tests sign in first, which changes what the room shows and lets the app's
 * writes reach the server. The page helper moves the pager, then finds that page's fragment by
 * class among the activity's fragments.
 */
package com.nb350.nbyb.v160.course_room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.nb350.nbyb.R;
import com.nb350.nbyb.v160.CourseTestSupport;
import com.nb350.nbyb.v160.course_room.comment.CourseRatingDialog;
import com.nb350.nbyb.v160.course_room.comment.CourseRoomCommentFragment;
import com.nb350.nbyb.v160.course_room.detail.CourseRoomDetailFragment;
import com.nb350.nbyb.v160.course_room.index.CourseRoomIndexFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The course room: course, catalogue and play rules, comments, rating, replies, community. */
@RunWith(RobolectricTestRunner.class)
public class CourseRoomTest extends CourseTestSupport {

    /**
     * The fragment is matched by type rather than by pager position. When none is present, the
     * test fails with the missing class's name.
     */
    private static <F extends Fragment> F page(CourseRoomActivity room, int index, Class<F> type) throws Exception {
        ((ViewPager) room.findViewById(R.id.viewPager)).setCurrentItem(index);
        for (Fragment f : room.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theRoomShowsTheCourseAndPlaysTheTrialButNotAPaidHour() throws Exception {
        CourseRoomActivity room = room("K线入门十二讲");
        ViewPager pager = room.findViewById(R.id.viewPager);
        assertEquals("评论", pager.getAdapter().getPageTitle(2));
        assertEquals("推荐", pager.getAdapter().getPageTitle(3));
        // The catalogue tab title carries the hour count. The course has two hours, rows 0 and 1
        // below, hence "目录(2)".
        assertEquals("目录(2)", ((SlidingTabLayout) room.findViewById(R.id.slidingTabLayout)).getTitleView(1).getText().toString());
        assertTrue(texts(room.findViewById(R.id.courseBuyView)).toString().contains("¥9.9"));

        RecyclerView hours = page(room, 1, CourseRoomIndexFragment.class).getView().findViewById(R.id.rv_list);
        settle();
        // Row 0 is the trial hour: tapping it loads it into the player cover, whose title then
        // shows the hour's name. Row 1 is a paid hour, and with nobody signed in the tap only
        // produces the toast.
        tapRow(hours, 0);
        settle();
        assertEquals("什么是K线", ((TextView) room.findViewById(R.id.coursePlayerCover).findViewById(R.id.tv_title)).getText().toString());

        tapRow(hours, 1);
        settle();
        assertEquals("购买课程后才能观看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOnlySubscriberShowsTheirAvatar() throws Exception {
        CourseRoomActivity room = room("K线入门十二讲");   // one subscriber, user 2
        View detail = page(room, 0, CourseRoomDetailFragment.class).getView();
        settle();
        Object icon = ((SimpleDraweeView) detail.findViewById(R.id.sdv_icon01)).getController();
        assertTrue(String.valueOf(icon), String.valueOf(icon).contains("/img/user/2.png"));
    }

    @Test
    public void aRecreatedRoomReleasesTheOldSubscriberViews() throws Exception {
        // References to the two subscriber views are kept from the first detail page so they can
        // be inspected after that page is destroyed.
        CourseRoomActivity room = room("K线入门十二讲");
        View detail = page(room, 0, CourseRoomDetailFragment.class).getView();
        settle();
        View summary = detail.findViewById(R.id.usersView), list = detail.findViewById(R.id.usersListView);
        room.recreate(); // the old detail page is destroyed, e.g. the system's dark mode changed
        settle();
        // The field is read by reflection. A null value means each old view dropped its view
        // binding when its page went away.
        assertNull(ReflectionHelpers.getField(summary, "butterKnifeUnbinder"));
        assertNull(ReflectionHelpers.getField(list, "butterKnifeUnbinder"));
    }

    @Test
    public void aPaidHourOfACourseNotBoughtIsNotMarkedWatched() throws Exception {
        signIn("13800000001");           // bought course 102, not 101
        CourseRoomActivity room = room("K线入门十二讲");
        RecyclerView hours = page(room, 1, CourseRoomIndexFragment.class).getView().findViewById(R.id.rv_list);
        settle();
        Object icon = ((SimpleDraweeView) row(hours, 1).findViewById(R.id.sdv_rightImg)).getController();
        assertTrue(String.valueOf(icon), String.valueOf(icon).contains("res:///2131165574"));
    }

    @Test
    public void commentsLikesRatingAndReplies() throws Exception {
        signIn("13800000001");
        CourseRoomActivity room = room("K线入门十二讲");
        View comments = page(room, 2, CourseRoomCommentFragment.class).getView();
        settle();
        assertTrue(texts(comments).contains("欢迎大家提问"));

        ((EditText) comments.findViewById(R.id.et_input)).setText("好课");
        comments.findViewById(R.id.tv_submit).performClick();
        settle();
        // A posted comment must appear both in the list and in the server's comment store.
        assertTrue(texts(comments).contains("好课"));
        assertTrue(server.state.getAsJsonArray("comments").toString().contains("\"comment\":\"好课\""));

        RecyclerView list = comments.findViewById(R.id.rv_list);
        // Row 1 is the pinned comment, after the header. Liking it records a praise for signed-in
        // user 1, with level and bizid sent as strings.
        row(list, 1).findViewById(R.id.ll_like).performClick();
        settle();
        assertTrue(server.state.get("praises").toString().contains("{\"uid\":1,\"level\":\"1\",\"bizid\":\"1\"}"));

        tapRow(list, 3);                 // header, "欢迎大家提问" (pinned), "好课", "讲得很清楚"
        settle();
        assertTrue(texts(comments.findViewById(R.id.nb_commentPageView)).contains("谢谢支持"));

        // The rating dialog is a fragment, so it is looked up among the activity's fragments
        // rather than through the latest-dialog shadow.
        comments.findViewById(R.id.tv_mark).performClick();
        settle();
        CourseRatingDialog rating = (CourseRatingDialog) room.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CourseRatingDialog).findFirst().get();
        ((RatingBar) rating.getDialog().findViewById(R.id.ratingBar)).setRating(4f);
        rating.getDialog().findViewById(R.id.tv_submit).performClick();
        settle();
        JsonElement ratings = server.state.get("ratings");
        // Four stars are expected on the server as score 8.0, twice the star count, for course
        // 101.
        assertTrue(ratings.toString(), ratings.toString().contains("{\"uid\":1,\"cid\":101,\"score\":8.0}"));
    }

    @Test
    public void followingTheTeacherAndApplyingToTheCourseCommunity() throws Exception {
        signIn("13800000001");
        CourseRoomActivity room = room("K线入门十二讲");
        View detail = page(room, 0, CourseRoomDetailFragment.class).getView();
        TextView follow = detail.findViewById(R.id.tv_likeBtn);
        // After the follow request settles, the button text switches to the followed state.
        follow.performClick();
        settle();
        assertEquals("已关注", follow.getText().toString());

        detail.findViewById(R.id.tv_cmtyApply).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // Submitting the empty form stops with a toast and sends nothing. The filled form is then
        // recorded for user 1 on community 501 with status 2.
        form.findViewById(R.id.tv_ok).performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_name)).setText("小明");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        form.findViewById(R.id.tv_ok).performClick();
        settle();
        assertTrue(server.state.get("cmtyApplies").toString().contains("\"uid\":1,\"cmtyid\":501,\"status\":2"));
    }
}
