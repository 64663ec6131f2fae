/*
 * Drives a five-column grid of quick entries (message, activity, task, recharge, homepage) on the
 * user page. The constructor fills the fixed item list, registers itself as the item click
 * listener and attaches itself to the given RecyclerView. setLoginInfo stores the login state that
 * onItemClick reads to either open the target screen or start login. updateUnreadCount toggles the
 * red dot on the message entry.
 */
package com.nb350.nbyb.module.user.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.message.NewMessageActivity;
import com.nb350.nbyb.module.recharge.RechargeActivity;
import com.nb350.nbyb.module.task.TaskActivity;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;
import com.nb350.nbyb.v150.user_homepage.UserHomePageActivity;
import com.nb350.nbyb.v160.news.NewsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷入口列表适配器
 */
public class QuickEntryAdapter extends BaseQuickAdapter<QuickEntryItem, BaseViewHolder> implements
        BaseQuickAdapter.OnItemClickListener {

    private final Activity activity;
    /**
     * isTeacher and userId are read only while loggedIn is true, and a logout leaves their last
     * values in place.
     */
    private boolean loggedIn;//用户是否登录
    private boolean isTeacher;//当前用户是否为老师
    private int userId;//当前用户的userId

    QuickEntryAdapter(Activity activity, RecyclerView recyclerView) {
        super(R.layout.user2_view_quickentry_item);//列表项的布局
        this.activity = activity;

        setNewData(createItems());//创建列表数据
        setOnItemClickListener(this);//点击事件监听

        // Five columns with five items gives a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 5, RecyclerView
                .VERTICAL, false));
        recyclerView.setAdapter(this);
    }

    //创建列表数据
    private List<QuickEntryItem> createItems() {
        // The order items are added here is the order they appear on screen.
        List<QuickEntryItem> items = new ArrayList<>();

        QuickEntryItem messageItem = new QuickEntryItem("消息", R.drawable.user2_message, QuickEntryType.MESSAGE,
                false);
        items.add(messageItem);

        QuickEntryItem activityItem = new QuickEntryItem("活动", R.drawable.user2_actvity, QuickEntryType.ACTIVITY,
                false);
        items.add(activityItem);

        QuickEntryItem taskItem = new QuickEntryItem("任务", R.drawable.user2_task, QuickEntryType.TASK, false);
        items.add(taskItem);

        QuickEntryItem rechargeItem = new QuickEntryItem("充值", R.drawable.user2_recharge, QuickEntryType.RECHARGE,
                false);
        items.add(rechargeItem);

        QuickEntryItem homepageItem = new QuickEntryItem("主页", R.drawable.user2_homepage, QuickEntryType.HOMEPAGE,
                false);
        items.add(homepageItem);
        return items;
    }

    //只有用户登录后才能完成的操作
    private void startActivityIfLoggedIn(Class clazz) {
        if (!loggedIn) {
            LoginHelper.start(activity);
        } else {
            activity.startActivity(new Intent(activity, clazz));
        }
    }

    /*
     * 扩展BaseQuickAdapter需要重写的方法
     * 设置列表项的UI
     */
    @Override
    protected void convert(BaseViewHolder helper, QuickEntryItem item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);//列表项图标
        View v_redDot = helper.getView(R.id.v_redDot);//红色圆点
        TextView tv_txt = helper.getView(R.id.tv_txt);//列表项文字

        // item.count is used as the drawable resource id for the icon.
        iv_icon.setImageResource(item.count);
        tv_txt.setText(String.valueOf(item.title));
        // GONE rather than INVISIBLE, so the dot takes no space when hidden.
        v_redDot.setVisibility(item.showBadge ? View.VISIBLE : View.GONE);
    }

    /**
     * 用户登录状态改变
     *
     * @param loginBean 登录信息
     */
    public void setLoginInfo(LoginBean loginBean) {
        // null-未登录
        // LoginBean-已登录
        this.loggedIn = loginBean != null;
        if (loginBean != null) {
            // isTeacher is set when the role list contains "3", and it decides which homepage
            // opens.
            this.isTeacher = loginBean.userinfo.roles.contains("3");
            try {
                // If the id is not a valid integer, the exception is ignored and userId keeps its
                // previous value, which is zero if it was never set.
                this.userId = Integer.parseInt(loginBean.userinfo.id);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 更新消息红点状态
     *
     * @param unreadCount 未读消息数量
     */
    public void updateUnreadCount(int unreadCount) {
        List<QuickEntryItem> data = getData();
        int count = data.size();
        // Every MESSAGE item gets the same badge state: an unreadCount of 3 shows it, while 0 or a
        // negative count hides it.
        for (int i = 0; i < count; i++) {
            QuickEntryItem item = data.get(i);
            if (item.type == QuickEntryType.MESSAGE) {
                item.showBadge = unreadCount > 0;
            }
        }
        // Items are changed in place, so the whole list is redrawn to show the new badge.
        notifyDataSetChanged();
    }

	/*
     * OnItemClickListener需要重写的方法
	 * 设置列表项的点击事件
	 */

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        QuickEntryItem item = getData().get(position);
        switch (item.type) {
            case MESSAGE://消息-需要登录完成
                startActivityIfLoggedIn(NewMessageActivity.class);
                break;
            case TASK://任务-需要登录完成
                startActivityIfLoggedIn(TaskActivity.class);
                break;
            case ACTIVITY://活动-需要登录完成
                startActivityIfLoggedIn(NewsActivity.class);
                break;
            case RECHARGE://充值-需要登录完成
                startActivityIfLoggedIn(RechargeActivity.class);
                break;
            case HOMEPAGE://主页-需要登录完成
                // Homepage is routed by role: a logged-in teacher goes to the teacher page and any
                // other logged-in user goes to the user page, both with the stored userId.
                if (!loggedIn) {
                    LoginHelper.start(activity);
                } else {
                    if (isTeacher) {
                        //老师
                        TeacherHomePageActivity.start(activity, userId);
                    } else {
                        //学生
                        UserHomePageActivity.start(activity, userId);
                    }
                }
                break;
            default:
                break;
        }
    }
}
