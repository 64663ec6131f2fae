/*
 * Binds CouponsDialog's tab strip and pager fields to views under the given root and routes clicks
 * on the close button to onViewClicked. It keeps the close view so unbind can remove that
 * listener; unbind clears everything and may run only once.
 */
package com.nb350.nbyb.module.courseorder.couponsDialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.nb350.nbyb.R;

public class CouponsDialog_ViewBinding implements Unbinder {
    private CouponsDialog target;

    private View closeView;

    @UiThread
    public CouponsDialog_ViewBinding(final CouponsDialog target, View source) {
        this.target = target;

        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
        target.vpContent =
                Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        closeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsDialog target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlTab = null;
        target.vpContent = null;

        // Removing the listener stops the close button from calling back into a dialog that is no
        // longer bound.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
