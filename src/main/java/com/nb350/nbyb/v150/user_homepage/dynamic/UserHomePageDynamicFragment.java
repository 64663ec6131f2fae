/*
 * Loads one user's list of dynamics page by page through the presenter and hands each result to
 * MultipleListAdapter. initData builds the adapter only when the host activity and its uid exist;
 * after that, every onResume requests page 1 and each scroll-triggered onLoadMoreRequested asks
 * for the next page. onDynamics uses the response's own first-page flag to choose between
 * replacing the list and appending to it, then tells the adapter whether more pages remain.
 * pageNum is shared by request and failure handling, so a failed load-more can step it back.
 */
package com.nb350.nbyb.v150.user_homepage.dynamic;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.bean.cmty.center_attenList;
import com.nb350.nbyb.bean.cmty.center_cmtyList;
import com.nb350.nbyb.bean.cmty.center_userInfo;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CenterContract;
import com.nb350.nbyb.api.impl.CenterApiImpl;
import com.nb350.nbyb.presenter.CenterPresenterImpl;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.user_homepage.UserHomePageActivity;
import com.nb350.nbyb.v150.user_homepage.dynamic.multilist.MultipleItem;
import com.nb350.nbyb.v150.user_homepage.dynamic.multilist.MultipleListAdapter;
import com.nb350.nbyb.widget.publish_button.PublishButton;

import java.util.ArrayList;

public class UserHomePageDynamicFragment extends BaseFragment<CenterApiImpl, CenterPresenterImpl>
        implements CenterContract.CenterView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.publishButton)
    PublishButton publishButton;

    private UserHomePageActivity activity;
    private MultipleListAdapter adapter;
    private String userId;

    /**
     * Page most recently requested, starting at 1. Example: pages 1 and 2 are loaded, load-more
     * sends 3, the request fails, pageNum drops back to 2, and the next load-more asks for 3
     * again.
     */
    private int pageNum = 1;
    /**
     * Sent as a string with every request; the server's isLastPage, not this size, decides when
     * loading stops.
     */
    private int pageSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_homepage_dynamic;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // If the activity or its uid is missing, the method returns before creating the adapter,
        // so onResume skips loading and no request is ever sent.
        activity = (UserHomePageActivity) getActivity();
        if (null == activity) {
            return;
        }
        userId = activity.getUid();
        if (null == userId) {
            return;
        }
        // The adapter constructor installs itself and a layout manager on recyclerView, so this
        // single call wires up the list.
        adapter = new MultipleListAdapter(activity, recyclerView);
        // The library calls onLoadMoreRequested when the list is scrolled near its end.
        adapter.setOnLoadMoreListener(this, recyclerView);

        // Publishing is offered only on the user's own homepage.
        publishButton.setVisibility(activity.isSelf() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        // The pre-increment happens before concatenation, so from pageNum 1 this sends "2".
        presenter.loadDynamics("" + ++pageNum, "" + pageSize, userId);
    }

    private void loadFirstPage() {
        // The assignment inside the expression resets pageNum to 1 and sends "1", so the next
        // load-more continues from 2.
        presenter.loadDynamics("" + (pageNum = 1), "" + pageSize, userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once setup has created the adapter, every resume reloads from page 1, so the list and
        // header count are rebuilt after returning from another screen.
        if (null == adapter) {
            return;
        }
        loadFirstPage();
    }

    @Override
    public void onDynamics(NbybHttpResponse<cbo_centerDynList> response) {
        if (response.ok) {
            ArrayList<MultipleItem> items = adapter.toItems(response.data.getList());
            // The response's first-page flag, not pageNum, decides whether to replace or append.
            if (response.data.isFirstPage()) {
                // Replaces the data, rebuilds the header from totalRow and shows the empty view
                // when there are no items.
                adapter.showDynamics(items, response.data.getTotalRow(), activity.isSelf());
            } else {
                adapter.addData(items);
            }
            // loadMoreEnd stops further requests; loadMoreComplete re-arms load-more for the next
            // scroll.
            if (response.data.isLastPage()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // 加载出错(加载更多)
            if (pageNum > 1) {
                adapter.loadMoreFail();
                // Only load-more failures roll back; a failed first page keeps pageNum at 1 and
                // leaves the current list unchanged.
                pageNum--;
            }
            ToastUtils.show(response.msg);
        }
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    /**
     * Only onDynamics is handled; this callback, onAttention, onCmtyList and showMessage do
     * nothing here.
     */
    @Override
    public void onUserInfo(NbybHttpResponse<center_userInfo> response) {

    }

    @Override
    public void onAttention(NbybHttpResponse<center_attenList> response) {

    }

    @Override
    public void onCmtyList(NbybHttpResponse<center_cmtyList> response) {

    }

    @Override
    public void showMessage(ApiException e) {}
}
