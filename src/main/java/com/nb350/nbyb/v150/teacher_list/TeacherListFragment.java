/*
 * One page of the teacher list: a paged, pull-to-refresh list of teachers for one category,
 * fetched through the attention presenter. newInstance stores pstcode and code in the arguments;
 * initData reads them, builds the adapter and loads page 1, or sets up nothing when no pstcode was
 * given. onPageList replaces rows on the first page and appends later ones, and a failed load-more
 * steps the page counter back so that page is asked for again.
 */
package com.nb350.nbyb.v150.teacher_list;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.label_tab;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.attention_attentionOperator;
import com.nb350.nbyb.bean.user.attention_attentionList;
import com.nb350.nbyb.comm.item.TeacherListItem;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.AttentionContract;
import com.nb350.nbyb.api.impl.AttentionRemote;
import com.nb350.nbyb.presenter.AttentionPresenter2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.NbRefreshLayout;

import java.util.List;

public class TeacherListFragment extends BaseFragment<AttentionRemote, AttentionPresenter2> implements AttentionContract.AttentionView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nbRefresh)
    NbRefreshLayout nbRefresh;

    /**
     * Host screen, cast in initData; also passed to the adapter, whose row taps open teacher pages
     * from it.
     */
    private TeacherListActivity activity;

    private TeacherPageAdapter adapter;

    private String pstCode;
    /**
     * Null for the hot page, which newInstance creates without a code.
     */
    private String code;
    /**
     * 1-based number of the last page requested; raised before load-more and lowered when it
     * fails.
     */
    private int page = 1;
    private int pageSize = 20;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacherlist;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            pstCode = getArguments().getString("_pstcode");
            code = getArguments().getString("_code");
        }
        // Without a pstcode no adapter, listener or request is set up.
        if (pstCode == null) {
            return;
        }

        // Throws ClassCastException if the host is any other activity.
        activity = (TeacherListActivity) getActivity();

        nbRefresh.setOnRefreshListener(this);

        adapter = new TeacherPageAdapter(activity, recyclerView, new TeacherListItem());
        adapter.setOnLoadMoreListener(this, recyclerView);

        // First load of page 1 as soon as the view is ready.
        onRefresh();
    }


    /**
     * The argument keys here must match those read in initData.
     */
    public static TeacherListFragment newInstance(String pstcode, String code) {
        TeacherListFragment fragment = new TeacherListFragment();

        Bundle args = new Bundle();
        args.putString("_pstcode", pstcode);
        args.putString("_code", code);
        fragment.setArguments(args);

        return fragment;
    }


    // 分页数据返回
// ----------------------------------------------------------------------------------------------
    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response) {
        if (response.ok) {
            List<pstbiz_pagelist.ListBean> list_bean = response.data.list;

            // A first page replaces all rows; later pages are appended.
            if (response.data.firstPage) {
                adapter.setNewData(list_bean);
            } else {
                adapter.addData(list_bean);
            }
            if (response.data.lastPage) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // Only load-more failures roll back; e.g. if page 2 fails, page returns to 1 and the
            // next scroll asks for 2 again.
            if (page > 1) {
                page--;
                adapter.loadMoreFail();
            }
            ToastUtils.show(response.msg);
        }
        // Stops the pull spinner after every response, success or failure.
        nbRefresh.setRefreshing(false);
    }
    // ----------------------------------------------------------------------------------------------


    // 加载下一页的数据
    // ----------------------------------------------------------------------------------------------
    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: after page 1 this sends "2"; code goes in the last argument.
        presenter.loadPageList("" + (++page), pstCode, pageSize + "", null, null, null, null, null, code);
    }
    // ----------------------------------------------------------------------------------------------


    // 下拉刷新
    // ----------------------------------------------------------------------------------------------
    @Override
    public void onRefresh() {
        // Reset so later load-more calls count up from 1.
        page = 1;
        presenter.loadPageList(page + "", pstCode, pageSize + "", null, null, null, null, null, code);
    }


    @Override
    public void onLabelTabs(NbybHttpResponse<label_tab> response) {

    }

    @Override
    public void onAttentionList(NbybHttpResponse<attention_attentionList> response) {

    }

    @Override
    public void showMessage(ApiException exception) {

    }

    @Override
    public void onAttentionOperate(NbybHttpResponse<attention_attentionOperator> response) {

    }
    // ----------------------------------------------------------------------------------------------
}
