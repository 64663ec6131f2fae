/*
 * Gives the standard pull-to-refresh container a single fixed spinner colour when it is
 * constructed.
 */
package com.nb350.nbyb.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The app's pull-to-refresh container.
 */
public class NbRefreshLayout extends SwipeRefreshLayout {

    public NbRefreshLayout(Context context) {
        this(context, null);
    }

    public NbRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(0xFFFF7A00);
    }
}
