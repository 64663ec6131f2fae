/*
 * Shows a paged list of gift cost records for the range from startDate to today. Pull-to-refresh
 * reloads page 1 and scrolling to the end loads the next page. Both go through the presenter,
 * whose reply arrives in onCostList, or in showMessage on error, and both reset the spinner or
 * load-more footer through finishLoading. pageIndex is the shared state: it is raised before each
 * next-page request and lowered again when that request fails, and pageIndex == 1 is how a reply
 * is recognised as a refresh.
 */
package com.nb350.nbyb.module.asset;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UsercostListBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.UserCostContract;
import com.nb350.nbyb.api.impl.UserCostApiImpl;
import com.nb350.nbyb.presenter.CostListPresenter;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

public class GiftRecordActivity extends BaseActivity<UserCostApiImpl,CostListPresenter>
    implements UserCostContract.UserCostView {
    
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    
    private GiftRecordListAdapter adapter;

    /**
     * 1-based; also decides whether a reply is handled as a refresh (1) or a load-more (above 1).
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Captured when the activity object is built, so it does not advance while the screen stays
     * open.
     */
    private String currentDate = DateUtils2.getCurrentTimeFormatted("yyyy-MM-dd");
    private String startDate = "2018-03-15";

    private GiftRecordListAdapter createAdapter(Activity activity, RecyclerView recycler) {
        // A span count of 1 makes the grid a single-column vertical list.
        recycler.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));

        GiftRecordListAdapter adapter = new GiftRecordListAdapter();
        // Passing the RecyclerView lets the library fire this listener when the user scrolls to
        // the footer.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recycler);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recycler.setAdapter(adapter);
        return adapter;
    }

    private void setupRefresh(SwipeRefreshLayout swipeRefresh) {
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
    }

    private void loadNextPage() {
        // Raised before the request so the reply handlers see the page being loaded; they lower it
        // again on failure.
        pageIndex++;
        presenter.requestCostList(pageIndex + "", currentDate, pageSize + "", startDate);
    }

    private void loadFirstPage() {
        // Resetting to 1 also makes the reply count as a refresh.
        pageIndex = 1;
        presenter.requestCostList(pageIndex + "", currentDate, pageSize + "", startDate);
    }

    /**
     * 在加载完成后复位 “加载更多” 或 “下拉刷新” 的状态。
     */
    private void finishLoading(boolean isRefresh, boolean requestSucceed, boolean lastPage) {
        // Page-1 replies only stop the swipe spinner and leave the load-more footer alone.
        if(isRefresh) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if(requestSucceed) {
                // loadMoreEnd shows the end-of-list footer and stops further load-more calls;
                // loadMoreComplete lets scrolling ask again.
                if (lastPage) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("送礼记录");
        
        adapter = createAdapter(this, recyclerView);
        setupRefresh(swipeRefreshLayout);
        loadFirstPage();
    }

    @Override
    public void onCostList(NbybHttpResponse<UsercostListBean> response) {
        // Only an empty list counts as the last page. With pageSize 20, a reply of 7 items still
        // allows another request, and only a following reply of 0 items ends paging.
        boolean lastPage = response.data != null && response.data.usercosts.list != null && response.data.usercosts.list.size() == 0;
        // Called before the ok check so the spinner or footer is reset even when the request
        // failed.
        finishLoading(pageIndex == 1, response.ok, lastPage);

        // 请求失败时直接返回，不再解析数据。
        if (!response.ok) {
            // Undoes the increment from loadNextPage so the next attempt asks for the same page
            // again.
            if (pageIndex > 1) {
                pageIndex--;
            }
            return;
        }


        List<UsercostListBean.ListBean> item = response.data.usercosts.list;
        // The server's firstPage flag, not pageIndex, decides whether rows replace the list or are
        // appended.
        if (response.data.usercosts.firstPage) {
            adapter.setNewData(item);
            if (item.size() == 0) {
                // An empty first page shows a placeholder instead of a blank list.
                adapter.setEmptyView(new EmptyView.Builder(recyclerView)
                        .setIconRes(R.drawable.empty_img_gift).setText("暂无礼品")
                        .build().create());
            }
        } else {
            adapter.addData(item);
        }

    }

    @OnClick({R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showMessage(ApiException e) {
        // An error is never treated as the last page, so a failed load-more shows the failure
        // footer.
        finishLoading(pageIndex == 1, false, false);
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.showToast(e.errorMessage);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_record;
    }
}
