/*
 * Renders each task row of the list: image, task name, prize name, progress and a status button.
 * The button's text, colour and background come from the status code. convert runs for each bound
 * row, filling the views and registering tvStatus as a child-click view. Taps on that view reach
 * the activity's OnItemChildClickListener rather than being handled here.
 */
package com.nb350.nbyb.module.task;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.TaskListBean;

public class TaskListAdapter extends BaseQuickAdapter<TaskListBean.ListBean, BaseViewHolder> {

    public TaskListAdapter() {
        // The adapter starts with no data, and the list arrives later through setNewData.
        super(R.layout.view_task, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskListBean.ListBean item) {
        bindItem(helper, item);
        addClickListeners(helper, item);
    }

    /**
     * 绑定渲染 item
     */
    private void bindItem(BaseViewHolder helper, TaskListBean.ListBean item) {
        SimpleDraweeView sdvImg = helper.getView(R.id.sdvImg);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvSubTitle = helper.getView(R.id.tvSubTitle);
        TextView tvTxt = helper.getView(R.id.tvTxt);
        TextView tvStatus = helper.getView(R.id.tvStatus);

        sdvImg.setImageURI(item.getAdimg());
        tvTitle.setText(item.taskname);
        tvSubTitle.setText(item.prizename);
        // Progress is shown as done over total; for example, tasknum 2 and tasktotal 5 show as
        // "2/5".
        tvTxt.setText(item.tasknum + "/" + item.tasktotal);

        // Status "1" gives a red claim button with white text, and "2" gives the normal background
        // with grey "未完成" text. "3" keeps the gray background with white "已领取" text, while any
        // other code leaves the gray background with empty black text.
        String status = item.status;
        String textColor = "#FFFFFF"; // 按钮文字颜色 默认 白色
        int background = R.drawable.task_status_bg_gray;
        String text;

        switch (status) {
            case "1":
                background = R.drawable.task_status_bg_red;
                text = "领取";
                break;
            case "2":
                background = R.drawable.task_status_bg_normal;
                text = "未完成";
                textColor = "#C8C8C8";
                break;
            case "3":
                text = "已领取";
                break;
            default:
                textColor = "#000000";
                text = "";
                break;
        }

        tvStatus.setBackgroundResource(background);
        tvStatus.setTextColor(Color.parseColor(textColor));
        tvStatus.setText(text);
    }

    /**
     * 添加点击事件
     */
    private void addClickListeners(BaseViewHolder helper, TaskListBean.ListBean item) {
        // Registering the id only marks tvStatus as clickable, and the click is handled by the
        // listener that TaskActivity sets on the adapter.
        helper.addOnClickListener(R.id.tvStatus);
    }


}
