/*
 * Shows the gift page of EarningActivity: a paged list of gift records for today, this week or
 * this month, plus a summary of record count and total. The chosen range drives loadGifts, which
 * turns it into a start and end date and asks the presenter for one page. onTeacherGainLoaded then
 * replaces or appends rows and updates the summary, and showMessage undoes a failed next page. The
 * fragment shares the activity's title label, pager and date popup, so it relies on being hosted
 * by EarningActivity with the gift page at index 0.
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

import java.text.DecimalFormat;
import java.util.List;

public class EarningGiftFragment extends BaseFragment<TeacherGainApiImpl, TeacherGainPresenter> implements TeacherGainContract.TeacherGainView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_giftCount)
    TextView tvGiftCount;
    @BindView(R.id.tvGiftNum)
    TextView tvGiftNum;
    @BindView(R.id.nbRefreshLayout)
    NbRefreshLayout nbRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_giftCountTitle)
    TextView tvGiftCountTitle;

    /**
     * Selected date range; starts as Day, matching the activity's initial "今日" label.
     */
    private TimeRange range = TimeRange.Day;
    private EarningActivity activity;
    private EarningGiftAdapter adapter;
    /**
     * Current page, from 1; raised before a load-more request and lowered again if that request
     * fails.
     */
    private int page = 1;
    /**
     * Records requested per page, sent as a string.
     */
    private int pageSize = 30;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_earning_gift;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by another activity.
        activity = (EarningActivity) getActivity();

        nbRefreshLayout.setOnRefreshListener(this);

        // 设置适配器
        adapter = new EarningGiftAdapter(activity, recyclerview);
        // Lets the adapter call onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerview);

        bindListeners();

        // Initial load of page 1 for the default range.
        onRefresh();
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    private void bindListeners() {
        activity.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Both pages share the title label, and the activity's popup listener rewrites it
                // on any selection. Returning to this page therefore restores this page's range,
                // e.g. "本周" when Week is selected.
                if (position == 0) {
                    activity.titleviewTvRight.setText(rangeLabel(range));
                }
            }
        });
        activity.dropdownMenu.addOnDateSelectListener(new DateSelectPopup.OnDateSelectListener() {
            @Override
            public void onDateSelected(int position, String text) {
                // Only reacts when this page is showing, so selections made on the other page
                // leave range untouched. Positions 0, 1 and 2 map to Day, Week and Month, and any
                // other position is ignored. The spinner is switched on by hand because calling
                // onRefresh directly does not show it.
                if (activity.viewPager.getCurrentItem() == 0)
                    switch (position) {
                        case 0: //今日
                            range = TimeRange.Day;
                            nbRefreshLayout.setRefreshing(true);
                            onRefresh();
                            break;
                        case 1: //本周
                            range = TimeRange.Week;
                            nbRefreshLayout.setRefreshing(true);
                            onRefresh();
                            break;
                        case 2: //本月
                            range = TimeRange.Month;
                            nbRefreshLayout.setRefreshing(true);
                            onRefresh();
                            break;

                    }
            }
        });

    }

    private void loadGifts() {
        // Each range ends today. Day also starts today, Week starts at the date from
        // getMondayOfWeek, and Month starts at the date from getFirstDayOfMonth, all formatted as
        // yyyy-MM-dd.
        String startDate = "";
        String endDate = "";
        switch (range) {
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
        String type = "4";
        // The presenter takes the end date before the start date; keep this argument order when
        // changing the call.
        presenter.loadTeacherGain(page + "", endDate, pageSize + "", startDate, type);
    }

    @Override
    public void onTeacherGainLoaded(NbybHttpResponse<TeacherGainListBean> response) {
        // The spinner stops on every successful response, whether it answered a refresh or a
        // load-more.
        nbRefreshLayout.setRefreshing(false);

        TeacherGainListBean respData = response.data;
        List<TeacherGainListBean.ListBean> dataList = respData.teachergains.list;
        // Replace or append is decided by the server's firstPage flag, not by the local page
        // counter.
        if (respData.teachergains.firstPage) {
            adapter.setNewData(dataList);
        } else {
            adapter.addData(dataList);
        }

        // loadMoreEnd marks the last page so no more pages are requested; otherwise
        // loadMoreComplete re-enables the next request.
        if (response.data.teachergains.lastPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

        // For Week the title reads "本周收获礼物: "; tvGiftNum shows totalRow from the paging data, and
        // tvGiftCount shows totalQuery without decimals.
        String hintStr = rangeLabel(range) + "收获礼物: ";
        String giftNum = response.data.teachergains.totalRow + "";
        String giftVote = new DecimalFormat("#").format(response.data.totalQuery);

        tvGiftCountTitle.setText(hintStr);
        tvGiftCount.setText(giftVote);
        tvGiftNum.setText(giftNum);
    }

    private String rangeLabel(TimeRange range) {
        switch (range) {
            case Day:
                return "今日";
            case Week:
                return "本周";
            case Month:
                return "本月";
        }
        // Not reached for the three enum values; the compiler needs a return after the switch.
        return "";
    }

    @Override
    public void showMessage(ApiException throwable) {
        ToastUtils.show(throwable.errorMessage);
        nbRefreshLayout.setRefreshing(false);
        // A failure on page 1 only stops the spinner. A failed later page is stepped back and
        // marked failed, e.g. page 4 fails, page becomes 3, and the next scroll asks for 4 again.
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        loadGifts();
    }

    @Override
    public void onRefresh() {
        // Any refresh, whether by pull or by a new range, restarts from page 1.
        page = 1;
        loadGifts();
    }

    /**
     * The ranges selected by the popup's positions 0, 1 and 2.
     */
    public enum TimeRange {
        Day,
        Week,
        Month
    }
}
