/*
 * Binds each gift-income record to one row of a single-column list, showing avatar, nickname, gift
 * name with count, amount gained and time. The adapter attaches itself to the RecyclerView passed
 * to its constructor, so the caller only creates it and feeds data through the base adapter's
 * setNewData and addData.
 */
package com.nb350.nbyb.module.t_mgr_earning;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.TeacherGainListBean;

/***
 * 收益-道具记录
 */
public class EarningPropAdapter extends BaseQuickAdapter<TeacherGainListBean.ListBean, BaseViewHolder> {

    /**
     * Sets a one-column vertical GridLayoutManager and registers this adapter, so the list is
     * ready to take data as soon as the constructor returns.
     */
    EarningPropAdapter(Context context, RecyclerView recyclerView) {
        super(R.layout.view_earning_prop);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherGainListBean.ListBean item) {
        SimpleDraweeView sdvAvatar = helper.getView(R.id.sdvAvatar);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvGiftNameNum = helper.getView(R.id.tvGiftNameNum);
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvTime = helper.getView(R.id.tvTime);

        String avatar = item.getAvatar();
        String nick = item.nick;
        String giftNameNum = item.name + " x " + item.num;
        // Dividing by 1000.0 always yields a decimal, e.g. addtcoin 2500 gives "+2.5 kg" and 3000
        // gives "+3.0 kg".
        String num = "+" + item.addtcoin / 1000.0 + " kg";
        String time = item.createtime;

        sdvAvatar.setImageURI(Uri.parse(avatar));
        tvName.setText(nick);
        tvGiftNameNum.setText(giftNameNum);
        tvNum.setText(num);
        tvTime.setText(time);
    }
}
