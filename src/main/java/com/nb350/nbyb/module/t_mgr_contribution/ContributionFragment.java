/*
 * Loads and shows one ranking list of the contribution screen. newInstance stores a title and a
 * user id as arguments. initData reads them back, installs the list adapter and triggers the first
 * load through onRefresh, which picks the request from the title. Results arrive through the
 * PstbizListView callbacks: a page result replaces the adapter's rows and a failure shows a toast,
 * and both stop the refresh spinner. Pull-to-refresh runs the same request again.
 */
package com.nb350.nbyb.module.t_mgr_contribution;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.PstbizPageList2Bean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.PstbizListBean_old;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.PstbizListContract;
import com.nb350.nbyb.api.impl.HomePageApiImpl;
import com.nb350.nbyb.presenter.LivePresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.NbRefreshLayout;

import java.util.List;

public class ContributionFragment extends BaseFragment<HomePageApiImpl, LivePresenter> implements PstbizListContract.PstbizListView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.nbRefreshLayout)
    NbRefreshLayout nbRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private String title;
    private String uid;

    private ContributionRankAdapter adapter;

    /**
     * Arguments survive recreation of the fragment, unlike constructor parameters, which is why
     * the title and uid travel in the Bundle.
     */
    public static ContributionFragment newInstance(String title, String uid) {
        ContributionFragment fragment = new ContributionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ContributionRankAdapter initRecyclerView(Context context, RecyclerView recyclerView) {
        // A grid with a single vertical column lays the rows out as a plain list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        ContributionRankAdapter adapter = new ContributionRankAdapter(context);
        recyclerView.setAdapter(adapter);

        return adapter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contribution_list;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getArguments is set only on instances made through newInstance, which is how
        // ContributionActivity creates them.
        title = getArguments().getString("title");
        uid = getArguments().getString("uid");
        nbRefreshLayout.setOnRefreshListener(this);

        adapter = initRecyclerView(getActivity(), recyclerview);
        // The adapter must be assigned before onRefresh, because a response writes into it.
        onRefresh();
    }

    @Override
    public void onPbizPageLoaded(NbybHttpResponse<PstbizPageList2Bean> bean) {
        // The whole list replaces the adapter's data, so a refresh never appends duplicate rows.
        List<PstbizPageList2Bean.ListBean> revList = bean.data.list;
        nbRefreshLayout.setRefreshing(false);
        adapter.setData(revList);
    }

    @Override
    public void onPbizListLoaded(NbybHttpResponse<List<PstbizListBean_old>> bean) {
    }

    @Override
    public void showMessage(ApiException e) {
        nbRefreshLayout.setRefreshing(false);
        ToastUtils.show(e.errorMessage);
    }

    @Override
    public void onRefresh() {
        // The title picks only the first request argument: the first tab's title sends "1", the
        // second's "2" and the third's "9", and the other four arguments are the same for all
        // three. A title outside these three cases sends no request.
        switch (title) {
            case "日贡献榜":
                presenter.loadPbizPage("1", "1", "100", "4", uid);
                break;
            case "周贡献榜":
                presenter.loadPbizPage("2", "1", "100", "4", uid);
                break;
            case "总贡献榜":
                presenter.loadPbizPage("9", "1", "100", "4", uid);
                break;
        }
    }
}
