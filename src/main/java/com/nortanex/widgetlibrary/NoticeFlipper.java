/*
 * Each startWithList call replaces the flipper's children with one single-line TextView per notice
 * and starts the timer only when there is more than one. The slide animations and the interval are
 * fixed in the constructor. Each row's click reads the shared listener field at click time, so
 * setOnItemClickListener may be called before or after the list is set.
 */
package com.nortanex.widgetlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * One-line notices that scroll up one after another every 3 s; a tap reports the notice shown.
 */
public class NoticeFlipper extends ViewFlipper {

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView view);
    }

    public NoticeFlipper(Context context) {
        this(context, null);
    }

    public NoticeFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // RELATIVE_TO_SELF values are multiples of the view's own height: the new notice rises
        // from one height below into place while the old one leaves one height upward, each over
        // 500 ms of the 3 s interval.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the notices; flipping runs only when there are two or more.
     */
    public void startWithList(List<String> notices) {
        // Stopping first keeps the timer from flipping while the old rows are removed.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final TextView view = new TextView(getContext());
            view.setText(notices.get(i));
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setGravity(Gravity.CENTER_VERTICAL);
            view.setTextColor(Color.parseColor("#333333"));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position, view);
                    }
                }
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single notice stays still, and an empty list leaves the flipper blank.
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
