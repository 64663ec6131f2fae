/*
 * Menu panel whose entries each launch a management screen from the hosting Activity: courses,
 * earnings, contribution, forecast, live settings and group management. The course entry starts
 * hidden and is shown only after setMediaGrant receives a grant whose cflag equals 1.
 */
package com.nb350.nbyb.im.teacher.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.cmty_mediaGrant;
import com.nb350.nbyb.im.group.entry.GroupEntryActivity;
import com.nb350.nbyb.module.t_mgr_contribution.ContributionActivity;
import com.nb350.nbyb.module.t_mgr_course.TCourseListActivity;
import com.nb350.nbyb.module.t_mgr_earning.EarningActivity;
import com.nb350.nbyb.module.t_mgr_forecast.LiveForecastActivity;
import com.nb350.nbyb.module.t_mgr_setting.LiveSettingActivity;

/**
 * 主播中心的课表/数据/设置/管理列表
 */
public class TMgrListView extends RelativeLayout {

    @BindView(R.id.ll_courseList)
    LinearLayout llCourseList;

    /**
     * Taken from the constructor's context by a cast, so that context must be an Activity.
     */
    private Activity activity;

    public TMgrListView(Context context) {
        this(context, null);
    }

    public TMgrListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMgrListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (Activity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_t_mgr_list, this, true);
        ButterKnife.bind(view);

        // Must follow ButterKnife.bind, since llCourseList is null until binding fills it.
        setCourseListVisible(false);
    }

    public void setCourseListVisible(boolean visible) {
        llCourseList.setVisibility(visible ? VISIBLE : GONE);
    }

    @OnClick({R.id.ll_courseList, R.id.ll_giftDetail, R.id.ll_rank, R.id.ll_forecast, R.id.ll_setting, R.id.ll_imMgr})
    public void onViewClicked(View view) {
        // Each case starts a separate screen on top of the host; the course case fires only while
        // its entry is visible.
        switch (view.getId()) {
            case R.id.ll_courseList:
                // 课表
                activity.startActivity(new Intent(activity, TCourseListActivity.class));
                break;
            case R.id.ll_giftDetail:
                // 收益
                activity.startActivity(new Intent(activity, EarningActivity.class));
                break;
            case R.id.ll_rank:
                // 贡献值
                activity.startActivity(new Intent(activity, ContributionActivity.class));
                break;
            case R.id.ll_forecast:
                // 节目预告
                activity.startActivity(new Intent(activity, LiveForecastActivity.class));
                break;
            case R.id.ll_setting:
                // 直播设置
                activity.startActivity(new Intent(activity, LiveSettingActivity.class));
                break;
            case R.id.ll_imMgr:
                // 群管理
                GroupEntryActivity.launch(activity);
                break;
        }
    }

    public void setMediaGrant(cmty_mediaGrant bean) {
        // A null grant leaves the current visibility unchanged; any cflag other than 1 hides the
        // course entry again.
        if (bean == null) {
            return;
        }
        setCourseListVisible(bean.getCflag() == 1);
    }

}
