/*
 * Shows a paged history for the one balance kind chosen by the coinMode intent extra: "1" coin,
 * "2" freecoin, "3" cny. refreshData resets pageNum to 1 and asks the presenter for the first
 * detail page and for the balance, sending tvOpt's text as the selected option. Swipe-to-refresh
 * and a picker selection call refreshData, and the adapter's load-more callback calls
 * loadNextPage. The presenter answers in onCoinInfo, onCoinDetail or showMessage, and the last two
 * route the paging state through setLoadState. pageNum is shared between request and response, so
 * each response is classified by the page last requested.
 */
package com.nb350.nbyb.module.asset;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.CoinPickerBean;
import com.nb350.nbyb.bean.user.GetCoinDetailBean;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.CoinContract;
import com.nb350.nbyb.api.impl.CoinApiImpl;
import com.nb350.nbyb.presenter.CoinPresenter;
import com.nb350.nbyb.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.List;

public class CoinDetailActivity extends BaseActivity<CoinApiImpl, CoinPresenter> implements CoinContract.CoinView {

    /**
     * Created in initData; stays null if coinMode is missing, and so does pickerView.
     */
    private CoinDetailListAdapter adapter;
    private String coinMode;
    private OptionsPickerView pickerView;
    /**
     * One-based page of the last request; loadNextPage raises it before asking, and setLoadState
     * lowers it again when that page fails.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvTxt)
    TextView tvTxt;
    @BindView(R.id.tvOpt)
    TextView tvOpt;
    @BindView(R.id.llOpt)
    LinearLayout llOpt;
    @BindView(R.id.tv_coinNum)
    TextView tv_coinNum;

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coin_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Read before any other setup, because the title, the adapter and every request depend on
        // it.
        coinMode = getIntent().getStringExtra("coinMode");
        if (coinMode == null) {
            ToastUtils.show("缺少coinMode参数");
            // Returning skips the rest of setup, so no request is sent without a mode.
            finish();
            return;
        }
        setTitleByCoinMode(coinMode, titleviewTvTitle);
        pickerView = createPickerView(tvOpt);
        adapter = initRecyclerView(this, recyclerView, coinMode);
        initSwipeRefresh(swipeRefreshLayout);
        refreshData();
    }

    //---------------------------------------------------------------
    // 网络请求回应
    //---------------------------------------------------------------

    @Override
    public void onCoinInfo(NbybHttpResponse<UserCoinInfoBean> userCoinInfoBean) {
        if (!userCoinInfoBean.ok) {
            return;
        }

        UserCoinInfoBean.UserInfoBean userInfoBean = userCoinInfoBean.data.userinfo;
        //数据设置到foreground ui
        double coin = userInfoBean.coin;
        long freecoin = userInfoBean.freecoin;
        double cny = userInfoBean.cny;

        String numTxt = "";
        String txtTxt = "";
        // A mode outside "1" to "3" leaves both labels empty. Example: cny 12.5 in mode "3" shows
        // 12.5元 with the 红包余额 caption.
        switch (coinMode) {
            case "1":
                numTxt = new DecimalFormat("0.###").format(coin);
                txtTxt = "剩余牛币";
                break;
            case "2":
                numTxt = freecoin + "";
                txtTxt = "剩余牛丸";
                break;
            case "3":
                numTxt = cny + "元";
                txtTxt = "红包余额";
                break;
            default:
        }

        tv_coinNum.setText(numTxt);
        tvTxt.setText(txtTxt);
    }

    @Override
    public void onCoinDetail(NbybHttpResponse<GetCoinDetailBean> response) {
        // The end of the list is reported only for a list that is present and empty; a null data
        // or a null list counts as not ended.
        boolean isEnd = response.data != null && response.data.list != null && response.data.list.size() == 0;
        // The first page is judged from pageNum, the page last requested, and not from
        // data.firstPage; data.firstPage decides further down whether rows replace or extend the
        // adapter.
        boolean isFirstPage = pageNum == 1;
        // Called before the ok check, so the refresh spinner or the load-more footer settles on a
        // failed response as well.
        setLoadState(isFirstPage, response.ok, isEnd);
        if (!response.ok) {
            return;
        }

        GetCoinDetailBean data = response.data;
        List<GetCoinDetailBean.ListBean> listBean = data.list;
        if (response.data.firstPage) {
            adapter.setNewData(listBean);
            if (response.data.list.size() == 0) {
                // The empty view is set only after a first page with no rows; later pages never
                // set it.
                View emptyView = getLayoutInflater().inflate(R.layout.view_message_empty, (ViewGroup) recyclerView.getParent(), false);
                TextView text = emptyView.findViewById(R.id.tv_txt);
                text.setText("暂无明细");
                adapter.setEmptyView(emptyView);
            }
        } else {
            // Appended pages keep the rows already shown; a refresh replaces them through the
            // branch above.
            adapter.addData(listBean);
        }
    }

    @OnClick({R.id.titleview_iv_back, R.id.llOpt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            case R.id.llOpt:
                // The picker is shown with tvOpt as its view, and onOptionsSelect later receives
                // that view as v and casts it to TextView.
                pickerView.show(tvOpt);
                break;
            default:
        }
    }

    @Override
    public void showMessage(ApiException e) {
        // An API error is handled as a failed response: on the first page the spinner stops, and
        // on later pages pageNum steps back and the footer shows a failure.
        boolean isFirstPage = pageNum == 1;
        boolean ok = false;
        boolean isEnd = false;
        setLoadState(isFirstPage, ok, isEnd);
        ToastUtils.show(e.errorMessage);
    }

    //---------------------------------------------------------------
    // UI
    //---------------------------------------------------------------

    private OptionsPickerView createPickerView(TextView target) {
        // The first entry becomes the initial tvOpt text, so the first request already carries an
        // option; the list must not be empty, or get(0) throws.
        List<CoinPickerBean> options1Items = new CoinPickerBean().getLatestCoinPickerBean(6);

        String option = options1Items.get(0).getPickerViewText();
        target.setText(option);

        final OptionsPickerView picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes the same list passed to setNPicker, so the text written matches
                // the chosen row; refreshData then reads it back from tvOpt.
                String option = options1Items.get(options1).getPickerViewText();
                TextView textView = (TextView) v;
                textView.setText(option);
                refreshData();
            }
        }).build();
        picker.setNPicker(options1Items, null, null);
        return picker;
    }

    private CoinDetailListAdapter initRecyclerView(CoinDetailActivity activity, RecyclerView recyclerView, String coinMode) {
        // A grid with one column lays the rows out like a vertical list.
        GridLayoutManager manager = new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        CoinDetailListAdapter adapter = new CoinDetailListAdapter(coinMode);
        BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        };
        // The adapter calls loadNextPage through this listener when scrolling reaches the end of
        // the loaded rows.
        adapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void initSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        };
        swipeRefreshLayout.setOnRefreshListener(listener);
    }

    /**
     * 获取下一页
     */
    private void loadNextPage() {
        // Example: after page 1 this asks for page 2; if page 2 fails, setLoadState sets pageNum
        // back to 1, so the next load-more asks for 2 again.
        pageNum++;
        String opt = tvOpt.getText().toString();
        presenter.requestCoinDetail(coinMode, pageNum + "", opt, pageSize + "");
    }

