/*
 * Binds one gift record per row, copying the gift name, nickname, a count shown as "x N" and the
 * creation time straight from the item.
 */
package com.nb350.nbyb.module.asset;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.UsercostListBean;

public class GiftRecordListAdapter extends BaseQuickAdapter<UsercostListBean.ListBean, BaseViewHolder> {

    public GiftRecordListAdapter() {
        // Starts empty; the activity supplies pages through setNewData and addData.
        super(R.layout.item_consume_record, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UsercostListBean.ListBean item) {
        TextView tvGiftName = helper.getView(R.id.tv_giftName);
        TextView tvNickname = helper.getView(R.id.tv_nickname);
        TextView tvGiftCount = helper.getView(R.id.tv_giftCount);
        TextView tvTime = helper.getView(R.id.tv_time);

        String time = item.createtime;
        String nickname = item.nick;
        String giftName = item.name;
        // For num 3 this gives "x 3".
        String giftCount = "x " + item.num;


        tvNickname.setText(nickname);
        tvGiftName.setText(giftName);
        tvGiftCount.setText(giftCount);
        tvTime.setText(time);
    }

}
