/*
 * Shows one page of the coupon picker as a pull-to-refresh, load-more list of coupons fetched
 * through the presenter, with single selection that hands a usable coupon to the enclosing
 * CouponsDialog. initData reads the page index, usage flag, course id and coin amount from its
 * arguments, then sets up the refresh control and adapter and requests page 1. The results arrive
 * in onCouponUse, and request errors in showMessage. The page counter is shared between the
 * request methods and these callbacks: loadNextPage raises it before asking, and a failed later
 * page lowers it again so the next scroll retries the same page. Each successful response also
 * pushes its total row count to the dialog's matching tab title.
 */
package com.nb350.nbyb.module.courseorder.couponsDialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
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
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CouponContract2;
import com.nb350.nbyb.api.impl.CouponApiImpl;
import com.nb350.nbyb.presenter.CouponPresenter;
import com.nb350.nbyb.module.courseorder.couponsDialog.multiList.CouponItemData;
import com.nb350.nbyb.module.courseorder.couponsDialog.multiList.CouponListItem;
import com.nb350.nbyb.module.courseorder.couponsDialog.multiList.MultiListAdapter;
import com.nb350.nbyb.util.ToastUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements the coupon view contract, so the presenter delivers list pages to onCouponUse and
 * request errors to showMessage.
 */
public class ContentFragment extends BaseFragment<CouponApiImpl, CouponPresenter> implements CouponContract2.CouponView {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /** 页面序号 */
    private String position;
    /** 根据uesFlag 过滤 列表，根据是否能用 */
    private String useFlag;
    /** 过滤列表，可能需要 */
    private String courseId;
    /** 过滤列表，可能需要 */
    private String cowCoin;
    /** 上一次选中的优惠券 */
    private coupon_use.ListBean selectedCoupon;

    /** 页码 */
    private int page;
    /** 每页大小，一次加载多少条 */
    private int pageSize = 20;

    /** 适配器 */
    private MultiListAdapter adapter;

    /** 获取所属的dialog */
    private CouponsDialog getParentDialog() {
        // Returns null when the fragment is not a child of CouponsDialog, so every caller checks
        // the result before using it.
        Fragment fragment = getParentFragment();
        return fragment instanceof CouponsDialog ? (CouponsDialog) fragment : null;
    }