    /**
     * 刷新
     */
    private void refreshData() {
        // Reset first, so the response counts as a first page in setLoadState.
        pageNum = 1;

        String opt = tvOpt.getText().toString();
        presenter.requestCoinDetail(coinMode, pageNum + "", opt, pageSize + "");
        // The balance is reloaded with every refresh, including a refresh after a picker change.
        presenter.requestCoinInfo();
    }

    private void setTitleByCoinMode(String coinMode, TextView target) {
        String title = "";
        switch (coinMode) {
            case "1":
                // 牛币
                title = "牛币明细";
                break;
            case "2":
                // 牛丸
                title = "牛丸明细";
                break;
            case "3":
                // 红包
                title = "红包明细";
                break;
            default:
        }
        // An unknown mode leaves the title blank.
        target.setText(title);
    }

    /**
     * 根据请求的状态设置不同的刷新界面
     *
     * @param isFirstPage 是否请求的第一页数据
     * @param success     是否请求成功
     * @param isEnd       是否到达列表末尾
     */
    private void setLoadState(boolean isFirstPage, boolean success, boolean isEnd) {
        if (isFirstPage) {
            // For the first page only the swipe spinner is stopped; the load-more footer is left
            // as it is.
            swipeRefreshLayout.setRefreshing(false);
        } else {
            if (success) {
                if (isEnd) {
                    // An empty page ends loading, so the adapter stops asking for more pages.
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                // The failed page is asked for again on retry.
                pageNum--;
                adapter.loadMoreFail();
            }

        }
    }
}
