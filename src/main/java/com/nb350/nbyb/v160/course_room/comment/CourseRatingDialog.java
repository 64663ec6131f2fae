/*
 * Bottom-sheet dialog where the user sets a star rating and submits it. A live label shows the
 * stars doubled and rounded up to one decimal, and submit passes the doubled rating to
 * ScoreListener and then closes.
 */
package com.nb350.nbyb.v160.course_room.comment;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.widget.bottomsheet.BottomSheetBaseDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * 用户给课程进行星级评分。
 */

public class CourseRatingDialog extends BottomSheetBaseDialog {

	@BindView(R.id.tv_score)
	TextView tvScore;
	@BindView(R.id.ratingBar)
	RatingBar ratingBar;

	/**
	 * Receives the submitted score. When it is null, submit only closes the dialog.
	 */
	private ScoreListener listener;

	public interface ScoreListener {
		void onScoreSubmitted(double score);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.course_rating_dialog;
	}

	/**
	 * 注册监听
	 */
	@Override
	protected void onDialogCreated(BottomSheetDialog dialog) {
		configureCancel(dialog);

		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				// The label shows stars times two, rounded up to one decimal, so 3.5 stars
				// displays 7.0.
				double score = new BigDecimal(rating * 2)
								   .setScale(1, RoundingMode.UP)
								   .doubleValue();
				tvScore.setText(String.valueOf(score));
			}
		});
	}

	public void setListener(ScoreListener listener) {
		this.listener = listener;
	}

	public void show(FragmentManager fm) {
		// Opened at a fixed height of 232 dp, which DensityUtil converts to pixels.
		super.showWithHeight(fm, DensityUtil.dp(232));
	}

	/**
	 * 关闭
	 * 提交评分
	 */
	@OnClick({R.id.iv_close, R.id.tv_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// 关闭
			case R.id.iv_close:
				dismiss();
				break;
			// 提交评分
			case R.id.tv_submit:
				if (listener != null) {
					// Submits the raw rating doubled, without the label's rounding, so 4.5 stars
					// sends 9.0.
					listener.onScoreSubmitted(ratingBar.getRating() * 2);
				}
				dismiss();
		}
	}
}
