/*
 * Shows one broker type's list with pull-to-refresh and paged load-more. initData reads the type
 * from the "_type" argument, wires the refresh layout and the adapter's load-more callback, then
 * calls onRefresh for page 1. onRefresh and onLoadMoreRequested set page and ask the presenter for
 * that page. onBrokerList receives the reply, replaces or appends rows, updates the load-more
 * state and stops the refresh spinner.
 */
package com.nb350.nbyb.v160.broker_list.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.cmty.cbo_brokerList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.BrokerContract;
import com.nb350.nbyb.api.impl.BrokerApiImpl;
import com.nb350.nbyb.presenter.BrokerListPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.NbRefreshLayout;

import java.util.List;

/**
 * 开户列表
 */
public class BrokerListFragment extends BaseFragment<BrokerApiImpl, BrokerListPresenter>
        implements BrokerContract.BrokerView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    private BrokerListAdapter adapter;
    private String type;
    private int page;
    /**
     * Sent as a string with every request, along with page and type.
     */
    private int pageSize = 20;

    public static BrokerListFragment newInstance(String type) {
        BrokerListFragment fragment = new BrokerListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_brokerlist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Relies on the arguments set by newInstance; without them getArguments returns null here.
        type = getArguments().getString("_type");
        nbRefresh.setOnRefreshListener(this);
        adapter = new BrokerListAdapter(getActivity(), recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        onRefresh();
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    public void showMessage(ApiException apiException) {

    }

    @Override
    public void onBrokerList(NbybHttpResponse<cbo_brokerList> response) {
        if (response.ok) {
            List<cbo_brokerList.ListBean> list = response.data.getList();
            // The server's first-page flag, not the local page counter, decides between replacing
            // and appending rows.
            if (response.data.isFirstPage()) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // loadMoreEnd marks that no further pages exist; loadMoreComplete lets the next scroll
            // to the bottom request another.
            if (response.data.isLastPage()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            ToastUtils.showToast(response.msg);
            // Only a failed load-more rolls back: if page 3 fails, page returns to 2 and the next
            // load-more asks for 3 again. A failed first page leaves page at 1.
            if (page > 1) {
                adapter.loadMoreFail();
                page--;
            }
        }
        // Stops the spinner on success and failure alike.
        nbRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        presenter.requestBrokerList(page + "", pageSize + "", type);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.requestBrokerList(page + "", pageSize + "", type);
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nbRefresh)
    NbRefreshLayout nbRefresh;

}
