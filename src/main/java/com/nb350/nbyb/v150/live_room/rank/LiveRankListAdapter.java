/*
 * Fills each row of a contribution ranking with the entry's avatar, nickname, level icon,
 * contribution value and a rank label. The rank number comes from the row's layout position rather
 * than from the data, so the order the list was given is the order shown as ranks. The first three
 * positions get their own colour at a larger size. All other rows get one shared colour at a
 * smaller size.
 */
package com.nb350.nbyb.v150.live_room.rank;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.live.PstbizListBean_old;
import com.nb350.nbyb.util.LevelIconUtils;

public class LiveRankListAdapter extends BaseQuickAdapter<PstbizListBean_old, BaseViewHolder> {

    public LiveRankListAdapter() {
        // Starts with no data; rows appear once the fragment calls setNewData.
        super(R.layout.item_video_rank_content, null);
    }

    private void fillRankItem(BaseViewHolder helper, PstbizListBean_old item) {
        SimpleDraweeView iv_avatar = (SimpleDraweeView) helper.getView(R.id.iv_avatar);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        TextView tv_rank_no = (TextView) helper.getView(R.id.tv_rank_no);
        ImageView iv_level = (ImageView) helper.getView(R.id.level);
        TextView tv_contribute = (TextView) helper.getView(R.id.tv_contribute);

        tv_name.setText(item.nick);
        iv_avatar.setImageURI(Uri.parse(item.getAvatar()));
        Drawable drawable = LevelIconUtils.getUserLevelIcon(iv_level.getContext(), item.level);
        // Setting null when there is no icon for the level clears any icon left by a recycled row.
        if (drawable != null) {
            iv_level.setImageDrawable(drawable);
        } else {
            iv_level.setImageDrawable(null);
        }
        tv_contribute.setText("贡献 " + item.bizRanking);
        // Positions are zero-based, so position 0 shows "No.1" and position 10 shows "No.11".
        int no = helper.getLayoutPosition();
        tv_rank_no.setText("No." + (no + 1));
        // Each branch sets both colour and size because row views are recycled. Without the
        // default branch, a row reused from the top three would keep the large size and colour.
        switch (no) {
            case 0:
                tv_rank_no.setTextColor(Color.parseColor("#FFCE3F"));
                tv_rank_no.setTextSize(20);
                break;
            case 1:
                tv_rank_no.setTextColor(Color.parseColor("#C8CED0"));
                tv_rank_no.setTextSize(20);
                break;
            case 2:
                tv_rank_no.setTextColor(Color.parseColor("#EEA078"));
                tv_rank_no.setTextSize(20);
                break;
            default:
                tv_rank_no.setTextColor(Color.parseColor("#333333"));
                tv_rank_no.setTextSize(16);
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PstbizListBean_old item) {
        //填充榜单
        fillRankItem(helper, item);
    }
}
