/*
 * Builds a dark, translucent title bar in code with a white back label at the start and an
 * ImageView at the end. The icon stays hidden, at zero size, until setRightIcon gives it an image
 * and a square size. No click behaviour is attached by default; both listeners come from the
 * caller.
 */
package com.nb350.nbyb.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb350.nbyb.util.DensityUtil;

/**
 * 浅色标题栏：深色底上的白色返回键，右侧一个图标（用于沉浸式页面的顶部）。
 */
public class LightTitleBar extends FrameLayout {

    private final TextView back;
    private final ImageView rightIcon;

    public LightTitleBar(Context context) {
        this(context, null);
    }

    public LightTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(DensityUtil.dp2px(44));
        // Used only when the XML gave no background. The value is black with 0x99 alpha.
        if (getBackground() == null) setBackgroundColor(0x99000000);
        back = new TextView(context);
        back.setText("返回");
        back.setTextColor(Color.WHITE);
        back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        back.setGravity(Gravity.CENTER);
        int p = DensityUtil.dp2px(12);
        back.setPadding(p, 0, p, 0);
        addView(back, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        rightIcon = new ImageView(context);
        rightIcon.setVisibility(GONE);
        // Zero width and height plus GONE keep the icon out of layout until setRightIcon runs.
        addView(rightIcon, new LayoutParams(0, 0, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /** Shows the right icon, sizeDp square. */
    public void setRightIcon(int resId, int sizeDp) {
        rightIcon.setImageResource(resId);
        // Reuses the LayoutParams from addView, so the END|CENTER_VERTICAL gravity survives while
        // only the size and the 12dp end margin change.
        LayoutParams lp = (LayoutParams) rightIcon.getLayoutParams();
        lp.width = lp.height = DensityUtil.dp2px(sizeDp);
        lp.rightMargin = DensityUtil.dp2px(12);
        rightIcon.setLayoutParams(lp);
        rightIcon.setVisibility(VISIBLE);
    }

    public void setOnBackClickListener(OnClickListener l) {
        back.setOnClickListener(l);
    }

    public void setOnRightIconClickListener(OnClickListener l) {
        rightIcon.setOnClickListener(l);
    }
}
