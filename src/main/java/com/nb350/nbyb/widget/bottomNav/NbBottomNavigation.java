/*
 * Wraps a BottomNavigationViewEx holding one labelled tab per TITLES entry, all sharing one icon
 * and tinted by checked state. Each menu item gets its index as both id and order. That lets the
 * selection listener pass item.getOrder() on as the tab position without a lookup.
 */
package com.nb350.nbyb.widget.bottomNav;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.nb350.nbyb.R;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * The bottom tabs of the main screen, one per page of the main pager.
 */
public class NbBottomNavigation extends FrameLayout {

    public interface OnTabSelectedListener {
        boolean onTabSelected(@NonNull MenuItem item, int position);
    }

    public static final String[] TITLES = {"首页", "课程", "课堂", "社区", "我的"};

    private final BottomNavigationViewEx bnve;

    public NbBottomNavigation(Context context) {
        this(context, null);
    }

    public NbBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        bnve = new BottomNavigationViewEx(context);
        bnve.setBackgroundColor(Color.WHITE);
        bnve.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // the selected tab in the app's red, the others grey
        ColorStateList tint = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{ContextCompat.getColor(context, R.color.colorPrimary), Color.GRAY});
        // A ColorStateList matches its state sets top down: checked items take colorPrimary, and
        // the empty set matches everything else and gives grey. Swapping the two rows would make
        // every tab grey.
        bnve.setItemIconTintList(tint);
        bnve.setItemTextColor(tint);
        for (int i = 0; i < TITLES.length; i++) {
            // The arguments are group 0, id i and order i. For example, the third title "课堂" gets
            // id 2 and order 2.
            bnve.getMenu().add(0, i, i, TITLES[i]).setIcon(R.drawable.nb_tab_icon);
        }
        addView(bnve, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public BottomNavigationViewEx getBnve() {
        return bnve;
    }

    public void setOnNavigationItemSelectedListener(final OnTabSelectedListener listener) {
        // The listener's boolean is passed back to the navigation view, so returning false keeps
        // the tapped tab from being shown as selected.
        bnve.setOnNavigationItemSelectedListener(item -> listener.onTabSelected(item, item.getOrder()));
    }
}
