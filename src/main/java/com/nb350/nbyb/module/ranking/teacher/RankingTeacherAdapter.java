/*
 * Shows the teacher ranking list: each row has an avatar, nick, category tag, level icon, and a
 * colored "No.n" rank taken from the row's layout position. The constructor attaches the adapter
 * to the given RecyclerView and wires row clicks to open the clicked item's teacher page. Data
 * arrives later through setNewData, called by RankingTeacherFragment.
 */
package com.nb350.nbyb.module.ranking.teacher;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.LevelIconUtils;
import com.nb350.nbyb.module.ranking.RankingActivity;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;

public class RankingTeacherAdapter extends BaseQuickAdapter<pstbiz_list, BaseViewHolder> {


    /**
     * Sets itself up on the RecyclerView passed in, so the caller only keeps the reference; one
     * column in a vertical grid makes a plain list.
     */
    RankingTeacherAdapter(RankingActivity activity, RecyclerView recyclerView) {
        super(R.layout.view_ranking_teacher, null);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        this.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(this);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up in the current data by the clicked position, so it reflects
                // the latest setNewData.
                pstbiz_list pstbiz_list = getData().get(position);
                //老师主页
                TeacherHomePageActivity.start(activity, pstbiz_list.bizInt);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, pstbiz_list item) {
        SimpleDraweeView sdvImg = helper.getView(R.id.sdvImg);
        sdvImg.setImageURI(item.getAvatar());
        // A null nick shows empty text.
        helper.<TextView>getView(R.id.tvName).setText(item.nick == null ? "" : item.nick);
        // Parent and type names are joined with no separator, e.g. "A" and "B" give "AB"; a null
        // field prints as "null".
        helper.<TextView>getView(R.id.tvTag).setText(String.format("%s%s", item.bizParentName, item.bizTypeName));
        /* 名字后添加用户组等级图片 */
        ImageView ivLevel = helper.getView(R.id.ivLevel);
        setLevelIcon(ivLevel, item.level);
        //排名
        TextView tvNum = helper.getView(R.id.tvNum);
        // The rank comes from the row's position, so the list must already be in ranking order.
        setRankNumber(tvNum, helper.getLayoutPosition());
    }

    /**
     * 设置用户等级/组背景
     *
     * @param ivLevel 设置背景的view
     * @param level   用户等级/用户组
     */
    private void setLevelIcon(ImageView ivLevel, int level) {
        ivLevel.setBackground(LevelIconUtils.getTeacherLevelIcon(ivLevel.getContext(), level));
    }

    /**
     * 设置老师排名
     *
     * @param tvRank   显示排名的textview
     * @param position 排名，从0开始
     */
    private void setRankNumber(TextView tvRank, int position) {
        // Position is zero-based, so 0 gives "1" and the label "No.1".
        String positionStr = String.valueOf(position + 1);
        String rankStr = "No." + positionStr;
        /* 设置字体颜色 */
        String color = null;
        // Ranks 1, 2 and 3 each get their own color; every rank from 4 down shares the default.
        switch (positionStr) {
            case "1":
                color = "#F44336";
                break;
            case "2":
                color = "#F76544";
                break;
            case "3":
                color = "#F6A83F";
                break;
            default:
                color = "#D8BDA4";
                break;
        }

        // The font is loaded from assets again on every bind, using the application context.
        Typeface typeface = Typeface.createFromAsset(DensityUtil.getAppContext().getAssets(), "fonnts/BebasNeue-Regular.ttf");
        tvRank.setTypeface(typeface);
        tvRank.setText(rankStr);
        tvRank.setTextColor(Color.parseColor(color));
    }
}
