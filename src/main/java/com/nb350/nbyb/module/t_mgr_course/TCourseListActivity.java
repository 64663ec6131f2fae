/*
 * Displays a paged, single-column list of courses requested through the presenter's
 * loadTCourseList. The first display and pull-to-refresh load page 1, and the adapter's load-more
 * hook asks for the next page. The page field is the state shared between the request methods and
 * the callbacks. It is set before each request, and onTCourseList or showMessage read it to decide
 * whether to stop the refresh spinner or to mark load-more as failed and step the counter back.
 * Tapping a row opens CourseRoomActivity for that course.
 */
package com.nb350.nbyb.module.t_mgr_course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.center_updateTInfo;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.cmty_mediaGrant;
import com.nb350.nbyb.bean.user.edu_tCourseList;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.UserCenterContract;
import com.nb350.nbyb.api.impl.ProfileRemote;
import com.nb350.nbyb.presenter.UserCenterPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.util.List;

public class TCourseListActivity extends BaseActivity<ProfileRemote, UserCenterPresenter> implements UserCenterContract.UserCenterView {
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    private TCourseListAdapter adapter;
    /**
     * Page number of the latest request, starting at 1; a failed next-page request lowers it
     * again, so the following scroll asks for the same page.
     */
    private int page;
    /**
     * Rows requested per page, sent to the presenter as a string.
     */
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_course_list;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        titleviewTvTitle.setText("课程列表");
        // Refresh and adapter are set up before the first load because the response callbacks use
        // both srlRefresh and adapter.
        setupRefresh(srlRefresh);
        adapter = initAdapter(rvList, this);
        loadFirstPage();
    }

    @OnClick({R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
        }
    }

    private TCourseListAdapter initAdapter(RecyclerView rvList, Activity activity) {
        // A grid with one span lays items out as a plain vertical list.
        rvList.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        TCourseListAdapter adapter = new TCourseListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The item's id is what CourseRoomActivity reads as "intent_cid".
                edu_tCourseList.ListBean course = adapter.getData().get(position);
                Intent intent = new Intent(activity, CourseRoomActivity.class);
                intent.putExtra("intent_cid", course.getId());
                startActivity(intent);
            }
        });
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Attached to rvList so the adapter can call back when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, rvList);
        rvList.setAdapter(adapter);
        return adapter;
    }

    private void setupRefresh(SwipeRefreshLayout ref) {
        ref.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        ref.setOnRefreshListener(() -> loadFirstPage());
    }

    private void loadNextPage() {
        // Incremented before sending, e.g. page 2 becomes 3 and "3" is requested.
        page++;
        presenter.loadTCourseList(page + "", pageSize + "");
    }

    private void loadFirstPage() {
        page = 1;
        presenter.loadTCourseList(page + "", pageSize + "");
    }

    @Override
    public void onTCourseList(NbybHttpResponse<edu_tCourseList> courseListResponse) {
        if (courseListResponse.ok) {
            edu_tCourseList tCourselist = courseListResponse.data;
            List<edu_tCourseList.ListBean> dataList = tCourselist.getList();
            // Replacing or appending is chosen by the server's isFirstPage flag, not by the local
            // page counter.
            if (tCourselist.isFirstPage()) {
                adapter.setNewData(dataList);
            } else {
                adapter.addData(dataList);
            }

            // loadMoreEnd marks the list as finished; loadMoreComplete lets the next load-more
            // request happen.
            if (tCourselist.isLastPage()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            ToastUtils.show(courseListResponse.msg);
        }
        // A page of 1 or less means this answered a first-page load, so only the spinner stops.
        // For later pages a failed response marks load-more as failed and rolls back, e.g. page 3
        // fails, page returns to 2, and the retry asks for 3 again.
        if (page <= 1) {
            srlRefresh.setRefreshing(false);
        } else if (!courseListResponse.ok) {
            adapter.loadMoreFail();
            page--;
        }
    }

    /**
     * Required by UserCenterContract.UserCenterView; this screen never calls the matching
     * presenter methods, so the body is empty.
     */
    @Override
    public void onCenterUpdated(NbybHttpResponse<center_updateTInfo> response) {

    }

    @Override
    public void onRoomInfo(NbybHttpResponse<room_roomInfo> response) {

    }

    @Override
    public void onMediaGrant(NbybHttpResponse<cmty_mediaGrant> response) {

    }

    @Override
    public void showMessage(ApiException throwable) {
        ToastUtils.show(throwable.errorMessage);
        // Same split as in onTCourseList: a request error on page 1 only stops the spinner, while
        // a later page is marked failed and page is rolled back.
        if (page <= 1) {
            srlRefresh.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
            page--;
        }
    }
}
