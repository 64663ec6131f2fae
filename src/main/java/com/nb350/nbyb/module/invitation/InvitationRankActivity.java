/*
 * Shows a paged invitation leaderboard with pull-to-refresh and load-more. Refresh and load-more
 * both set pageIndex and ask the presenter for that page. The presenter answers through
 * onInviteRanking or showMessage, and both use pageIndex to decide whether the first page or a
 * later page finished. A failed later page steps pageIndex back, so the next load-more retries the
 * same page. The first page also fills the current user's own rank row. If that row is absent, the
 * current user is requested so at least the phone can be shown.
 */
package com.nb350.nbyb.module.invitation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.InviteListBean;
import com.nb350.nbyb.bean.user.InviteRankingBean;
import com.nb350.nbyb.bean.user.InviteReceiveBean;
import com.nb350.nbyb.bean.user.InviteResultBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.InviteContract;
import com.nb350.nbyb.api.impl.UserRemote;
import com.nb350.nbyb.presenter.InviteUserPresenter;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

public class InvitationRankActivity extends BaseActivity<UserRemote, InviteUserPresenter> implements InviteContract.InviteView {

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * One-based page number of the most recent request. It is changed before a request is sent and
     * read again when the response arrives.
     */
    private int pageIndex = 1;
    /**
     * Sent as the page size on every ranking request, converted to a string like pageIndex.
     */
    private int pageSize = 20;

    private InvitationRankAdapter adapter;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.tvInviteNumber)
    TextView tvInviteNumber;

    @BindView(R.id.tvRankNum)
    TextView tvRankNum;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_rank;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * Wires load-more to loadNextPage against this recyclerView. A one-column grid behaves as a
     * vertical list.
     */
    private InvitationRankAdapter setupAdapter(InvitationRankActivity activity, RecyclerView recyclerView) {
        //线性布局
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, LinearLayoutManager.VERTICAL, false));
        final InvitationRankAdapter adapter = new InvitationRankAdapter();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recyclerView);
        //添加缩放动画效果
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        //设置item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                InviteRankingBean.ListBean dataBean = adapter.getData().get(position);
            }
        });
        //设置adapter(将adapter 和 recyclerView 关联起来了)
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void initRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        //设置下拉刷新按钮的颜色
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        //设置下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
    }

    //载入下一页
    private void loadNextPage() {
        // Incremented before the request. From page 3, a failed response or error brings it back
        // to 3, so the next load-more asks for page 4 again.
        pageIndex++;
        presenter.loadInviteRanking(pageIndex + "", pageSize + "");
    }

    //载入第一页
    private void loadFirstPage() {
        pageIndex = 1;
        // Resetting to 1 marks the pending response as a first page for finishLoading and
        // onInviteRanking.
        presenter.loadInviteRanking(pageIndex + "", pageSize + "");
    }

    /**
     * A null myrank falls back to the current-user request. onCurrentUser then fills only tvPhone,
     * leaving the invite count and rank views unchanged.
     */
    private void showMyRank(InviteRankingBean.myrankBean myrank){
        if (myrank != null) {
            String phone = myrank.loginname;
            if (phone == null) {
                phone = "";
            }
            int invite = myrank.invitetotal;
            int rankIndex = myrank.rankindex;
            // Passes the login name through PhoneUtils.desensitize before display. Null was
            // replaced with an empty string just above.
            tvPhone.setText(PhoneUtils.desensitize(phone));
            tvInviteNumber.setText(String.valueOf(invite));
            tvRankNum.setText(String.valueOf(rankIndex));
        } else {
            presenter.loadCurrentUser();
        }
    }

    /**
     * Ends the pull-to-refresh spinner for a first page. For later pages it picks the adapter's
     * load-more state: complete when rows arrived, end when an empty list came back, fail on
     * error.
     */
    private void finishLoading(boolean firstPage, boolean success, boolean noData) {
        if (firstPage) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (success) {
                if (!noData) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
            } else {
                adapter.loadMoreFail();
            }
        }
    }






    @Override
    protected void initData(Bundle state) {

        titleviewTvTitle.setText("邀请排行榜");

        initRefreshLayout(swipeRefreshLayout);

        adapter = setupAdapter(this, recyclerView);
        // The first load is started directly here, without any user gesture.
        loadFirstPage();
    }



    @Override
    public void onCurrentUser(NbybHttpResponse<UserCurrBean> response) {
        // On a failed response only the server message is shown and tvPhone is left untouched.
        if (!response.ok) {
            ToastUtils.show(response.msg);
            return;
        }
        UserCurrBean userCurrBean = response.data;
        String phone = userCurrBean.loginname;
        // Phone-like login names are desensitized, others go through maskAccount, matching the
        // choice the rank adapter makes per row.
        if (PhoneUtils.isPhone(phone)) {
            tvPhone.setText(PhoneUtils.desensitize(phone));
        }else {
            tvPhone.setText(PhoneUtils.maskAccount(phone));
        }

    }



    @Override
    public void onInviteRanking(NbybHttpResponse<InviteRankingBean> response) {
        //处理数据
        InviteRankingBean data = response.data;
        // True only for an empty, non-null list. finishLoading then marks load-more as ended, so
        // no further pages are requested.
        boolean noData = data != null && data.page.list != null && data.page.list.size() == 0;
        //设置加载效果
        finishLoading(pageIndex == 1, response.ok, noData);
        if (!response.ok) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            return;
        }
        //分页加载
        List<InviteRankingBean.ListBean> rows = data.page.list;
        // The server's firstPage flag decides between replacing the list and appending to it.
        // setMyUid runs before setNewData so the new rows bind with the highlight uid already set.
        if (data.page.firstPage) {
            showMyRank(data.myrank);
            //设置myid
            adapter.setMyUid(response.data.myrank);
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
    }

    @Override
    public void showMessage(ApiException e) {
        // Mirrors the failure branch of onInviteRanking: it settles the loading UI, steps back a
        // later page, and then shows the error text.
        finishLoading(pageIndex == 1, false, false);
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.show(String.valueOf(e.errorMessage));
    }



    @Override
    public void onUserInfo(NbybHttpResponse<UserInfoBean> response) {
    }

    @Override
    public void onInviteResult(NbybHttpResponse<InviteResultBean> response) {

    }

    @Override
    public void onInviteReceive(NbybHttpResponse<InviteReceiveBean> response) {
    }

    @Override
    public void onInviteList(NbybHttpResponse<InviteListBean> response) {

    }

    @Override
    public void onCoinInfo(NbybHttpResponse<UserCoinInfoBean> response) {

    }

    @OnClick({R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
        }
    }

}
