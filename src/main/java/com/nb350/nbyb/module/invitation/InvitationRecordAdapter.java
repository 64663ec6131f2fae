/*
 * Renders each invitation record as a row with a running number, nickname, desensitized phone and
 * a creation time split over two lines. The row number is derived from the row's position in the
 * list.
 */
package com.nb350.nbyb.module.invitation;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.InviteListBean;
import com.nb350.nbyb.util.PhoneUtils;

class InvitationRecordAdapter extends BaseQuickAdapter<InviteListBean.ListBean, BaseViewHolder> {

    public InvitationRecordAdapter() {
        super(R.layout.cell_invitation_record, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteListBean.ListBean dataBean) {
        TextView tvNum = holder.getView(R.id.tvNum);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvPhone = holder.getView(R.id.tvPhone);
        TextView tvTime = holder.getView(R.id.tvTime);
        String name = dataBean.nick;
        String phone = dataBean.loginname;
        String createtime = dataBean.createtime;
        //创建时间：前10个字符与其余部分分两行显示，否则为空
        if (createtime != null && createtime.length() > 10) {
            createtime = createtime.substring(0, 10) + "\n" + createtime.substring(10, createtime.length());
        } else {
            createtime = "";
        }
        //手机号
        if (phone != null) {
            phone = PhoneUtils.desensitize(phone);
        } else {
            phone = "";
        }
        //绑定数据
        int rank = holder.getLayoutPosition() + 1;
        tvNum.setText(rank + "");
        tvName.setText(name);
        tvPhone.setText(phone);
        tvTime.setText(createtime);

    }
}
