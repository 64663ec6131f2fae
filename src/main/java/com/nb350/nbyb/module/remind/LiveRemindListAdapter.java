/*
 * A single-layout adapter for the reminder list. toRemindItems wraps beans in RemindItem and
 * copies enabled from allRemindEnabled. convert fills each row's avatar, nick, room number, tag
 * and switch. setAllRemindEnabled updates the flag for existing and future rows and redraws the
 * list. Switch toggles go to the registered OnRemindSwitchListener with the row's position and
 * item.
 */
package com.nb350.nbyb.module.remind;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.attention_attentionList;
import com.nb350.nbyb.widget.IOSSwitchView;

import java.util.ArrayList;
import java.util.List;

public class LiveRemindListAdapter extends BaseQuickAdapter<RemindItem, BaseViewHolder> {

    /**
     * 所有主播头的提醒设置总开关
     */
    private boolean allRemindEnabled;

    private OnRemindSwitchListener switchListener;

    public LiveRemindListAdapter() {
        super(R.layout.item_live_remind);
    }

    @Override
    protected void convert(BaseViewHolder holder, RemindItem appointment) {
        attention_attentionList.ListBean anchor = appointment.attention;

        SimpleDraweeView sdvImage = holder.getView(R.id.sdv_image);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvTag = holder.getView(R.id.tv_lecture_tag);

        IOSSwitchView iosSwitchView = holder.getView(R.id.iosSwitchView);

        sdvImage.setImageURI(Uri.parse(anchor.getAvatar()));
        tvTitle.setText(anchor.nick);
        String finalText = "";
        finalText += anchor.roomnum;
        tvTime.setText(String.valueOf(finalText));
        if (anchor.aname != null) {
            tvTag.setVisibility(View.VISIBLE);
            String tvTagText = "";
            tvTagText += anchor.aname;
            tvTag.setText(String.valueOf(tvTagText));
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so rows without a tag keep the
            // same layout.
            tvTag.setVisibility(View.INVISIBLE);
        }

        // A disabled switch cannot be toggled and is tinted with colorDisabled instead of
        // colorPrimary.
        if (appointment.enabled) {// 是否可按开关
            iosSwitchView.setEnabled(true);
            iosSwitchView.setTintColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            iosSwitchView.setEnabled(false);
            iosSwitchView.setTintColor(ContextCompat.getColor(mContext, R.color.colorDisabled));
        }

        iosSwitchView.setOn("1".equals(anchor.remindflag)); // 1-预约提醒，2-取消预约提醒（选中为1）
        // The listener is replaced on every bind. This makes it report the item now bound to this
        // recycled holder, not an earlier one.
        iosSwitchView.setOnSwitchStateChangeListener(new IOSSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean openUp) {
                if (switchListener != null) {
                    // The layout position is read when the toggle happens, not when the row was
                    // bound.
                    switchListener.onSwitchChanged(openUp, holder.getLayoutPosition(), appointment);
                }
            }
        });

    }

    public List<RemindItem> toRemindItems(List<attention_attentionList.ListBean> list) {
        // A null list is treated as empty, so the result is an empty list.
        if (list == null) list = new ArrayList<>();

        List<RemindItem> remindList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            RemindItem item = new RemindItem();
            item.attention = list.get(i);
            item.enabled = allRemindEnabled;
            remindList.add(item);
        }
        return remindList;
    }

    public void setOnSwitchListener(OnRemindSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    /**
     * 更改所有主播的提醒项目是否可用，
     *
     * @param enabled 表示是否可交互
     */
    public void setAllRemindEnabled(boolean enabled) {
        allRemindEnabled = enabled;
        // Stored items are changed in place, then the whole list is redrawn because every row may
        // change.
        for (RemindItem item : getData()) {
            item.enabled = enabled;
        }

        notifyDataSetChanged();
    }

    public interface OnRemindSwitchListener {
        void onSwitchChanged(boolean openUp, int layoutPosition, RemindItem item);
    }
}
