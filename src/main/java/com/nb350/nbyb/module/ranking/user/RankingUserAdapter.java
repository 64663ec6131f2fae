/*
 * Binds each ranking entry to one row of view_ranking_user in a single-column vertical list,
 * showing nickname, a contribution count, a "No.n" rank label coloured by position, a level icon
 * and an avatar image. The constructor sets up the given RecyclerView and attaches itself, so
 * creating the adapter is enough to show it. Data arrives later through the base adapter's data
 * methods. The rank label comes from the row's layout position, not from any field of the item.
 */
package com.nb350.nbyb.module.ranking.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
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

public class RankingUserAdapter extends BaseQuickAdapter<pstbiz_list, BaseViewHolder> {

    /**
     * Starts with null data, then sets a one-column vertical GridLayoutManager and the scale-in
     * load animation before attaching itself as the RecyclerView's adapter.
     */
    RankingUserAdapter(Activity context, RecyclerView recyclerView) {
        super(R.layout.view_ranking_user, null);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
        openLoadAnimation(SCALEIN);
        recyclerView.setAdapter(this);
    }

    //等级图标
    private void setLevelBackground(ImageView imageView, int level) {
        imageView.setBackground(LevelIconUtils.getUserLevelIcon(imageView.getContext(), level));
    }

    /***
     * 排行No.
     *
     * @param tv            控件
     * @param layoutPosition postion
     */
    private void setRankNumber(TextView tv, int layoutPosition) {
        // Positions are zero-based, so 1 is added before the int is turned into a string; position
        // 0 gives "1" and the text "No.1".
        String num = layoutPosition + 1 + "";
        String rankText = "No." + num;
        String color;
        // Only ranks 1 to 3 get their own colour, for example position 2 gives "3" and #F6A83F;
        // every rank from 4 onward shares the default colour.
        switch (num) {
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
        // The typeface is read from assets again on every bind, using the application context
        // obtained through DensityUtil.
        tv.setTypeface(Typeface.createFromAsset(DensityUtil.getContext().getAssets(), "fonnts/BebasNeue-Regular.ttf"));
        tv.setText(rankText);
        tv.setTextColor(Color.parseColor(color));
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void convert(BaseViewHolder holder, pstbiz_list item) {
        TextView name = holder.getView(R.id.tvName);
        // String.valueOf turns a null nickname into the text "null" rather than throwing.
        name.setText(String.valueOf(item.nick));
        TextView contribution = holder.getView(R.id.tvInfo);
        // String.format uses the default locale, which the DefaultLocale lint suppression on this
        // method allows.
        contribution.setText(String.format("贡献%d", item.bizRanking));

        TextView tvNum = holder.getView(R.id.tvNum);
        // The label follows the row's place in the list as delivered, so list order alone decides
        // each shown rank.
        setRankNumber(tvNum, holder.getLayoutPosition());

        setLevelBackground(holder.getView(R.id.ivLevel), item.level);
        SimpleDraweeView simpleDraweeView = holder.getView(R.id.sdvImg);
        simpleDraweeView.setImageURI(item.getAvatar());
    }
}
