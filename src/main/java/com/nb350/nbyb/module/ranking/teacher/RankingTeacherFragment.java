/*
 * Shows the teacher ranking page. initData binds the adapter to the RecyclerView and starts the
 * first load. onRefresh (from pull-to-refresh or from the activity's period dialog) shows the
 * spinner and asks the presenter for the list named by the activity's teacherRankIndex. The result
 * comes back through onHomeListLoaded or showMessage, and both stop the spinner.
 */
package com.nb350.nbyb.module.ranking.teacher;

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

public class RankingTeacherFragment extends BaseFragment<HomeListApiImpl, PstbizListPresenter> implements HomeListContract.HomeListView,
        SwipeRefreshLayout.OnRefreshListener {


    private RankingActivity activity;

    @BindView(R.id.content_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.nbRefreshLayout)
    NbRefreshLayout nbRefreshLayout;
    private RankingTeacherAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The host must be RankingActivity, because onRefresh reads its teacherRankIndex.
        activity = (RankingActivity) getActivity();
        nbRefreshLayout.setOnRefreshListener(this);
        adapter = new RankingTeacherAdapter(activity, recyclerView);
        // The first load runs only after adapter and activity are set, since both callbacks and
        // onRefresh use them.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_lectrue;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    public void onHomeListLoaded(NbybHttpResponse<List<pstbiz_list>> response) {
        // A response that is not ok keeps the rows already shown and only toasts its message.
        if (response.ok) {
            List<pstbiz_list> data = response.data;
            adapter.setNewData(data);
        } else {
            ToastUtils.showToast(response.msg);
        }
        // The spinner stops whether or not the load succeeded.
        nbRefreshLayout.setRefreshing(false);
    }


    @Override
    public void showMessage(ApiException ex) {
        ToastUtils.showToast(ex.errorMessage);
        // Also stops the spinner, so a failed request does not leave it spinning.
        nbRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        nbRefreshLayout.setRefreshing(true);
        //老师榜时，请求老师数据
        String bankName = RankingType.fromIndex(activity.teacherRankIndex).teacherBankName;
        presenter.loadHomeList(bankName, "10", "", "", "");
    }
}
