/*
 * Shows a rating bar with submit and cancel buttons. Each rating change updates a tip to twice the
 * bar's rating. Submit sends that same doubled value, as text, to the listener, and cancel only
 * dismisses the popup.
 */
package com.nb350.nbyb.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import razerdp.basepopup.BasePopupWindow;

/**
 * 评分弹窗。
 */
public class RatingPopup extends BasePopupWindow implements View.OnClickListener {
    private View contentView;
    private ScaleRatingBar ratingBar;
    private TextView tipView;
    /**
     * Null until setListener is called. While it is null, submit has no effect and the popup stays
     * open.
     */
    private OnSubmitListener listener;

    public RatingPopup(Activity context) {
        super(context);
    }

    private void submitScore(String score) {
        if (listener != null) {
            listener.onSubmit(score);
            dismiss();
        }
    }

    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_video_mark, null);
        ratingBar = contentView.findViewById(R.id.ratingBar);
        tipView = contentView.findViewById(R.id.tv_tip);
        contentView.findViewById(R.id.tv_submit).setOnClickListener(this);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(this);

        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar bar, float rating) {
                // Reads ratingBar.getRating() rather than the rating argument. For example, a
                // rating of 3.5 shows as "分数: 7.0", because float concatenation keeps the decimal.
                String str = "分数: " + ratingBar.getRating() * 2;
                tipView.setText(str);
            }
        });
        return contentView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // This submits the same doubled value as text, for example "7.0". dismiss() runs
                // only when a listener is set.
                submitScore("" + ratingBar.getRating() * 2);
                break;
            case R.id.tv_cancel:
                // Cancel always dismisses, whether or not a listener is set.
                dismiss();
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        return contentView;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    public interface OnSubmitListener {
        void onSubmit(String score);
    }
}
