/*
 * Renders one leaderboard row per InviteRankingBean.ListBean: nickname, masked login name, invite
 * count and a rank number. The rank comes from the row's position, not from the data. The top
 * three ranks get their own badge backgrounds and text colors. The row whose uid matches myUid is
 * tinted a highlight color. myUid is set by the activity through setMyUid before first-page data
 * is bound.
 */
package com.nb350.nbyb.module.invitation;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.InviteRankingBean;
import com.nb350.nbyb.util.PhoneUtils;

class InvitationRankAdapter extends BaseQuickAdapter<InviteRankingBean.ListBean, BaseViewHolder> {

    public InvitationRankAdapter() {
        // Starts with no data. Rows arrive later through setNewData and addData.
        super(R.layout.cell_invitation_rank, null);
    }

    /**
     * Stays null until setMyUid sees a non-null uid. Until then no row is highlighted, because
     * equals with null is false.
     */
    private String myUid;

    @Override
    protected void convert(BaseViewHolder holder, InviteRankingBean.ListBean dataBean) {
        TextView tvNick = holder.getView(R.id.tvNick);
        TextView tvPhone = holder.getView(R.id.tvPhone);
        TextView tvInviteNum = holder.getView(R.id.tvInviteNum);
        TextView tvRankNum = holder.getView(R.id.tvRankNum);
        //排名
        int rank = holder.getLayoutPosition() + 1;
        //昵称
        String nick = dataBean.nick;
        nick = nick == null ? "" : nick;
        //手机号
        String phone = dataBean.loginname;
        phone = phone == null ? "" : phone;
        //被邀请人数
        int invitetotal = dataBean.invitetotal;
        //uid
        String uid = dataBean.uid;
        uid = uid == null ? "" : uid;
        //绑定数据
        tvNick.setText(nick);
        if (PhoneUtils.isPhone(phone)) {
            tvPhone.setText(PhoneUtils.desensitize(phone));
        }else {
            tvPhone.setText(PhoneUtils.maskAccount(phone));
        }
        tvInviteNum.setText(String.valueOf(invitetotal));
        tvRankNum.setText(String.valueOf(rank));
        // Every branch sets both text color and background, including the default that clears it.
        // A recycled holder that last showed rank 1 therefore loses its badge when reused for rank
        // 7.
        switch (rank) {
            case 1:
                tvRankNum.setTextColor(Color.parseColor("#96710F"));
                tvRankNum.setBackgroundResource(R.drawable.invitation_list_no1);
                break;
            case 2:
                tvRankNum.setTextColor(Color.parseColor("#808080"));
                tvRankNum.setBackgroundResource(R.drawable.invitation_list_no2);
                break;
            case 3:
                tvRankNum.setTextColor(Color.parseColor("#87470D"));
                tvRankNum.setBackgroundResource(R.drawable.invitation_list_no3);
                break;
            default:
                tvRankNum.setTextColor(Color.parseColor("#333333"));
                tvRankNum.setBackground(null);
                break;
        }
        // Null uids became "" above, so a row without a uid never matches a real myUid. The else
        // branch resets colors for recycled holders.
        if (uid.equals(myUid)) {
            tvNick.setTextColor(Color.parseColor("#F44336"));
            tvPhone.setTextColor(Color.parseColor("#F44336"));
            tvInviteNum.setTextColor(Color.parseColor("#F44336"));
        } else {
            tvNick.setTextColor(Color.parseColor("#333333"));
            tvPhone.setTextColor(Color.parseColor("#333333"));
            tvInviteNum.setTextColor(Color.parseColor("#333333"));
        }

    }

    /**
     * A null rank or null uid leaves the previous myUid in place instead of clearing it.
     */
    public void setMyUid(InviteRankingBean.myrankBean myrank){
        if (myrank != null) {
            String myid = myrank.uid;
            if (myid != null) {
                myUid = myid;
            }
        }
    }
}
