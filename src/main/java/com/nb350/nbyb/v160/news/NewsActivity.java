/*
 * Paged activity list screen. It hands page requests to NewsPresenter and feeds the results into
 * NewsListAdapter. pageIndex is shared by refresh, load-more and the response handler. Refresh
 * resets it to 1, load-more raises it before asking, and a failed later page lowers it again. Each
 * result either replaces or appends data, and both the load-more footer and the swipe indicator
 * are settled afterwards.
 */
package com.nb350.nbyb.v160.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.news.ActActListBean;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ActivityListContract;
import com.nb350.nbyb.api.impl.ActivityApiImpl2;
import com.nb350.nbyb.presenter.NewsPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nb350.nbyb.widget.NbRefreshLayout;

/**
 * 活动列表
 */
public class NewsActivity extends BaseActivity<ActivityApiImpl2, NewsPresenter>
        implements ActivityListContract.ActivityListView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nbRefreshLayout)
    NbRefreshLayout nbRefreshLayout;
    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;

    /**
     * Page number of the last request. It moves before the response arrives and is rolled back on
     * failure.
     */
    private int pageIndex = 1;
    private int pageSize = 5;

    private NewsListAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, NewsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        commonTitleBar.setTitle("活动");

        adapter = new NewsListAdapter(this, recyclerView);
        adapter.setOnLoadMoreListener(this, recyclerView);

        nbRefreshLayout.setOnRefreshListener(this);

        // The first page loads through the same path as a swipe refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The assignment resets the index and also supplies the value "1" for the call.
        presenter.loadActivityList((pageIndex = 1) + "", pageSize + "");
    }

    @Override
    public void onLoadMoreRequested() {
        // The index is increased before the call. From page 2, this asks for "3".
        presenter.loadActivityList(String.valueOf(++pageIndex), String.valueOf(pageSize));
    }

    @Override
    public void showMessage(ApiException exception) {
        ToastUtils.showToast(exception.errorMessage);
    }

    @Override
    public void onActivityListLoaded(NbybHttpResponse<ActActListBean> response) {
        if (response.ok) {
            ActActListBean bean = response.data;
            // Whether to replace or append follows the server's firstPage flag, not pageIndex.
            if (bean.firstPage) {
                adapter.setNewData(bean.list);
            } else {
                adapter.addData(bean.list);
            }
            if (bean.lastPage) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // A failed later page undoes the increase, so the next load-more asks for the same
            // page again. For example, a failed page 3 sets pageIndex back to 2, and the retry
            // asks for 3. A failed page 1 only shows the message.
            if (pageIndex > 1) {
                adapter.loadMoreFail();
                pageIndex--;
            }
            ToastUtils.showToast(response.msg);
        }

        // The swipe indicator is cleared after every response, whether it succeeded or failed.
        if (nbRefreshLayout.isRefreshing()) {
            nbRefreshLayout.setRefreshing(false);
        }
    }
}
