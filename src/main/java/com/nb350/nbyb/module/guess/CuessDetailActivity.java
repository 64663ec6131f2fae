/*
 * Shows the details of one guess record by filling one of two containers in the same layout. The
 * "GuessContentLeft" intent flag picks the container. When it is true, LeftContainer is filled
 * from a GuessOwnListBean.ListBean with pool totals and participant count. Otherwise
 * RightContainer is filled from a GuessJoinListBean.ListBean with the user's bet and earnings.
 * Each inner class binds its views with ButterKnife and fills them in its constructor; both build
 * the "X VS Y" line by the same rule, and both back buttons finish the activity.
 */
package com.nb350.nbyb.module.guess;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.GuessJoinListBean;
import com.nb350.nbyb.bean.user.GuessOwnListBean;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;

import java.text.DecimalFormat;

public class CuessDetailActivity extends BaseActivity {

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;

    @Override
    protected BaseView getView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guess_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleviewTvTitle.setText("我的竞猜");

        // A missing flag reads as false, so the right container is the default.
        boolean isGuessContentLeft = getIntent().getBooleanExtra("GuessContentLeft", false);
        LinearLayout llLeftContainer = findViewById(R.id.llLeftContainer);
        LinearLayout llRightContainer = findViewById(R.id.llRightContainer);
        if (isGuessContentLeft) {
            // bindData reads this bean's fields straight away, so the caller must put a
            // GuessOwnListBean.ListBean under exactly this key.
            GuessOwnListBean.ListBean IndicatorData = (GuessOwnListBean.ListBean) getIntent().getSerializableExtra("GuessOwnListBean.IndicatorData");
            // Only one container is visible at a time; the other is GONE and takes no space.
            llLeftContainer.setVisibility(View.VISIBLE);
            llRightContainer.setVisibility(View.GONE);
            // The instance is not stored; constructing it binds the views and fills them.
            new LeftContainer(llLeftContainer, IndicatorData);
        } else {
            // Must be a GuessJoinListBean.ListBean under this key, since RightContainer reads its
            // fields as soon as it is built.
            GuessJoinListBean.ListBean IndicatorData = (GuessJoinListBean.ListBean) getIntent().getSerializableExtra("GuessJoinListBean.IndicatorData");
            llLeftContainer.setVisibility(View.GONE);
            llRightContainer.setVisibility(View.VISIBLE);
            new RightContainer(llRightContainer, IndicatorData);
        }
    }

    @OnClick({R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleview_iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    protected class RightContainer {

        public RightContainer(View view, GuessJoinListBean.ListBean bean) {
            // Binds before bindData, because bindData writes straight into the bound text views.
            ButterKnife.bind(this, view);
            bindData(bean);
        }


        @BindView(R.id._tvId)
        TextView TvId;
        @BindView(R.id._tvTheme)
        TextView TvTheme;
        @BindView(R.id._tvOption)
        TextView TvOption;
        @BindView(R.id._tvSuccess)
        TextView TvSuccess;
        @BindView(R.id._tvRate)
        TextView TvRate;
        @BindView(R.id._tvBetTitle)
        TextView TvBetTitle;
        @BindView(R.id._tvBetCoin)
        TextView TvBetCoin;
        @BindView(R.id._tvEarning)
        TextView TvEarning;
        @BindView(R.id._tvTime)
        TextView TvTime;
        @BindView(R.id._btnBack)
        Button BtnBack;


        private void bindData(GuessJoinListBean.ListBean bean) {
            String id = bean.code;
            String theme = bean.title;
            // Null strings become "", so the emptiness checks and concatenations below never see
            // null.
            String option = bean.wincontent != null ? bean.wincontent : "";
            String success = bean.losecontent != null ? bean.losecontent : "";
            String title = bean.betcontent != null ? bean.betcontent : "";
            String rate = bean.winrate + "";
            String bet = bean.betcoin + "";
            double earning = bean.wincoin;
            String time = bean.createtime != null ? bean.createtime : "";
            String[] teams;
            String leftTeam = "";
            String rightTeam = "";
            String versus;
            // allcontent is a comma list of choices: "A,B" gives leftTeam "A" and rightTeam "B". A
            // null value, or a single entry, throws and is swallowed, keeping whatever was already
            // set; "A" alone leaves rightTeam "".
            try {
                teams = bean.allcontent.split(",");
                leftTeam = teams[0];
                rightTeam = teams[1];
            } catch (Exception ignored) {
            }
            // The win and lose contents take priority. If either is non-empty, the line is "win VS
            // lose" even when the other is blank ("A" and "" gives "A VS "). Only when both are
            // empty do the split choices fill in, and if those are empty too the line is blank.
            if (TextUtils.isEmpty(option) && TextUtils.isEmpty(success)) {
                if (TextUtils.isEmpty(leftTeam) && TextUtils.isEmpty(rightTeam)) {
                    versus = "";
                } else {
                    versus = leftTeam + " VS " + rightTeam;
                }
            } else {
                versus = option + " VS " + success;
            }
            int color;
            String earningText;
            // The "#" pattern rounds to a whole number, and a plus sign is added only for gains:
            // 37.6 shows "+38" and -5.2 shows "-5". Gains, losses and zero each get their own text
            // color.
            if (earning > 0) {
                color = Color.parseColor("#EF1616");
                earningText = "+" + new DecimalFormat("#").format(earning);
            } else if (earning < 0) {
                color = Color.parseColor("#42C33D");
                earningText = new DecimalFormat("#").format(earning);
            } else {
                color = Color.parseColor("#9B9B9B");
                earningText = new DecimalFormat("#").format(earning);
            }

            TvId.setText(id);
            TvTheme.setText(theme);
            TvOption.setText(versus);
            TvSuccess.setText(option);
            TvRate.setText(rate);
            TvBetTitle.setText(title);
            TvBetCoin.setText(bet);
            TvEarning.setText(earningText);
            TvEarning.setTextColor(color);
            TvTime.setText(time);
        }

        /**
         * The back button inside the container also closes the whole screen.
         */
        @OnClick(R.id._btnBack)
        public void onViewClicked(View view) {
            if (view.getId() == R.id._btnBack) {
                CuessDetailActivity.this.finish();
            }
        }
    }


    protected class LeftContainer {
        @BindView(R.id.tvId)
        TextView tvId;
        @BindView(R.id.tvTheme)
        TextView tvTheme;
        @BindView(R.id.tvOption)
        TextView tvOption;
        @BindView(R.id.tvSuccess)
        TextView tvSuccess;
        @BindView(R.id.tvRate)
        TextView tvRate;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvPeople)
        TextView tvPeople;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.btnBack)
        Button btnBack;

        private GuessOwnListBean.ListBean bean;

        /**
         * Binds before bindData, which writes straight into the bound views.
         */
        public LeftContainer(View view, GuessOwnListBean.ListBean bean) {
            ButterKnife.bind(this, view);
            bindData(bean);
        }

        public void bindData(GuessOwnListBean.ListBean bean) {
            String id = bean.code;
            String theme = bean.title;
            String option = bean.wincontent != null ? bean.wincontent : "";
            String success = bean.losecontent != null ? bean.losecontent : "";
            String rate = bean.winrate + "";
            // totalcoin and totalrecord are shown in their plain string form.
            String num = bean.totalcoin + "";
            String people = bean.totalrecord + "";
            String time = bean.createtime != null ? bean.createtime : "";
            String leftOption = "";
            String rightOption;
            String versus;
            // Splits the choices as RightContainer does. Here the catch must set rightOption
            // because it has no starting value; leftOption keeps its value when only the second
            // index fails.
            try {
                String[] options = bean.allcontent.split(",");
                leftOption = options[0];
                rightOption = options[1];
            } catch (Exception e) {
                rightOption = "";
            }
            // Same rule as RightContainer: non-empty win or lose content wins, otherwise the split
            // choices are used, otherwise the line is blank.
            if (TextUtils.isEmpty(option) && TextUtils.isEmpty(success)) {
                if (TextUtils.isEmpty(leftOption) && TextUtils.isEmpty(rightOption)) {
                    versus = "";
                } else {
                    versus = leftOption + " VS " + rightOption;
                }
            } else {
                versus = option + " VS " + success;
            }
            tvId.setText(id);
            tvTheme.setText(theme);
            tvOption.setText(versus);
            tvSuccess.setText(option);
            tvRate.setText(rate);
            tvNum.setText(num);
            tvPeople.setText(people);
            tvTime.setText(time);
        }

        @OnClick(R.id.btnBack)
        public void onViewClicked(View view) {
            // Finishes the outer activity, not just the container.
            if (view.getId() == R.id.btnBack) {
                CuessDetailActivity.this.finish();
            }
        }
    }
}
