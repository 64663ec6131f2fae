/*
 * Builds the home screen as one RecyclerView whose content is a column of header views stacked
 * above a single placeholder row from HomeListAdapter. initData creates six headers, adds them to
 * the adapter, runs one refresh and starts the first-run guide. Pull-to-refresh calls onRefresh
 * again, which asks five of the headers to reload. HomeGuideHelper reads the title bar through
 * getHomeTitleBar. onDestroy releases each non-null header field and drops the adapter.
 */
package com.nb350.nbyb.v160.home;

import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.v160.home.course.BoutiqueCourseView;
import com.nb350.nbyb.v160.home.course.GuessLikeCourseView;
import com.nb350.nbyb.v160.home.course.NewCourseView;
import com.nb350.nbyb.v160.home.menu.HorizontalMenuView;
import com.nb350.nbyb.v160.home.newuser.NewUserBannerView;
import com.nb350.nbyb.v160.home.quickentry.QuickEntryView;
import com.nb350.nbyb.v160.home.header.hot_sell.HotSellView;
import com.nb350.nbyb.v160.home.header.hot_video.HotVideoView;
import com.nb350.nbyb.v160.home.header.live_notice.LiveNoticeView;
import com.nb350.nbyb.v160.home.header.teacher_list.TeacherListView;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.nb350.nbyb.widget.banner.TaoBanner;
import com.nb350.nbyb.widget.titleBar.NbHomeTitleBar;

public class HomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.nbRefreshLayout)
    NbRefreshLayout nbRefreshLayout;
    @BindView(R.id.homeTitleBar)
    NbHomeTitleBar homeTitleBar;
    private HomeListAdapter listAdapter;

    private TaoBanner banner;
    /**
     * The field names here do not follow their types: courseHeader holds a QuickEntryView,
     * homeHeader a HorizontalMenuView and teacherHeader a NewUserBannerView.
     */
    private QuickEntryView courseHeader;
    private HorizontalMenuView homeHeader;
    private NewUserBannerView teacherHeader;
    private LiveNoticeView liveNotice;
    private HotVideoView hotVideo;

    private GuessLikeCourseView commonCourse;
    private TeacherListView teacherList;
    private BoutiqueCourseView recommendCourse;
    private HotSellView hotSell;
    private NewCourseView featuredCourse;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a MainActivity host nothing is built and no refresh listener is set, so the
        // refresh layout cannot call onRefresh, which dereferences the header fields without
        // checks.
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }

        MainActivity activity = (MainActivity) getActivity();

        // refresh
        nbRefreshLayout.setOnRefreshListener(this);

        // adapter
        listAdapter = new HomeListAdapter(activity, rvList);

        // header
        banner = new TaoBanner(activity);
        // Headers appear above the list in the order they are added: banner, quick entry,
        // horizontal menu, new-user banner, live notice, hot video.
        listAdapter.addHeaderView(banner);
        banner.setBackgroundColor(Color.WHITE);

        courseHeader = new QuickEntryView(activity);
        listAdapter.addHeaderView(courseHeader);
        courseHeader.setBackgroundColor(Color.WHITE);

        homeHeader = new HorizontalMenuView(activity);
        listAdapter.addHeaderView(homeHeader);
        homeHeader.setBackgroundResource(R.drawable.bg_home);

        teacherHeader = new NewUserBannerView(activity);
        listAdapter.addHeaderView(teacherHeader);

        liveNotice = new LiveNoticeView(activity);
        listAdapter.addHeaderView(liveNotice);

        hotVideo = new HotVideoView(activity);
        listAdapter.addHeaderView(hotVideo);

        // This is the initial load. It runs only after all headers exist, because onRefresh calls
        // into banner, liveNotice, hotVideo, courseHeader and homeHeader.
        onRefresh();

        // First-run guide over the title bar icons, then the bottom tabs.
        new HomeGuideHelper().watchHomeFragment(this);
    }

    // function *********************************************************************************

    NbHomeTitleBar getHomeTitleBar() {
        // Package-private so that HomeGuideHelper can find the history and message icons inside
        // the title bar.
        return homeTitleBar;
    }

    @Override
    public void onDestroy() {
        // Each header is released and nulled before super.onDestroy. The null checks skip headers
        // that were never created, as when initData returned early.
        if (banner != null) {
            banner.release();
            banner = null;
        }

        if (homeHeader != null) {
            homeHeader.release();
            homeHeader = null;
        }

        if (teacherHeader != null) {
            teacherHeader.release();
            teacherHeader = null;
        }

        if (liveNotice != null) {
            liveNotice.release();
            liveNotice = null;
        }

        if (commonCourse != null) {
            commonCourse.release();
            commonCourse = null;
        }

        if (teacherList != null) {
            teacherList.release();
            teacherList = null;
        }

        if (recommendCourse != null) {
            recommendCourse.release();
            recommendCourse = null;
        }

        if (hotSell != null) {
            hotSell.release();
            hotSell = null;
        }

        if (featuredCourse != null) {
            featuredCourse.release();
            featuredCourse = null;
        }

        if (hotVideo != null) {
            hotVideo.release();
            hotVideo = null;
        }

        if (courseHeader != null) {
            courseHeader.release();
            courseHeader = null;
        }
        listAdapter = null;
        super.onDestroy();
    }

    // event ************************************************************************************

    @Override
    public void onRefresh() {
        banner.loadBanners("banner_app", "10");
        liveNotice.reloadNotice();
        hotVideo.refresh();
        courseHeader.load();
        homeHeader.refresh();

        // The spinner is turned off as soon as the five calls return; nothing here waits for their
        // results.
        nbRefreshLayout.setRefreshing(false);
    }
}
