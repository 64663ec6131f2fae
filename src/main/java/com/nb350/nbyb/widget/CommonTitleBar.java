/*
 * Builds an inner-screen title bar in code as a FrameLayout with three children placed by gravity:
 * a back label at the start, a centred title, and a horizontal LinearLayout at the end that
 * collects right-side views. By default the back label finishes the hosting Activity, and
 * setBackOnClickListener replaces that behaviour rather than adding to it. A single right text
 * view is created lazily and reused by later text calls, while each icon call appends a new
 * ImageView to the right container.
 */
package com.nb350.nbyb.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nb350.nbyb.util.DensityUtil;

/**
 * Title bar of the inner screens: back on the left (finishes the activity unless another
 * listener is set), the title in the middle, text or icons on the right.
 */
public class CommonTitleBar extends FrameLayout {

    private final TextView back;
    private final TextView title;
    private final LinearLayout right;
    private TextView rightText;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 44dp is only a minimum, so a taller height from the layout still wins, and the children
        // fill it because they use MATCH_PARENT height.
        setMinimumHeight(DensityUtil.dp2px(44));
        // This runs after super, so a background from the XML attributes is kept and white is only
        // the fallback.
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        back = text(context, "返回");
        back.setOnClickListener(v -> {
            // When the context is not an Activity, for example a wrapper context, the tap does
            // nothing.
            if (getContext() instanceof Activity) ((Activity) getContext()).finish();
        });
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        title = text(context, null);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /**
     * One factory for the back label, title and right text: centred, 15sp, dark grey, with 12dp
     * side padding that widens the tap area beyond the text.
     */
    private static TextView text(Context context, String s) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.DKGRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int p = DensityUtil.dp2px(12);
        tv.setPadding(p, 0, p, 0);
        tv.setText(s);
        return tv;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setBackOnClickListener(OnClickListener l) {
        back.setOnClickListener(l);
    }

    public void setRightText(CharSequence text) {
        // The view is created only once, so repeated calls update the same view. Icons added
        // before the first call stay in front of it.
        if (rightText == null) {
            rightText = text(getContext(), null);
            right.addView(rightText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        rightText.setText(text);
    }

    public void setRightText(CharSequence text, OnClickListener l) {
        setRightText(text);
        rightText.setOnClickListener(l);
    }

    public void setRightClickListener(OnClickListener l) {
        // Creates an empty right text view if none exists, so a listener can be attached before
        // any text is set.
        if (rightText == null) setRightText("");
        rightText.setOnClickListener(l);
    }

    /** Adds an icon of sizeDp (padded by paddingDp) at the right. */
    public void addRightIcon(int resId, int sizeDp, int paddingDp, OnClickListener l) {
        ImageView iv = new ImageView(getContext());
        iv.setImageResource(resId);
        int p = DensityUtil.dp2px(paddingDp);
        iv.setPadding(p, p, p, p);
        iv.setOnClickListener(l);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dp2px(sizeDp), DensityUtil.dp2px(sizeDp));
        lp.rightMargin = DensityUtil.dp2px(8);
        right.addView(iv, lp);
    }

    /**
     * This behaves exactly like addRightIcon, so calling it twice shows two icons rather than
     * replacing the first.
     */
    public void setRightImage(int resId, int sizeDp, int paddingDp, OnClickListener l) {
        addRightIcon(resId, sizeDp, paddingDp, l);
    }

}