    /** 构建RecyclerView的列表 */
    private MultiListAdapter initAdapter(Context context,
        RecyclerView rvList,
        final String viewKey,
        coupon_use.ListBean selectedCoupon) {
        // A one-column vertical grid lays the items out as a plain list.
        rvList.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        // The page key and the previously chosen coupon go to the adapter, which also turns server
        // data into rows in onCouponUse.
        final MultiListAdapter mAdapter = new MultiListAdapter(viewKey, selectedCoupon);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // This is the adapter's live item list, so the selected flags set below change the
                // data the rows are drawn from.
                List<CouponListItem> list = mAdapter.getData();
                // 单选：只有点击的子项被选中，其他优惠券子项全部取消选中
                for (int i = 0; i < list.size(); i++) {
                    CouponListItem item = list.get(i);
                    // 1001 为优惠券子项类型
                    if (item.itemType == 1001) {
                        CouponItemData itemData = item.couponData;
                        // Example: clicking row 2 marks row 2 and clears every other coupon row;
                        // rows of other types are left as they are.
                        if (i == position) {
                            itemData.selected = true;
                        } else {
                            itemData.selected = false;
                        }
                    }
                }
                // Every row is redrawn, because a previously marked row anywhere in the list must
                // lose its mark.
                mAdapter.notifyDataSetChanged();
                // 点击可用的优惠券时，把选中的优惠券交给dialog
                CouponListItem item = list.get(position);
                if (item != null && item.itemType == 1001) {
                    CouponItemData couponItemData = item.couponData;
                    // Only an unused coupon that carries its data is passed on. Clicking an
                    // unusable coupon still marks the row, but the dialog stays open.
                    if (couponItemData.isUnused && couponItemData.selected && couponItemData.coupon != null) {
                        CouponsDialog parentDialog = getParentDialog();
                        if (parentDialog != null) {
                            // selectCoupon forwards the coupon to the listener and closes the
                            // dialog, but only when a listener is set.
                            parentDialog.selectCoupon(couponItemData.coupon);
                        }
                    }
                }
            }
        });
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Scrolling to the end of rvList calls loadNextPage. The adapter then waits for
        // loadMoreComplete, loadMoreEnd or loadMoreFail from the callbacks.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, rvList);
        rvList.setAdapter(mAdapter);
        return mAdapter;
    }

    /** 初始化 SwipeRefreshLayout */
    private void setupRefresh(SwipeRefreshLayout srlRefresh) {
        srlRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts from page 1, and the callbacks stop the spinner
                // whenever page is 1.
                reloadFirstPage();
            }
        });
    }

    /** 加载下一页 */
    private void loadNextPage() {
        // The page is raised before the request so the callbacks know a later page is in flight.
        // Example: with page 1 loaded, a scroll asks for page 2; if that fails, page drops back to
        // 1 and the next scroll asks for 2 again.
        page++;
        // Paging numbers are sent as strings, and the last argument is the same fixed value on
        // every request.
        presenter.requestCouponUse("" + page, "" + pageSize, cowCoin, useFlag, courseId, "18");
    }

    /** 重新请求第一页 */
    private void reloadFirstPage() {
        // The next response replaces the list when the server marks it as the first page.
        page = 1;
        presenter.requestCouponUse("" + page, "" + pageSize, cowCoin, useFlag, courseId, "18");
    }

    // MVP
    @Override
    public void onCouponCenter(NbybHttpResponse<coupon_center> response) {
    }

    /** 更新 TabLayout */
    private void updateTabCounts(int totalRows) {
        CouponsDialog parentDialog = getParentDialog();
        if (parentDialog != null) {
            // Page "0" updates only the usable tab and page "1" only the unusable one; the null
            // argument leaves the other tab's title alone.
            if (position.equals("0")) {
                parentDialog.updateTabTitles(totalRows, null);
            } else if (position.equals("1")) {
                parentDialog.updateTabTitles(null, totalRows);
            }
        }
    }

    // MVP
    @Override
    public void onCouponUse(NbybHttpResponse<coupon_use> response) {
        // 可用，不可用优惠券列表
        if (response.ok) {
            coupon_use data = response.data;
            updateTabCounts(data.getTotalRow());
            List<coupon_use.ListBean> list = data.getList();
            // position tells the adapter which page these rows belong to.
            List<CouponListItem> dataObjects = adapter.buildItems(list, position);

            // 是否是第一页，是的话直接覆盖数据
            if (data.isFirstPage()) {
                // 判断数据是否为空，显示对应的提示图片
                if (dataObjects.size() == 0) {
                    // 设置空内容图片
                    adapter.setNewData(null);
                    // The empty view is attached to the RecyclerView's parent.
                    adapter.setEmptyView(R.layout.empty_view_coupons, (ViewGroup) rvList.getParent());
                } else {
                    adapter.setNewData(dataObjects);
                }
            } else {
                // Later pages are appended instead of replacing the list.
                adapter.addData(dataObjects);
            }
            if (data.isLastPage()) {
                // loadMoreEnd stops further load-more calls, while loadMoreComplete lets the next
                // scroll to the end ask for another page.
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // 如果不是第一页且请求失败
            if (page > 1) {
                adapter.loadMoreFail();
                // Rolling the page back makes the retry ask for the same page instead of skipping
                // it.
                page--;
            }
            ToastUtils.show(response.msg);
        }

        // 第一页刷新
        if (page == 1) {
            // Only first-page loads come from a refresh or from initData, so only they stop the
            // spinner.
            srlRefresh.setRefreshing(false);
        }
    }

    // MVP
    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(e.errorMessage);
        // For an error on page 1, only the spinner is stopped. For a later page, load-more is
        // marked failed and the page rolls back, just as for an unsuccessful response in
        // onCouponUse.
        if (page == 1) {
            srlRefresh.setRefreshing(false);
        } else {
            adapter.loadMoreFail();
            page--;
        }
    }

    // MVP
    @Override
    protected int getLayoutId() {
        return R.layout.courseorder_coupondialog_fragment;
    }

    // MVP
    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 从创建参数中获取数据
        Bundle arguments = getArguments();
        if (arguments != null) {
            // 页面序号
            position = arguments.getString("param_position");
            // 根据uesFlag 过滤 列表，根据是否能用
            useFlag = arguments.getString("param_useFlag");
            // 过滤需要，可能需要
            courseId = arguments.getString("param_courseId");
            // 过滤列表，可能需要
            cowCoin = arguments.getString("param_cowCoin");

            Serializable param_selectCouponBeanObject = arguments.getSerializable("param_selectCouponBean");
            if (param_selectCouponBeanObject instanceof coupon_use.ListBean) {
                selectedCoupon = (coupon_use.ListBean) param_selectCouponBeanObject;
            }
        }
        // If any argument is missing, the method stops here: no refresh listener, adapter or
        // request is set up.
        if (useFlag == null || position == null || courseId == null || cowCoin == null) {
            ToastUtils.show("\u521d\u59cb\u5316\u5931\u8d25");
            return;
        }

        setupRefresh(srlRefresh);

        // position doubles as the adapter's view key.
        adapter = initAdapter(getContext(), rvList, position, selectedCoupon);
        // This first request's response fills the list and the tab count.
        reloadFirstPage();
    }

}
