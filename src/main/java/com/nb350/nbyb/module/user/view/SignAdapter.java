/*
 * Fills a seven-day sign-in strip: three earlier days, today, and three days ahead. setSignData
 * takes exactly four server items ending with today, relabels them and appends three unsigned
 * future days. fillDefaultList builds the same seven slots with nothing signed. convert shows each
 * period as text and marks the icon selected for status 1.
 */
package com.nb350.nbyb.module.user.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.user_signList.ListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 签到列表的适配器
 */
public class SignAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    SignAdapter() {
        super(R.layout.user2_sign_list_item);//列表项布局
    }

    //日期字符串  yyyyMMdd格式    ->   MM.dd格式
    private String formatDate(String date) {
        try {
            // Parses with the default locale; any failure, including a null or badly formed
            // string, makes the method return null.
            long time = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(date).getTime();
            return new SimpleDateFormat("MM.dd", Locale.getDefault()).format(time);
        } catch (Exception e) {
        }
        return null;
    }

    // day天之后的时间  MM.dd格式
    private String getDateLabel(int days) {
        Date today = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(today);
        // Calendar.add rolls across month and year ends, so a days value of 3 near a month's end
        // gives a date in the next month, and negative values go back in time.
        calendar.add(Calendar.DATE, days);
        Date date = calendar.getTime();
        return new SimpleDateFormat("MM.dd", Locale.getDefault()).format(date);
    }

    // 扩展BaseQuickAdapter需要重写的方法
    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        //设置列表显示UI
        ImageView iv_icon = helper.getView(R.id.iv_icon);//图标
        TextView tv_time = helper.getView(R.id.tv_time);//时间标签

        // Only status 1 selects the icon; the padding items use status 2 and stay unselected.
        iv_icon.setSelected(item.getStatus() == 1);
        tv_time.setText(String.valueOf(item.getPeriod()));
    }

    // 设置签到数据
    void setSignData(List<ListBean> data) {
        List<ListBean> list = data == null ? new ArrayList<>() : data;
        // 列表要显示7个项，传入的数据必须恰好是截至今天的4个项
        int count = list.size();
        // With any other count, including null data, nothing is set and the current list stays on
        // screen. For a count of 4, the list becomes 4 + 3 = 7 items.
        if (count != 4) {
            return;
        }
        //格式化 yyyyMMdd ->  MM.dd
        for (int i = 0; i < count - 1; i++) {
            ListBean item = list.get(i);
            item.setPeriod(formatDate(item.getPeriod()));
        }
        //列表的最后一个表示当前时间，显示 今天
        ListBean today = list.get(count - 1);
        today.setPeriod("今天");

        ListBean tomorrow = new ListBean();
        tomorrow.setPeriod("明天");
        tomorrow.setStatus(2);
        // The caller's list is changed in place and then handed to the adapter as its data.
        list.add(tomorrow);

        ListBean dayPlus2 = new ListBean();
        dayPlus2.setPeriod(getDateLabel(2));
        dayPlus2.setStatus(2);
        list.add(dayPlus2);

        ListBean dayPlus3 = new ListBean();
        dayPlus3.setPeriod(getDateLabel(3));
        dayPlus3.setStatus(2);
        list.add(dayPlus3);

        super.setNewData(list);
    }

    // 填充默认的未签到列表
    void fillDefaultList() {
        // Both past and future labels here come from the device clock via getDateLabel.
        List<ListBean> list = new ArrayList<>();

        ListBean dayMinus3 = new ListBean();
        dayMinus3.setPeriod(getDateLabel(-3));
        dayMinus3.setStatus(2);
        list.add(dayMinus3);

        ListBean dayMinus2 = new ListBean();
        dayMinus2.setPeriod(getDateLabel(-2));
        dayMinus2.setStatus(2);
        list.add(dayMinus2);

        ListBean dayMinus1 = new ListBean();
        dayMinus1.setPeriod(getDateLabel(-1));
        dayMinus1.setStatus(2);
        list.add(dayMinus1);

        ListBean today = new ListBean();
        today.setPeriod("今天");
        today.setStatus(2);
        list.add(today);

        ListBean tomorrow = new ListBean();
        tomorrow.setPeriod("明天");
        tomorrow.setStatus(2);
        list.add(tomorrow);

        ListBean dayPlus2 = new ListBean();
        dayPlus2.setPeriod(getDateLabel(2));
        dayPlus2.setStatus(2);
        list.add(dayPlus2);

        ListBean dayPlus3 = new ListBean();
        dayPlus3.setPeriod(getDateLabel(3));
        dayPlus3.setStatus(2);
        list.add(dayPlus3);

        super.setNewData(list);
    }
}
