/*
 * Loads a teacher's community list page by page through the presenter and shows it in CmtyAdapter,
 * with pull-to-refresh. initData builds the adapter and fires the first request. onRefresh and
 * onLoadMoreRequested both call loadToTList with the page counter, and the reply lands in
 * onToTList, which replaces or appends rows depending on whether the server marks it as the first
 * page. The page field is state shared by the request and response paths. The other CommunityView
 * callbacks are left empty.
 */
package com.nb350.nbyb.v150.teacher_homepage.cmty;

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
import com.nb350.nbyb.comm.item.cmty.CommunityItem;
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

public class CmtyFragment extends BaseFragment<CommunityRemote, CommunityPresenter> implements CommunityContract.CommunityView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nbRefresh)
    NbRefreshLayout nbRefresh;

    private TeacherHomePageActivity activity;
    private CmtyAdapter adapter;

    /**
     * This is a 1-based page counter: onRefresh resets it, load-more advances it, and it steps
     * back when a later page fails.
     */
    private int page = 1;
    /**
     * The page size is sent with every request, next to the host activity's uid.
     */
    private int pageSize = 20;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_homepage_content;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast relies on the host being TeacherHomePageActivity, whose getUid value goes into
        // every request.
        activity = (TeacherHomePageActivity) getActivity();
        nbRefresh.setOnRefreshListener(this);
        adapter = new CmtyAdapter(activity, recyclerView, new CommunityItem());
        // The initial load goes through the refresh path, so it always starts from page 1.
        onRefresh();
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    public void onLoadMoreRequested() {
        // The pre-increment means that with page at 1 this requests page 2 and leaves page at 2
        // before any reply arrives.
        presenter.loadToTList(++page + "", pageSize + "", activity.getUid() + "");
    }

    @Override
    public void onToTList(NbybHttpResponse<cmty_toTList> response) {
        if (response.ok) {
            List<cmty_toTList.ListBean> array = response.data.getList();
            // The server's first-page flag decides whether rows are replaced or appended, and the
            // header is rebuilt only then.
            if (response.data.isFirstPage()) {
                // 服务器上：社群数量
                adapter.setTotalHeader(response.data.getTotalRow());
                adapter.setNewData(array);
            } else {
                adapter.addData(array);
            }

            // loadMoreEnd marks that there are no more pages; loadMoreComplete lets the adapter
            // ask for the next one.
            if (response.data.isLastPage()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // Only load-more failures roll the counter back. For example, if page 3 fails, page
            // returns to 2, so the next attempt asks for 3 again. A failed first page only shows
            // the message.
            if (page > 1) {
                adapter.loadMoreFail();
                page--;
            }
            ToastUtils.show(response.msg);
        }

        // The refresh spinner stops on success and on failure alike.
        nbRefresh.setRefreshing(false);
    }

    /**
     * The assignment inside the call resets page to 1 and sends "1" as the page number.
     */
    @Override
    public void onRefresh() {
        // 请求：社群列表
        presenter.loadToTList((page = 1) + "", pageSize + "", activity.getUid() + "");
    }


    @Override
    public void onCenterDynList(NbybHttpResponse<cbo_centerDynList> response) {
    }

    @Override
    public void onMediaCList(NbybHttpResponse<List<edu_mediaCList>> response) {
    }

    @Override
    public void onAttentionChanged(NbybHttpResponse<attention_attentionOperator> response, String operator) {
    }

    @Override
    public void onMediaCenter(NbybHttpResponse<cbo_mediaCenter> response) {
    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response) {
    }

    @Override
    public void showMessage(ApiException e) {

    }

    @Override
    public void onCenterText(NbybHttpResponse<String> response) {
    }

}
