/*
 * Compound view whose whole content comes from the home_more_btn layout inflated into this
 * RelativeLayout. It keeps no state and has no click handling of its own, so clicks are handled by
 * whoever binds it.
 */
package com.nb350.nbyb.v160.home.header.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.nb350.nbyb.R;

/**
 * 更多按钮
 */
public class MoreButton extends RelativeLayout {
    public MoreButton(Context context) {
        this(context, null);
    }

    public MoreButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoreButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.home_more_btn, this, true);
    }
}
