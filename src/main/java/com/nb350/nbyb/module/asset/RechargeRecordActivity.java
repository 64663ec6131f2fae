/*
 * Shows a recharge history screen. The layout's list gets a RechargeRecordAdapter. Each refresh
 * replaces the rows with four placeholder amounts. A refresh runs once at start and again on every
 * swipe gesture.
 */
package com.nb350.nbyb.module.asset;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.widget.NbRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RechargeRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nbRefreshLayout)
    NbRefreshLayout nbRefreshLayout;
    private RechargeRecordAdapter rechargeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The order matters: setupRecyclerView must create the adapter before the first onRefresh
        // call hands data to it.
        titleviewTvTitle.setText("充值记录");
        //刷新事件
        nbRefreshLayout.setOnRefreshListener(this);
        //列表初始化
        setupRecyclerView();
        //默认加载数据
        onRefresh();
    }

    @OnClick({R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 列表配置
     */
    private void setupRecyclerView() {
        // A one-span vertical grid lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false));
        rechargeAdapter = new RechargeRecordAdapter(this);
        recyclerView.setAdapter(rechargeAdapter);
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh() {
        List<String> datas = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Produces "100", "200", "300" and "400". addData clears before adding, so repeated
            // refreshes keep four rows rather than growing the list.
            datas.add((i + 1) * 100 + "");
        }
        rechargeAdapter.addData(datas);
        // Stops the spinner that the swipe gesture turns on, once the data is in place.
        nbRefreshLayout.setRefreshing(false);
    }
}
