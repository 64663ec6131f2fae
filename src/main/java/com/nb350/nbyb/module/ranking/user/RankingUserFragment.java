/*
 * Shows the user ranking list in a refreshable RecyclerView. initData makes this fragment the
 * pull-to-refresh listener, builds the adapter on the bound RecyclerView and starts the first
 * load. Each refresh reads the host RankingActivity's userRankIndex, maps it through RankingType
 * to a name, and asks the presenter for the list. Results come back through onHomeListLoaded or
 * showMessage, and each of those ends the refresh spinner.
 */
package com.nb350.nbyb.module.ranking.user;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.module.ranking.RankingActivity;
import com.nb350.nbyb.module.ranking.RankingType;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.HomeListContract;
import com.nb350.nbyb.api.impl.HomeListApiImpl;
import com.nb350.nbyb.presenter.PstbizListPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.NbRefreshLayout;

import java.util.List;

//用户榜
public class RankingUserFragment extends BaseFragment<HomeListApiImpl, PstbizListPresenter> implements HomeListContract.HomeListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.content_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.nbRefreshLayout)
    NbRefreshLayout nbRefreshLayout;
    private RankingUserAdapter adapter;
    private RankingActivity activity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_user;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The host must be a RankingActivity or this cast throws ClassCastException. The reference
        // is read again on every refresh.
        activity = (RankingActivity) getActivity();
        nbRefreshLayout.setOnRefreshListener(this);
        adapter = new RankingUserAdapter(activity, recyclerView);

        // The first load runs only after the adapter exists, because the result callback writes
        // into the adapter.
        onRefresh();
    }

    //网络请求回调
    @Override
    public void onHomeListLoaded(NbybHttpResponse<List<pstbiz_list>> result) {
        // When ok is false the rows already shown stay in place and only the server's message is
        // shown.
        if (result.ok) {
            List<pstbiz_list> list = result.data;
            // setNewData replaces the whole list instead of appending to it.
            adapter.setNewData(list);
        } else {
            ToastUtils.show(result.msg);
        }
        // The spinner is stopped on both the success and the failure branch.
        nbRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(ApiException exception) {
        // Request errors end here, so the spinner has to be stopped here as well.
        ToastUtils.show(exception.errorMessage);
        nbRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        nbRefreshLayout.setRefreshing(true);
        // The index is read at refresh time, so a later pull-to-refresh picks up any change the
        // activity made to userRankIndex.
        String userRankState = RankingType.fromIndex(activity.userRankIndex).userBankName;
        presenter.loadHomeList(userRankState, "10", "", "", "");
    }
}
