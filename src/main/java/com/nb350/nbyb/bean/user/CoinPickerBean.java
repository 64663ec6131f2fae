/*
 * Builds month choices for a picker: getLatestMonth produces "yyyy-MM" strings counting back from
 * the current month, getLatestCoinPickerBean wraps each string in a new instance, and
 * getPickerViewText supplies the text the picker shows.
 */
package com.nb350.nbyb.bean.user;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择时间
 */
public class CoinPickerBean implements IPickerViewData {

    private String time;

    /**
     * Can be called on any instance and does not touch this instance's time; returns an empty list
     * when monthCount is zero or negative.
     */
    public List<CoinPickerBean> getLatestCoinPickerBean(int monthCount) {
        List<String> latestMonth = getLatestMonth(monthCount);
        List<CoinPickerBean> coinPickerBeanList = new ArrayList<>();
        for (String time : latestMonth) {
            CoinPickerBean coinPickerBean = new CoinPickerBean();
            coinPickerBean.setTime(time);
            coinPickerBeanList.add(coinPickerBean);
        }
        return coinPickerBeanList;
    }

    /**
     * 最近monthCount个月
     *
     * @param monthCount 个数
     * @return 格式化的月份
     */
    public List<String> getLatestMonth(int monthCount) {
        List<String> dateList = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        // 固定为每月1号，避免月末日期在切换月份时溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Steps one month ahead because the loop decrements before formatting, so the first entry
        // is the current month; for monthCount 3 in month M the result is M, M-1, M-2.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);

        for (int i = 0; i < monthCount; i++) {
            // Calendar is lenient by default, so setting the month below index 0 rolls back into
            // December of the prior year.
            calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
            String format = simpleDateFormat.format(calendar.getTime());
            dateList.add(format);
        }
        return dateList;
    }

    @Override
    public String getPickerViewText() {
        return this.getTime();
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
