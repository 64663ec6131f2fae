package com.nb350.nbyb.widget.bottomNav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * BottomNavigationView with selection and item views by position.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Selects the item at index, as a tap on it would; an index past the items selects none. */
    public void setCurrentItem(int index) {
        if (index < 0 || index >= getMenu().size()) return;
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    /** The view that shows the item at index. */
    public View getBottomNavigationItemView(int index) {
        return ((ViewGroup) getChildAt(0)).getChildAt(index);
    }
}
