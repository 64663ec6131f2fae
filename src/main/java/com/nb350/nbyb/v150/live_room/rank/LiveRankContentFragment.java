/*
 * Shows one contribution ranking for a live room as a pull-to-refresh list. The title and uid
 * arguments set by newInstance are checked first and turned into a ranking key, and only then are
 * the views set up and the first load started. Each load asks the presenter for up to 50 entries
 * for that key and user. The reply arrives in onPbizListLoaded or showMessage, and both stop the
 * refresh spinner before showing the list or a toast.
 */
package com.nb350.nbyb.v150.live_room.rank;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

import java.util.List;

public class LiveRankContentFragment extends BaseFragment<HomePageApiImpl, LivePresenter> implements PstbizListContract.PstbizListView {

    /**
     * These must match the titles LiveRankFragment passes in, text and order alike, because
     * checkArguments picks the ranking key by exact string match.
     */
    private String[] rankTitles = {"日贡献榜", "周贡献榜", "总贡献榜"};
    /**
     * Set only by checkArguments and left null when the title matches none of rankTitles.
     */
    private String rankKey;
    private String userId;

    private LiveRankListAdapter adapter;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    public static LiveRankContentFragment newInstance(String rankTitle, String userId) {
        LiveRankContentFragment fragment = new LiveRankContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", rankTitle);
        bundle.putString("uid", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRankData();
            }
        });

        // A grid with a span count of 1 in vertical orientation lays the rows out as a
        // single-column list.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1, LinearLayoutManager.VERTICAL, false));
        adapter = new LiveRankListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PstbizListBean_old bean = LiveRankContentFragment.this.adapter.getData().get(position);
            }
        });
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerview.setAdapter(adapter);
    }

    private void loadRankData() {
        // The count goes as the string "50". rankKey and userId come from checkArguments, so this
        // must only run after that returned true, which initData ensures.
        presenter.loadPbizList(rankKey, "50", userId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pc_video_rank_content;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // When the arguments don't resolve, the views are left unset and no request is sent.
        if (checkArguments()) {
            initViews();
            loadRankData();
        }
    }

    public boolean checkArguments() {
        // Reads back the values that newInstance stored under "title" and "uid".
        String title = getArguments().getString("title");
        if (title == null) return false;
        userId = getArguments().getString("uid");
        if (userId == null) return false;

        // Example: "周贡献榜" equals rankTitles[1] and gives "room_u_week_bank". A title outside the
        // array leaves rankKey null, so the method returns false.
        if (title.equals(rankTitles[0])) {
            rankKey = "room_u_day_bank";
        } else if (title.equals(rankTitles[1])) {
            rankKey = "room_u_week_bank";
        } else if (title.equals(rankTitles[2])) {
            rankKey = "room_u_total_bank";
        }
        return rankKey != null;
    }

    @Override
    public void showMessage(ApiException exception) {
        // The spinner is cleared on failure as well, so it does not keep spinning after an error.
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.show(exception.errorMessage);
    }

    @Override
    public void onPbizListLoaded(NbybHttpResponse<List<PstbizListBean_old>> listBeanhttpdata) {
        swipeRefreshLayout.setRefreshing(false);
        // When ok is false, the server's msg is shown and the rows already in the list stay as
        // they are.
        if (listBeanhttpdata.ok) {
            adapter.setNewData(listBeanhttpdata.data);
        } else {
            ToastUtils.show(listBeanhttpdata.msg);
        }
    }

    @Override
    public void onPbizPageLoaded(NbybHttpResponse<PstbizPageList2Bean> httpdata) {
    }
}
