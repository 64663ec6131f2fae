/*
 * Binds MainActivity's pager and bottom navigation fields through ButterKnife and nulls them on
 * unbind; no listeners are attached.
 */
package com.nb350.nbyb.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NoScrollViewPager;
import com.nb350.nbyb.widget.bottomNav.NbBottomNavigation;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // An activity is not a View, so its window's decor view is the hierarchy searched for both
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
        target.nbBottomNavigation = Utils.findRequiredViewAsType(source, R.id.nbBottomNavigation, "field 'nbBottomNavigation'", NbBottomNavigation.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.nbBottomNavigation = null;

    }
}
