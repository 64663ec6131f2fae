/*
 * Shows the user's prizes in a paged, pull-to-refresh list with a shipping-address header above
 * it, and sends each prize's action button to the screen for its type. initData builds the header,
 * list and refresh handler, then reloadFirstPage asks the presenter for page 1 and the address
 * list. The presenter replies through showUserPrize, showAds and showMessage, which settle the
 * loading indicators through finishLoading. pageIndex is shared state: it is raised before a
 * load-more request and lowered again when that request fails. Returning from any screen started
 * with requestCode, or a matching login event, reloads from page 1.
 */
package com.nb350.nbyb.module.award;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.event.LoginReqCode;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.ActPrizeBizInfoBean;
import com.nb350.nbyb.bean.user.ActReceiveBean;
import com.nb350.nbyb.bean.user.ActUserActPrizeBean;
import com.nb350.nbyb.bean.user.UserAdsBean;
import com.nb350.nbyb.bean.user.UserSaveAdsBean;
import com.nb350.nbyb.bean.user.UserUpdateAdsBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.asset.CoinDetailActivity;
import com.nb350.nbyb.module.coupons.CouponsActivity;
import com.nb350.nbyb.module.coursemine.MyCourseActivity;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.PrizeContract;
import com.nb350.nbyb.api.impl.ActivityApiImpl;
import com.nb350.nbyb.presenter.UserAdsPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AwardActivity extends BaseActivity<ActivityApiImpl, UserAdsPresenter> implements PrizeContract.PrizeView {

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;

    /**
     * Created once in initData; the result callbacks set, append or end-load rows through it, so
     * they rely on initData having run first.
     */
    private AwardListAdapter listAdapter;

    /**
     * 1-based number of the page most recently requested; showUserPrize and showMessage compare it
     * with 1 to tell a first-page refresh from a load-more.
     */
    private int pageIndex = 1;
    /**
     * Rows per page, sent as a string with every page request.
     */
    private int pageSize = 20;
    /**
     * One request code serves the address, physical-gift and phone-credit screens and the login
     * event, so returning from any of them reloads the list and the address.
     */
    // startActivityForResult takes only 16-bit request codes
    private final int requestCode = 9001;

    /**
     * First address from the last successful address query, or null when the list was empty; the
     * physical-prize branch of onPrizeOperation reads it to choose between the address screen and
     * the claim screen.
     */
    private UserAdsBean userAds;

    /**
     * Switches the header between hidden, an add-address prompt and a filled address card; the
     * three text arguments are read only when isShow and hasAddress are both true, so callers pass
     * null otherwise.
     */
    private void showAddressSection(LinearLayout llHeader,
                                    boolean isShow, boolean hasAddress, String regionText, final String detailText, String consigneeText) {

        if (!isShow) {//收货地址区域 不显示
            llHeader.setVisibility(View.GONE);
        } else {//收货地址区域 显示

            llHeader.setVisibility(View.VISIBLE);
            final RelativeLayout rlAddressShow = llHeader.findViewById(R.id.rlAddressShow);
            RelativeLayout rlAddressAdd = llHeader.findViewById(R.id.rlAddressAdd);

            if (hasAddress) {//有收货地址

                rlAddressShow.setVisibility(View.VISIBLE);
                rlAddressAdd.setVisibility(View.GONE);

                ImageView ivRight = rlAddressShow.findViewById(R.id.ivRight);
                TextView tvAddressV = rlAddressShow.findViewById(R.id.tvAddress);
                TextView tvAddressV2 = rlAddressShow.findViewById(R.id.tvAddress2);
                TextView tvNameV = rlAddressShow.findViewById(R.id.tvInfo);

                tvAddressV.setText(regionText);
                tvAddressV2.setText(detailText);
                tvNameV.setText(consigneeText);

                //点击 → 修改收货地址
                ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AwardActivity.this, AddressActivity.class);
                        startActivityForResult(intent, requestCode);
                    }
                });

            } else {//无收货地址

                rlAddressShow.setVisibility(View.GONE);
                rlAddressAdd.setVisibility(View.VISIBLE);

                TextView tvAddAddress = rlAddressAdd.findViewById(R.id.tvAddAddress);
                tvAddAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AwardActivity.this, AddressActivity.class);
                        startActivityForResult(intent, requestCode);
                    }
                });
            }
        }
    }

    /**
     * A one-column vertical grid lays rows out like a plain list. Scrolling near the end calls
     * loadNextPage; among row children only taps on tvOperation are handled.
     */
    private AwardListAdapter setupRecyclerView(final AwardActivity act, RecyclerView recyclerView) {

        GridLayoutManager linearLayoutManager = new GridLayoutManager(act, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        AwardListAdapter listAdapter = new AwardListAdapter();
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        }, recyclerView);


        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvOperation:
                        // The bean is read from the adapter's current data at the tapped position,
                        // so it matches the row as shown after any earlier page merges.
                        ActUserActPrizeBean.ListBean prizeBean = listAdapter.getData().get(position);
                        onPrizeOperation((TextView) view, prizeBean);
                        break;
                }
            }
        });

        listAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(listAdapter);

        return listAdapter;
    }


    private void setupSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadFirstPage();
            }
        });
    }

    /**
     * The page number is raised before the request, so pageIndex already names the page being
     * fetched. Example: after page 1, a scroll asks for page 2; if that fails, pageIndex drops
     * back to 1 and the next scroll asks for page 2 again.
     */
    private void loadNextPage() {
        pageIndex++;
        presenter.loadUserPrize(pageIndex + "", pageSize + "");
    }

    /**
     * 从第一页重新加载
     */
    private void reloadFirstPage() {
        // Resetting to 1 drops load-more progress; the address is queried alongside so the header
        // and userAds stay current.
        pageIndex = 1;
        presenter.loadUserPrize(pageIndex + "", pageSize + "");
        presenter.loadAds();//查询收货地址
    }


    /**
     * The selected state set by AwardListAdapter.bindOperation acts as the enabled flag, so an
     * unselected button does nothing. Otherwise the type string picks the destination; types "2",
     * "3" and "10" all open CoinDetailActivity and differ only in the coinMode extra.
     */
    private void onPrizeOperation(TextView tvOperation, ActUserActPrizeBean.ListBean prizeBean) {

        if (!tvOperation.isSelected()) {
            return;
        }

        switch (prizeBean.type) {
            case "18": {//类型 18（直接跳转到 我的课程）
                openActivity(MyCourseActivity.class, false);
                break;
            }

            case "2": {//类型 2（跳转 币明细, coinMode 1）
                Intent intent = new Intent(this, CoinDetailActivity.class);
                intent.putExtra("coinMode", "1");
                startActivity(intent);
                break;
            }

            case "3": {//类型 3（跳转 币明细, coinMode 2）
                Intent intent = new Intent(this, CoinDetailActivity.class);
                intent.putExtra("coinMode", "2");
                startActivity(intent);
                break;
            }

            case "10": {//类型 10（跳转 币明细, coinMode 3）
                Intent intent = new Intent(this, CoinDetailActivity.class);
                intent.putExtra("coinMode", "3");
                startActivity(intent);
                break;
            }

            case "11": {//类型优惠券（跳转 我的优惠券）
                openActivity(CouponsActivity.class, false);
                break;
            }

            case "5": {//类型卡券（跳转 查看界面）
                Intent intent = new Intent(this, CardGiftActivity.class);
                intent.putExtra("param_giftId", prizeBean.id);//奖品id
                startActivity(intent);
                break;
            }


            // Without a known address the user is sent to add one first; the shared request code
            // makes the return reload the address. Example: first tap with userAds null opens
            // AddressActivity; after returning, showAds sets userAds and the next tap opens
            // ObjGiftActivity.
            case "1": {//实物（点击领取 → 跳转 填写信息页面）

                if (userAds == null) {//没有收货地址
                    Intent intent = new Intent(this, AddressActivity.class);
                    startActivityForResult(intent, requestCode);
                } else {//有收货地址 → 跳转 填写信息页面
                    Intent intent = new Intent(this, ObjGiftActivity.class);

                    ObjGiftParam param = new ObjGiftParam();
                    param.id = prizeBean.id;//奖品id
                    param.prizeName = prizeBean.prizename;//奖品名称
                    param.num = prizeBean.num;//奖品数量
                    param.prizeImg = prizeBean.getPrizeimg();//奖品图片

                    // Status "2" marks the prize as already claimed; any other status gives
                    // received = false. status is dereferenced here, so rows are expected to carry
                    // one.
                    param.received = prizeBean.status.equals("2");//领取状态，设置 "按钮"状态

                    //填写的信息
                    param.detailAddress = userAds.detailaddress;//详细地址
                    param.addressId = userAds.id;//地址id
                    param.addressName = userAds.name;//收件人
                    param.addressPhone = userAds.phone;//收件人电话

                    intent.putExtra("ObjGiftParam", param);
                    startActivityForResult(intent, requestCode);
                }

                break;
            }


            // Started for a result so that coming back refreshes the list and shows the new claim
            // status.
            case "6": {//手机话费（跳转 话费领取页面）

                Intent intent = new Intent(this, PhoneMoneyGiftActivity.class);
                PhoneMoneyGiftParam param = new PhoneMoneyGiftParam();

                param.received = prizeBean.status.equals("2");//领取状态，设置 "按钮"状态
                param.giftId = prizeBean.id;//奖品id

                intent.putExtra("PhoneMoneyGiftParam", param);
                startActivityForResult(intent, requestCode);
                break;
            }

            default: {//未开放的奖品类型 → 提示
                ToastUtils.show(String.format("奖品类型 %s 暂未开放", prizeBean.type));
                break;
            }
        }
    }


    /**
     * First-page loads only stop the pull-to-refresh spinner. Later pages report to the load-more
     * footer: end when the page came back empty, complete when rows arrived, fail on error.
     * Callers pass pageIndex == 1 as firstLoading, so it must run before pageIndex is lowered.
     */
    private void finishLoading(boolean firstLoading,
                               boolean isSuccess, boolean noMoreData) {

        if (firstLoading) {//加载第一页

            swipeRefreshLayout.setRefreshing(false);

        } else {//加载后续页

            if (isSuccess) {//请求成功

                if (noMoreData) {//没有更多数据
                    listAdapter.loadMoreEnd();
                } else {//还有更多数据
                    listAdapter.loadMoreComplete();
                }

            } else {//请求失败
                listAdapter.loadMoreFail();
            }
        }
    }

    /**
     * The header starts hidden until the address query answers; the adapter must exist before
     * reloadFirstPage because the replies write into it.
     */
    @Override
    protected void initData(Bundle bundle) {
        titleviewTvTitle.setText("我的奖品");
        showAddressSection(llHeader, false, false, null, null, null);
        listAdapter = setupRecyclerView(this, recyclerView);
        setupSwipeRefresh(swipeRefreshLayout);
        reloadFirstPage();
    }

    /**
     * Delivered on the main thread; only REQ_AWARD events trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginReqEvent(LoginReqCode code) {
        if (code.code == LoginReqCode.REQ_AWARD) {
            reloadFirstPage();
        }
    }

    /**
     * Any result for the shared code reloads, whatever resultCode is, so backing out of those
     * screens also refreshes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            reloadFirstPage();
        }
    }

    @OnClick({R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back: {
                finish();
                break;
            }
        }
    }

    /**
     * A failed request is handled as a page failure: page 1 stops the spinner, a later page marks
     * load-more failed and lowers pageIndex so the same page is retried. Example: a failing page 3
     * leaves pageIndex at 2.
     */
    @Override
    public void showMessage(ApiException ex) {
        finishLoading(pageIndex == 1, false, false);
        if (pageIndex > 1) {
            pageIndex--;
        }
        ToastUtils.show(ex.errorMessage);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_award;
    }


    @Override
    public void showUserPrize(NbybHttpResponse<ActUserActPrizeBean> response) {


        // Only a present, empty list counts as no more data; a null data or list leaves this
        // false.
        boolean isNoMoreData = false;

        if (response.data != null && response.data.list != null) {
            isNoMoreData = response.data.list.size() == 0;
        }

        //请求结束，界面回到初始状态
        finishLoading(pageIndex == 1, response.ok, isNoMoreData);

        // On failure pageIndex is lowered as in showMessage, and the list is left unchanged.
        if (!response.ok) {
            if (pageIndex > 1) {
                pageIndex--;
            }
            return;
        }

        List<ActUserActPrizeBean.ListBean> list = response.data.list;

        // The server's firstPage flag, not pageIndex, decides whether rows replace the list or are
        // appended.
        if (response.data.firstPage) {//第一页数据

            listAdapter.setNewData(list);

            //没有数据 → 显示空布局
            if (list == null || list.size() == 0) {
                // The empty view is set only when the first page has no rows.
                listAdapter.setEmptyView(new EmptyView.Builder(recyclerView)
                        .setIconRes(R.drawable.empty_img_gift)
                        .setText("暂无奖品")
                        .build().create());
            }
        } else {//不是第一页数据
            listAdapter.addData(list);
        }
    }

    @Override
    public void showReceive(NbybHttpResponse<ActReceiveBean> response) {
    }

    @Override
    public void showAds(NbybHttpResponse<List<UserAdsBean>> response) {

        // On failure neither userAds nor the header changes; codes 1001, 1002 and 1003 share the
        // login branch, and any other code shows the server message.
        if (!response.ok) {

            switch (response.code) {

                case 1001:
                case 1002:

                case 1003: {//需要重新登录
                    LoginHelper.startWithCloseOption(getSelf(), true);
                    break;
                }
                default:
                    ToastUtils.show(response.msg);
                    break;
            }
            return;
        }

        List<UserAdsBean> list = response.data;

        if (list == null || list.size() == 0) {//没有收货地址
            userAds = null;
            showAddressSection(llHeader, true, false, null, null, null);
        } else {//有收货地址

            // Only the first address is used: the region line joins province and city, the detail
            // line is other, and the consignee line joins name and phone.
            UserAdsBean adsBean = list.get(0);

            String regionText = "收货地址 " + adsBean.province + " " + adsBean.city;
            String detailText = adsBean.other;
            String consigneeText = "收货人 " + adsBean.name + " " + adsBean.phone;

            showAddressSection(llHeader, true, true, regionText, detailText, consigneeText);

            // An empty list clears userAds; otherwise it holds the first address.
            userAds = adsBean;
        }
    }

    @Override
    public void showUpdateAds(NbybHttpResponse<UserUpdateAdsBean> adsBean) {
    }

    @Override
    public void showSaveAds(NbybHttpResponse<UserSaveAdsBean> adsBean) {
    }

    @Override
    public void showPrizeInfo(NbybHttpResponse<ActPrizeBizInfoBean> response) {
    }
}
