/*
 * Shows a teacher's videos as a paged list on the teacher home page, fetched through the community
 * presenter for one query made of pstCode and code. setQuery stores the query, and once initData
 * has built the adapter, onRefresh asks for page 1; pull-to-refresh does the same, and reaching
 * the list end calls onLoadMoreRequested for the next page. onPageList either replaces or appends
 * rows, sends the total row count to the host activity on the first page, and stops the spinner.
 * The page counter and the adapter's load-more state are shared by these callbacks, and failures
 * step the counter back so the same page is asked for again.
 */
package com.nb350.nbyb.v150.teacher_homepage.video;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.cbo_mediaCenter;
import com.nb350.nbyb.bean.cmty.cmty_toTList;
import com.nb350.nbyb.bean.cmty.edu_mediaCList;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.comm.adapter.VideoLargeListAdapter;
import com.nb350.nbyb.comm.item.VideoLargeItem;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CommunityContract;
import com.nb350.nbyb.api.impl.CommunityRemote;
import com.nb350.nbyb.presenter.CommunityPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;
import com.nb350.nbyb.widget.NbRefreshLayout;

import java.util.List;

public class VideoFragment extends BaseFragment<CommunityRemote, CommunityPresenter> implements CommunityContract.CommunityView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nbRefresh)
    NbRefreshLayout nbRefresh;

    /**
     * Host screen, cast in initData; onPageList and onRefresh push tab counts to it, so this
     * fragment only works inside TeacherHomePageActivity.
     */
    private TeacherHomePageActivity activity;

    private VideoLargeListAdapter adapter;

    /**
     * The query; onRefresh treats a null pstCode or a code of 0 as no query and shows an empty
     * list instead of calling the server.
     */
    private String pstCode;
    private int code;
    /**
     * 1-based number of the last page requested; raised before each load-more call and lowered
     * again when that call fails.
     */
    private int page = 1;
    /**
     * Rows asked for per request, sent as a string.
     */
    private int pageSize = 20;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_homepage_content;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Throws ClassCastException if the host is any other activity.
        activity = (TeacherHomePageActivity) getActivity();

        nbRefresh.setOnRefreshListener(this);

        adapter = new VideoLargeListAdapter(activity, recyclerView, new VideoLargeItem());
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        // A query that came before the page was created loads now.
        if (pstCode != null) onRefresh();
    }


    // 设置查询条件并刷新
    // ----------------------------------------------------------------------------------------------
    public void setQuery(String pstCode, int code) {
        this.pstCode = pstCode;
        this.code = code;

        // Setting a new query reloads from page 1 at once (once the page exists, else in initData).
        if (adapter != null) onRefresh();
    }
    // ----------------------------------------------------------------------------------------------


    // 分页数据返回
// ----------------------------------------------------------------------------------------------
    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response) {
        if (response.ok) {
            List<pstbiz_pagelist.ListBean> list_bean = response.data.list;

            // A first page replaces all rows, so a refresh drops what earlier pages had added.
            if (response.data.firstPage) {
                adapter.setNewData(list_bean);

                // The total row count, not the size of this page, is handed to the adapter and to
                // the third tab count of the host.
                adapter.setHeaderCount(response.data.totalRow);
                activity.updateTabCounts(null, null, response.data.totalRow);
            } else {
                adapter.addData(list_bean);
            }
            // On the last page load-more is ended so no further page is requested; otherwise it is
            // re-armed for the next scroll.
            if (response.data.lastPage) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // Only load-more failures roll back; e.g. if page 3 fails, page returns to 2 and the
            // next scroll asks for 3 again. A failed page 1 leaves page at 1.
            if (page > 1) {
                adapter.loadMoreFail();
                page--;
            }
            ToastUtils.show(response.msg);
        }
        // Runs for success and failure alike, so the pull spinner never stays on after a response.
        nbRefresh.setRefreshing(false);
    }
    // ----------------------------------------------------------------------------------------------


    // 加载下一页的数据
    // ----------------------------------------------------------------------------------------------
    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: after page 1 this sends "2". The three unused filters go as null and code
        // goes as a string.
        presenter.loadPageList("" + (++page), pstCode, pageSize + "", null, null, null, code + "",null);
    }
    // ----------------------------------------------------------------------------------------------


    // 下拉刷新
    // ----------------------------------------------------------------------------------------------
    @Override
    public void showMessage(ApiException exception) {
        // On request errors the spinner stops, a pending load-more is marked failed, and the list
        // keeps its current rows.
        if (page > 1) {
            adapter.loadMoreFail();
            page--;
        }
        nbRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Empty state: the list is cleared, the host's video count is set to 0 and the spinner
        // stopped, with no request made.
        if (pstCode == null || code == 0) {
            adapter.setNewData(null);
            activity.updateTabCounts(null, null, 0);
            nbRefresh.setRefreshing(false);
            return;
        } else {
            // Reset before asking so later load-more calls count up from 1.
            page = 1;
            presenter.loadPageList(page + "", pstCode, pageSize + "", null, null, null, code + "",null);

        }
    }



    // 以下回调在本页面不使用

    @Override
    public void onCenterText(NbybHttpResponse<String> response) {

    }

    @Override
    public void onMediaCenter(NbybHttpResponse<cbo_mediaCenter> response) {

    }

    @Override
    public void onMediaCList(NbybHttpResponse<List<edu_mediaCList>> response) {

    }

    @Override
    public void onCenterDynList(NbybHttpResponse<cbo_centerDynList> response) {

    }

    @Override
    public void onAttentionChanged(NbybHttpResponse<attention_attentionOperator> response, String teacherUid) {

    }

    @Override
    public void onToTList(NbybHttpResponse<cmty_toTList> response) {

    }
}
