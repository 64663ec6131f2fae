/*
 * Shows one status page of the coupon list, with pull-to-refresh and load-more paging through
 * CouponPresenter. The status string comes from the fragment arguments set by CouponsPagerAdapter,
 * and every request sends it along with pageIndex and pageSize as strings. Results arrive in
 * onCouponCenter, which updates the parent activity's tab counts and fills, appends to or empties
 * the adapter. Transport errors arrive in showMessage instead. The pageIndex field is shared by
 * both request paths and both callbacks, and it decides whether the refresh spinner or the
 * load-more footer is settled.
 */
package com.nb350.nbyb.module.coupons;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.bean.user.coupon_use;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.module.coupons.multiList.MultiListAdapter;
import com.nb350.nbyb.module.coupons.multiList.MultiListItem;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CouponContract2;
import com.nb350.nbyb.api.impl.CouponApiImpl;
import com.nb350.nbyb.presenter.CouponPresenter;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

/**
 * 详情: 优惠券Fragment
 */

public class CouponsFragment extends BaseFragment<CouponApiImpl, CouponPresenter> implements CouponContract2.CouponView {
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Holds the page last requested. It is set to 1 by refresh, raised by load-more, and lowered
     * again when a load-more fails, so the next retry asks for the same page.
     */
    private int pageIndex;
    private int pageSize = 20;
    /**
     * The status value sent to the server, one of "1", "2" or "3" from the pager position.
     */
    private String status;
    private CouponsActivity activity;

    private MultiListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupons;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            status = arguments.getString("request_param_status");
        }
        // Without a status or a CouponsActivity host, setup stops here. No adapter is created and
        // no request is sent.
        if (getActivity() instanceof CouponsActivity && status != null) {
            activity = (CouponsActivity) getActivity();
        } else {
            ToastUtils.showToast("初始化失败");
            return;
        }
        initRefreshLayout(srlRefresh);
        adapter = initRecyclerView(activity, rvList);
        loadFirstPage();
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    private MultiListAdapter initRecyclerView(CouponsActivity couponsActivity, RecyclerView rv) {
        GridLayoutManager glm = new GridLayoutManager(couponsActivity, 1, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(glm);

        MultiListAdapter multiListAdapter = new MultiListAdapter();
        multiListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        multiListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, rv);
        rv.setAdapter(multiListAdapter);
        return multiListAdapter;
    }

    private void initRefreshLayout(SwipeRefreshLayout srl) {
        srl.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
    }

    /**
     * For example, after page 2 has loaded this requests page 3. If that request fails, the
     * failure handlers bring pageIndex back to 2.
     */
    private void loadNextPage() {
        pageIndex++;
        presenter.requestCouponCenter(status, pageIndex + "", pageSize + "");
    }

    /**
     * Used both for the first load and for pull-to-refresh. Resetting to 1 makes the server reply
     * replace the list rather than append to it.
     */
    private void loadFirstPage() {
        pageIndex = 1;
        presenter.requestCouponCenter(status, pageIndex + "", pageSize + "");
    }

    /**
     * On success, tab counts are refreshed from rebatenum every time, and then paga.isFirstPage
     * decides between replacing and appending the items. A server-side failure rolls back
     * pageIndex only for load-more pages, and then shows the server message.
     */
    @Override
    public void onCouponCenter(NbybHttpResponse<coupon_center> response) {
        if (response.ok) {
            coupon_center data = response.data;
            List<coupon_center.RebatenumBean> rebatenum = data.getRebatenum();
            activity.updateTabTitles(rebatenum);

            coupon_center.PagaBean paga = data.getPaga();
            List<coupon_center.PagaBean.ListBean> list = paga.getList();
            List<MultiListItem> multiListItems = adapter.convertToItems(list);
            // An empty first page clears the data and shows the coupon empty view inside the
            // list's parent.
            if (paga.isFirstPage()) {
                if (multiListItems.size() == 0) {
                    adapter.setNewData(null);
                    adapter.setEmptyView(R.layout.empty_view_coupons, (ViewGroup) rvList.getParent());
                } else {
                    adapter.setNewData(multiListItems);
                }
            } else {
                adapter.addData(multiListItems);
            }

            // loadMoreEnd stops further load-more requests, while loadMoreComplete lets the next
            // scroll to the end call loadNextPage.
            if (paga.isLastPage()) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            if (pageIndex > 1) {
                adapter.loadMoreFail();
                pageIndex--;
            }
            ToastUtils.showToast(response.msg);
        }

        // The spinner only runs for page 1 requests, so only those turn it off.
        if (pageIndex == 1) {
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onCouponUse(NbybHttpResponse<coupon_use> response) {

    }

    /**
     * Unlike a server-side failure, this path always rolls back pageIndex when it is above 1. It
     * marks the load-more footer as failed so that it can be retried.
     */
    @Override
    public void showMessage(ApiException e) {
        ToastUtils.showToast(e.errorMessage);

        if (pageIndex == 1) {
            srlRefresh.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
            pageIndex--;
        }
    }
}
