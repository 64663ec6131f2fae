/*
 * Shows a paged list of gift income for today, this week or this month, with the total for that
 * range, as the page at index 1 of EarningActivity's ViewPager. A pull-down refresh or a date
 * choice restarts at page 1, while scrolling to the end asks for the next page; both paths go
 * through loadGainList to the presenter, which answers with onTeacherGainLoaded or showMessage.
 * The period and pageIndex fields are the shared state that each request reads, and a failed
 * load-more steps pageIndex back.
 */
package com.nb350.nbyb.module.t_mgr_earning;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.TeacherGainListBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.TeacherGainContract;
import com.nb350.nbyb.api.impl.TeacherGainApiImpl;
import com.nb350.nbyb.presenter.TeacherGainPresenter;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.nb350.nbyb.widget.popup.DateSelectPopup;

import java.util.List;

public class EarningPropFragment extends BaseFragment<TeacherGainApiImpl, TeacherGainPresenter> implements TeacherGainContract.TeacherGainView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private enum Period {
        Day, Week, Month
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nbRefreshLayout)
    NbRefreshLayout nbRefreshLayout;
    @BindView(R.id.tv_giftCount)
    TextView tvGiftCount;
    @BindView(R.id.tv_giftCountTitle)
    TextView tvGiftCountTitle;

    private EarningPropAdapter adapter;
    private EarningActivity activity;

    /**
     * Selected date range; starts at Day and is changed only by the activity's date drop-down.
     */
    private Period period = Period.Day;
    /**
     * One-based number of the last page requested; set to 1 by onRefresh and raised by
     * onLoadMoreRequested.
     */
    private int pageIndex = 1;
    private int pageSize = 30;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earning_prop;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast requires the host to be EarningActivity, whose viewPager, dropdownMenu and
        // titleviewTvRight are used by the listeners below.
        activity = (EarningActivity) getActivity();

        nbRefreshLayout.setOnRefreshListener(this);
        adapter = new EarningPropAdapter(activity, recyclerview);
        // Scrolling near the end of the list will call onLoadMoreRequested on this fragment.
        adapter.setOnLoadMoreListener(this, recyclerview);

        initListeners();

        // 获取数据，根据日期下拉框的筛选获得
        onRefresh();
    }

    // 统一处理请求错误
    @Override
    public void showMessage(ApiException ex) {
        ToastUtils.showToast(ex.errorMessage);
        nbRefreshLayout.setRefreshing(false);
        // Only a failed load-more is rolled back, so the next scroll retries the same page; a
        // failed first page keeps pageIndex at 1 and leaves the current list as it was.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    private void initListeners() {
        // VIEWPAGER
        activity.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Puts this page's period label into the activity's shared title text whenever
                // page 1 becomes the selected page.
                if (position == 1) {
                    activity.titleviewTvRight.setText(getPeriodLabel(period));
                }
            }
        });

        // 日期下拉框
        activity.dropdownMenu.addOnDateSelectListener(new DateSelectPopup.OnDateSelectListener() {
            @Override
            public void onDateSelected(int position, String name) {
                if (activity.viewPager.getCurrentItem() != 1) {// 只处理在当前页面的消息
                    return;
                }

                // Positions 0, 1 and 2 map to Day, Week and Month, and any other position is
                // ignored. Each case shows the spinner by hand because calling onRefresh directly
                // does not display it.
                switch (position) {
                    case 0: // 按日获取
                        period = Period.Day;
                        nbRefreshLayout.setRefreshing(true);
                        onRefresh();
                        break;
                    case 1: // 按周获取
                        period = Period.Week;
                        nbRefreshLayout.setRefreshing(true);
                        onRefresh();
                        break;
                    case 2: // 按月获取
                        period = Period.Month;
                        nbRefreshLayout.setRefreshing(true);
                        onRefresh();
                        break;
                }
            }
        });
    }

    /***
     * 获取当前分页的数据
     */
    private void loadGainList() {
        // Both bounds are yyyy-MM-dd dates and the range always ends today: Day covers only today,
        // Week starts at the Monday and Month at the first day returned by DateUtils2.
        String startDate = "";
        String endDate = "";

        switch (period) {
            case Day:
                startDate = DateUtils2.getCurrentTimeFormatted("yyyy-MM-dd");
                endDate = DateUtils2.getCurrentTimeFormatted("yyyy-MM-dd");
                break;
            case Week:
                startDate = DateUtils2.formatDate(DateUtils2.getMondayOfWeek().getTime(), "yyyy-MM-dd");
                endDate = DateUtils2.getCurrentTimeFormatted("yyyy-MM-dd");
                break;
            case Month:
                startDate = DateUtils2.formatDate(DateUtils2.getFirstDayOfMonth().getTime(), "yyyy-MM-dd");
                endDate = DateUtils2.getCurrentTimeFormatted("yyyy-MM-dd");
                break;
        }


        // Arguments follow loadTeacherGain's parameter order, with the end date before the count
        // and the start date after it; the type is fixed at "2" for this list.
        String page = "" + pageIndex;
        String count = "" + pageSize;
        String type = "2";
        presenter.loadTeacherGain(page, endDate, count, startDate, type);
    }

    /***
     * 获取日期枚举的中文名称
     *
     * @param period 日期枚举
     * @return 对应的中文名称
     */
    private String getPeriodLabel(Period period) {
        String label = "";

        switch (period) {
            case Day:
                label = "今日";
                break;
            case Week:
                label = "本周";
                break;
            case Month:
                label = "本月";
                break;
        }

        return label;
    }

    // PRESENTER
    @Override
    public void onTeacherGainLoaded(NbybHttpResponse<TeacherGainListBean> response) {
        nbRefreshLayout.setRefreshing(false);
        List<TeacherGainListBean.ListBean> newData = response.data.teachergains.list;

        /*
            下拉刷新的适配器数据处理
         */
        // 是否第一页，是的话直接替换数据
        if (response.data.teachergains.firstPage) {
            // The server's firstPage flag, not the local pageIndex, decides whether the list is
            // replaced or extended.
            adapter.setNewData(newData);
        }
        // 不是第一页，加载更多
        else {
            adapter.addData(newData);
        }

        // 加载数据完成，是否已经是最后一页了
        if (response.data.teachergains.lastPage) {
            // loadMoreEnd marks the list as finished so no further load-more requests fire, while
            // loadMoreComplete allows the next one.
            adapter.loadMoreEnd();
        }
        // 还有更多数据
        else {
            adapter.loadMoreComplete();
        }

        /*
            所选时段的收获总数
         */
        String giftCountTitle = getPeriodLabel(period) + "收获牛丸: ";
        // The total is divided by 1000.0 like each row's amount, e.g. totalQuery 12345 shows
        // "12.345".
        String giftCount = "" + response.data.totalQuery / 1000.0;
        tvGiftCountTitle.setText(giftCountTitle);
        tvGiftCount.setText(giftCount);
    }

    // 加载更多
    @Override
    public void onLoadMoreRequested() {
        // Advances the page before the request; showMessage undoes this step if the request fails.
        pageIndex++;
        // 请求数据
        loadGainList();
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Resetting to 1 lets the next response start a fresh list once the server marks it as the
        // first page.
        pageIndex = 1;
        loadGainList();
    }
}
