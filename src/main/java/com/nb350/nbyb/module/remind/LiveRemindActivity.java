/*
 * The live-start reminder screen: a master switch above a paged list of followed anchors, each row
 * with its own reminder switch. refreshList loads the current user and page 1. The user's
 * remindflag sets the master switch and enables or disables every row through showCurrentUser.
 * Reaching the list end requests the next page of 20. pageIndex is advanced before each request
 * and rolled back when a load fails. Toggling a row sends the new flag through unfollowUser and
 * updates the bean at once. The master switch sends its state through loadFollowList, and a
 * successful showFollowResult reloads the user.
 */
package com.nb350.nbyb.module.remind;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.attention_attentionList;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.FollowContract;
import com.nb350.nbyb.api.impl.AttentionApiImpl;
import com.nb350.nbyb.presenter.AttentionPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.IOSSwitchView;

import java.util.List;

/**
 * 直播预约提醒
 * <p>
 * Attention -- 关注 Follow -- 跟随
 */
public class LiveRemindActivity extends BaseActivity<AttentionApiImpl, AttentionPresenter> implements FollowContract.FollowView {

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.iosSwitchView)
    IOSSwitchView iosSwitchView; // 直播开播提醒总开关
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView; // 直播预约提醒
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    private LiveRemindListAdapter listAdapter;

    /**
     * The 1-based number of the last page requested. refreshList sets it to 1, loadNextPage
     * increments it, and a failed load decrements it.
     */
    private int pageIndex;// 翻页

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_remind;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initData(final Bundle bundle) {
        titleviewTvTitle.setText("");
        initRefresh(srlRefresh);
        // The adapter must exist before refreshList runs, because every presenter callback uses
        // listAdapter.
        listAdapter = initList(recyclerView, this);
        initRemindSwitch(iosSwitchView);

        refreshList();
    }

    private LiveRemindListAdapter initList(RecyclerView recyclerView, Activity context) {
        // A span count of 1 with vertical orientation gives a single-column list.
        GridLayoutManager gm = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gm);
        LiveRemindListAdapter adapter = new LiveRemindListAdapter();
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.setOnSwitchListener(new LiveRemindListAdapter.OnRemindSwitchListener() {
            @Override
            public void onSwitchChanged(boolean isChecked, int layoutPosition, RemindItem item) {
                attention_attentionList.ListBean dataBean = item.attention;
                // "1" means the reminder is on and "2" means off. The value sent is the opposite
                // of the current flag. The bean is changed right away, before any response, and
                // showUnfollowResult only reports failures.
                if (dataBean.remindflag.equals("1")) {// 目前是开启状态
                    presenter.unfollowUser("2", "" + dataBean.id);
                    item.attention.remindflag = "2";
                } else {// 目前是关闭状态
                    presenter.unfollowUser("1", "" + dataBean.id);
                    item.attention.remindflag = "1";
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void initRefresh(SwipeRefreshLayout refreshLayout) {
        // 配置当前List的细节
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });
    }

    private void initRemindSwitch(IOSSwitchView iosSwitchView) {
        iosSwitchView.setOnSwitchStateChangeListener(new IOSSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean openUp) {
                // Uses the same encoding as the row flags: on sends "1" and off sends "2".
                presenter.loadFollowList(openUp ? "1" : "2");
            }
        });
    }

    private void loadNextPage() {
        // Incremented before the request so that a failure handler can step it back and a retry
        // asks for the same page. For example, a failed page 4 returns pageIndex to 3.
        pageIndex++;
        presenter.followUser("" + pageIndex, "" + 20);
    }

    private void refreshList() {
        // 重新载入 开关的状态
        presenter.loadCurrentUser();

        pageIndex = 1;
        presenter.followUser("" + pageIndex, "" + 20);
    }

    @Override
    public void showMessage(ApiException error) {
        srlRefresh.setRefreshing(false);
        ToastUtils.showToast(error.errorMessage);
        // pageIndex is rolled back only when a load-more was in progress. A failed first-page
        // refresh leaves it at 1.
        if (listAdapter.isLoading()) {
            listAdapter.loadMoreFail();
            pageIndex--;
        }
    }

    @Override
    public void showFollowList(NbybHttpResponse<attention_attentionList> result) {
        if (result.ok) {
            // 当前数据
            attention_attentionList data = result.data;
            // 应用数据
            List<attention_attentionList.ListBean> liveRemindDatas = data.list;
            // New rows take the adapter's current allRemindEnabled, so appended pages match the
            // master switch.
            List<RemindItem> remindList = listAdapter.toRemindItems(liveRemindDatas);

            // The server's firstPage flag replaces the data and other pages are appended. An empty
            // first page clears the list and attaches the common empty view to the RecyclerView's
            // parent.
            if (data.firstPage) { // 第一页
                if (remindList.size() == 0) {// 首页列表为空
                    listAdapter.setNewData(null);
                    listAdapter.setEmptyView(R.layout.common_empty_view, (ViewGroup) recyclerView.getParent());
                } else {
                    listAdapter.setNewData(remindList);
                }
            } else {
                listAdapter.addData(remindList);
            }

            // lastPage stops further load-more calls; otherwise load-more is re-armed for the next
            // scroll to the end.
            if (data.lastPage) {// 最后一页
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.loadMoreComplete();
            }

        } else {
            listAdapter.loadMoreFail();
            // The guard keeps pageIndex from dropping below 1, so a failed page 1 stays at 1.
            if (pageIndex > 1) pageIndex--;
            ToastUtils.showMessage(result.msg);
        }
        // The refresh spinner stops on both success and failure.
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void showFollowResult(NbybHttpResponse<String> result) {
        if (result.ok) {
            // 重新载入 开关的状态
            presenter.loadCurrentUser();
        } else {
            ToastUtils.showToast(result.msg);
        }
    }

    @Override
    public void showUnfollowResult(NbybHttpResponse<String> result) {
        if (!result.ok) {
            ToastUtils.showToast(result.msg);
        }
    }

    @Override
    public void showCurrentUser(NbybHttpResponse<UserCurrBean> result) {
        if (result.ok) {
            // Only "1" turns the switch on; any other value, including null, leaves it off.
            boolean isOn = "1".equals(result.data.remindflag);
            iosSwitchView.setOn(isOn);
            // While the master switch is off, every row's switch is disabled and greyed.
            listAdapter.setAllRemindEnabled(isOn);// 更改所有主播的提醒项目是否可用
        } else {
            ToastUtils.showToast(result.msg);
        }
    }

    @OnClick({R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler.
        if (view.getId() == R.id.titleview_iv_back) {
            finish();
        }
    }
}
