/*
 * Recommended community feed, built the same way as the dynamic feed. initData wires refresh and
 * load-more, then calls onRefresh for page 1, and onLoadMoreRequested advances pageIndex. Both
 * request 20 items from the presenter with a null third argument. Replies reach onDynList, which
 * replaces the list on the server's first page and appends otherwise, sets load-more from the
 * lastPage flag and ends the refresh spinner.
 */
package com.nb350.nbyb.v150.cmty;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.cmty.cbo_dynList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.DynamicContract;
import com.nb350.nbyb.api.impl.DynamicApiImpl;
import com.nb350.nbyb.presenter.DynamicListPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.cmty.multilist.MultipleListAdapter;
import com.nb350.nbyb.v150.cmty.multilist.MultipleListItem;
import com.nb350.nbyb.widget.NbRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CmtyRecommendFragment extends BaseFragment<DynamicApiImpl, DynamicListPresenter> implements DynamicContract.DynamicView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.nbRefresh)
    NbRefreshLayout nbRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 1-based page of the latest request; it is lowered after a failed load-more.
     */
    private int pageIndex;
    private final int pageSize = 20;

    private MultipleListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cmty_recommend;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The host is cast to MainActivity, so this fragment must be hosted there.
        MainActivity activity = (MainActivity) getActivity();

        nbRefresh.setOnRefreshListener(this);

        listAdapter = new MultipleListAdapter(activity, recyclerView);
        listAdapter.setOnLoadMoreListener(this, recyclerView);

        onRefresh();
    }

    @Override
    public void onDynList(NbybHttpResponse<cbo_dynList> voHttpResp) {
        if (voHttpResp.ok) {
            List<cbo_dynList.ListBean> list = voHttpResp.data.getList();
            ArrayList<MultipleListItem> items = listAdapter.buildItems(list);
            if (voHttpResp.data.isFirstPage()) {
                listAdapter.setNewData(items);
            } else {
                listAdapter.addData(items);
            }

            // lastPage true stops further load-more callbacks; otherwise the footer is reset for
            // the next scroll.
            if (voHttpResp.data.isLastPage()) {
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.loadMoreComplete();
            }
        } else {
            ToastUtils.show(voHttpResp.msg);
            // For example, a failed page 4 sets pageIndex back to 3 and shows the load-more retry
            // state, while a failed page 1 only shows a toast.
            if (pageIndex > 1) {
                pageIndex--;
                listAdapter.loadMoreFail();
            }
        }

        // Cleared after every reply, whether it succeeded or not.
        nbRefresh.setRefreshing(false);
    }

    @Override
    public void showMessage(ApiException e) {

    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        // The third argument is null, unlike the "2" sent by the dynamic feed.
        presenter.requestDynList(pageIndex + "", pageSize + "", null);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        presenter.requestDynList(pageIndex + "", pageSize + "", null);
    }
}
