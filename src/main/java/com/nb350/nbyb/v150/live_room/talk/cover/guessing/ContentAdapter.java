/*
 * RecyclerView adapter for the guess list. Each row shows a 1-based number, a title, a status, and
 * two options with their staked coins, a share bar and odds or a result. setData replaces the
 * whole list and redraws. onCreateViewHolder inflates view_guess_content_list, and ListHolder.bind
 * fills the row from items at that position. Taps on an option row or button go through
 * onViewClicked to the GuessCallback set with setCallback, and only rows with status 1 are
 * tappable.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.guessing;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.live.GuessInfoBean;
import com.nb350.nbyb.util.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe 竞猜列表
 */

public class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setData copies entries into it, so later changes to the caller's
     * list are not shown until setData is called again.
     */
    private List<GuessInfoBean> items    = new ArrayList<>();
    private GuessCallback       callback;

    public void setData(List<GuessInfoBean> list) {
        // Clear then addAll empties the list before copying; a null argument makes addAll throw a
        // NullPointerException.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setCallback(GuessCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder ignores viewType and only ever creates
        // ListHolder.
        ListHolder holder = (ListHolder) viewHolder;
        holder.bind(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.view_guess_content_list, viewGroup, false);
        return new ListHolder(view);
    }

    public class ListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvNum)
        TextView       tvNum;
        @BindView(R.id.tvTitle)
        TextView       tvTitle;
        @BindView(R.id.tvState)
        TextView       tvState;
        @BindView(R.id.tvPostiveName)
        TextView       tvPostiveName;
        @BindView(R.id.pbPostive)
        ProgressBar    pbPostive;
        @BindView(R.id.tvPostiveNum)
        TextView       tvPostiveNum;
        @BindView(R.id.rlPostive)
        RelativeLayout rlPostive;
        @BindView(R.id.tvNegativeName)
        TextView       tvNegativeName;
        @BindView(R.id.pbNegative)
        ProgressBar    pbNegative;
        @BindView(R.id.tvNegativeNum)
        TextView       tvNegativeNum;
        @BindView(R.id.rlNegative)
        RelativeLayout rlNegative;
        @BindView(R.id.ivPostiveImg)
        ImageView      ivPostiveImg;
        @BindView(R.id.tvPostiveBtn)
        TextView       tvPostiveBtn;
        @BindView(R.id.ivNegativeImg)
        ImageView      ivNegativeImg;
        @BindView(R.id.tvNegativeBtn)
        TextView       tvNegativeBtn;

        /**
         * The bars' layout drawables are saved at construction so that an enabled row can restore
         * them after an earlier disabled bind swapped in dark ones.
         */
        private final Drawable pbPostiveDefault;
        private final Drawable pbNegativeDefault;

        public ListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            pbPostiveDefault = pbPostive.getProgressDrawable();
            pbNegativeDefault = pbNegative.getProgressDrawable();
        }

        public void bind(int position) {
            final GuessInfoBean guessInfo = items.get(position);

            // Only status 1 turns this on. It decides the row's clickability and which bar
            // drawables it uses.
            boolean enabled = false;
            // The shown number is 1-based: position 0 displays "1".
            String mTvNum = (position + 1) + "";
            String mTvTitle = guessInfo.title;
            String mTvState = "";
            String mTvPostiveName = "";
            int mPbPostive = 0;
            String mTvPostiveNum = "";
            String mTvNegativeName = "";
            int mPbNegative = 0;
            String mTvNegativeNum = "";
            String mTvPostiveBtn = "";
            String mTvNegativeBtn = "";

            // Status 1 to 4 map to in progress, closed, ended and void; any other value shows an
            // empty status and leaves the row disabled.
            switch (guessInfo.status) {
                case 1:
                    mTvState = "进行中";
                    enabled = true;
                    break;
                case 2:
                    mTvState = "已封盘";
                    break;
                case 3:
                    mTvState = "已结束";
                    break;
                case 4:
                    mTvState = "已流盘";
                    break;
                default:
                    mTvState = "";
                    break;
            }

            // Both badges are hidden first because holders are recycled; only a resultFlag of 2
            // below shows one again.
            ivPostiveImg.setVisibility(View.GONE);
            ivNegativeImg.setVisibility(View.GONE);
            // Option fields are filled only when there are exactly two options. Otherwise names,
            // numbers and button texts stay empty and both bars stay at 0.
            if (guessInfo.guessOptions != null && 2 == guessInfo.guessOptions.size()) {
                GuessInfoBean.GuessOptions options;
                options = guessInfo.guessOptions.get(0);
                mTvPostiveName = options.content;
                mTvPostiveNum = options.bettotalcoin + "";
                try {
                    // The bar is this option's percent of the total stake, truncated by the int
                    // cast: 30 of 120 coins gives 0.25 × 100 = 25. Any exception here leaves the
                    // bar at 0.
                    mPbPostive = (int) (((double) options.bettotalcoin / (double) guessInfo.totalcoin) * 100);
                } catch (Exception e) {
                }
                // The text colours depend on resultFlag. Loss and void use grey. An unsettled
                // option shows red odds, or grey once the guess is closed (status 2). A win shows
                // red plus the badge. Any other flag leaves the button text empty and keeps the
                // previous colour.
                switch (options.resultFlag) {
                    case 3: // 失败
                        mTvPostiveBtn = "失败";
                        ivPostiveImg.setVisibility(View.GONE);
                        tvPostiveBtn.setTextColor(Color.parseColor("#9B9B9B"));
                        break;
                    case 1: // 未结算
                        // "0.0#" keeps one to two decimals, so a rate of 2 shows "赔率 2.0" and
                        // 1.857 shows "赔率 1.86".
                        mTvPostiveBtn = "赔率 " + new DecimalFormat("0.0#").format(options.rate);
                        ivPostiveImg.setVisibility(View.GONE);
                        if (guessInfo.status == 2) {// 封盘
                            tvPostiveBtn.setTextColor(Color.parseColor("#9B9B9B"));
                        } else {
                            tvPostiveBtn.setTextColor(Color.parseColor("#EF1616"));
                        }
                        break;
                    case 4: // 流盘
                        mTvPostiveBtn = "流盘";
                        ivPostiveImg.setVisibility(View.GONE);
                        tvPostiveBtn.setTextColor(Color.parseColor("#9B9B9B"));
                        break;
                    case 2: // 胜利
                        mTvPostiveBtn = "胜利";
                        ivPostiveImg.setVisibility(View.VISIBLE);
                        tvPostiveBtn.setTextColor(Color.parseColor("#EF1616"));
                        break;
                }

                options = guessInfo.guessOptions.get(1);
                mTvNegativeName = options.content;
                mTvNegativeNum = options.bettotalcoin + "";
                try {
                    mPbNegative = (int) (((double) options.bettotalcoin / (double) guessInfo.totalcoin) * 100);
                } catch (Exception e) {
                }
                switch (options.resultFlag) {
                    case 3: // 失败
                        mTvNegativeBtn = "失败";
                        ivNegativeImg.setVisibility(View.GONE);
                        tvNegativeBtn.setTextColor(Color.parseColor("#9B9B9B"));
                        break;
                    case 1: // 未结算
                        // "#0.0#" still forces one integer digit, so it formats the same as the
                        // positive side's "0.0#".
                        mTvNegativeBtn = "赔率 " + new DecimalFormat("#0.0#").format(options.rate);
                        ivNegativeImg.setVisibility(View.GONE);
                        if (guessInfo.status == 2) {// 封盘
                            tvNegativeBtn.setTextColor(Color.parseColor("#9B9B9B"));
                        } else {
                            tvNegativeBtn.setTextColor(Color.parseColor("#008AFF"));
                        }
                        break;
                    case 4: // 流盘
                        mTvNegativeBtn = "流盘";
                        ivNegativeImg.setVisibility(View.GONE);
                        tvNegativeBtn.setTextColor(Color.parseColor("#9B9B9B"));
                        break;
                    case 2: // 胜利
                        mTvNegativeBtn = "胜利";
                        ivNegativeImg.setVisibility(View.VISIBLE);
                        tvNegativeBtn.setTextColor(Color.parseColor("#008AFF"));
                        break;
                }
            }

            // Clickability is set on every bind so a recycled row never keeps the state of the
            // item it showed before.
            tvPostiveBtn.setClickable(enabled);
            tvNegativeBtn.setClickable(enabled);
            rlNegative.setClickable(enabled);
            rlPostive.setClickable(enabled);
            // Disabled rows get the dark left and right bar drawables; enabled rows get back the
            // drawables saved in the constructor.
            if (!enabled) {
                pbPostive.setProgressDrawable(DensityUtil.getDrawable(R.drawable.layerlist_bg_progress_rectangle_drak_start_left));
                pbNegative.setProgressDrawable(DensityUtil.getDrawable(R.drawable.layerlist_bg_progress_rectangle_drak_start_right));
            } else {
                pbPostive.setProgressDrawable(pbPostiveDefault);
                pbNegative.setProgressDrawable(pbNegativeDefault);
            }
            pbPostive.setProgress(mPbPostive);
            pbNegative.setProgress(mPbNegative);

            tvNum.setText(mTvNum);
            tvTitle.setText(mTvTitle);
            tvState.setText(mTvState);
            tvPostiveName.setText(mTvPostiveName);
            tvPostiveBtn.setText(mTvPostiveBtn);
            tvPostiveNum.setText(mTvPostiveNum);
            tvNegativeName.setText(mTvNegativeName);
            tvNegativeBtn.setText(mTvNegativeBtn);
            tvNegativeNum.setText(mTvNegativeNum);
        }

        /**
         * Positive views open the join flow with true and negative views with false. The current
         * adapter position picks the item passed along; a tap while the list is refreshing does
         * nothing.
         */
        @OnClick({R.id.tvPostiveBtn, R.id.rlPostive, R.id.tvNegativeBtn, R.id.rlNegative})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tvPostiveBtn:
                case R.id.rlPostive:
                    // 状态为禁用,点击按钮就不会有任何操作
                    if (callback != null) {
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) break;
                        GuessInfoBean guessInfo = items.get(position);
                        callback.showJoin(true, position, guessInfo);
                    }
                    break;
                case R.id.tvNegativeBtn:
                case R.id.rlNegative:
                    if (callback != null) {
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) break;
                        GuessInfoBean guessInfo = items.get(position);
                        callback.showJoin(false, position, guessInfo);
                    }
                    break;
            }
        }
    }

}
