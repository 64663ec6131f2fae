/*
 * Renders each gift record as a row showing the sender's avatar and nickname, the gift name with
 * its quantity, the coin amount gained, and the record time. Its constructor also gives the
 * RecyclerView a one-column vertical layout and attaches itself, so callers only construct it.
 */
package com.nb350.nbyb.module.t_mgr_earning;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.TeacherGainListBean;

import java.text.DecimalFormat;

public class EarningGiftAdapter extends BaseQuickAdapter<TeacherGainListBean.ListBean, BaseViewHolder> {

    EarningGiftAdapter(Context context, RecyclerView rv) {
        super(R.layout.view_earning_gift);

        rv.setLayoutManager(new GridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(this);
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
        // For example, name "Rose" and num 3 give "Rose x 3".
        String giftNameNum = item.name + " x " + item.num;
        String time = item.createtime;
        // The "#" pattern prints no decimals, and DecimalFormat rounds half-even by default, so
        // 12.5 shows as "+12 金牛角" and 13.5 as "+14 金牛角".
        String num = "+" + new DecimalFormat("#").format(item.addtcoin) + " 金牛角";

        sdvAvatar.setImageURI(Uri.parse(avatar));
        tvName.setText(nick);
        tvGiftNameNum.setText(giftNameNum);
        tvNum.setText(num);
        tvTime.setText(time);
    }
}
