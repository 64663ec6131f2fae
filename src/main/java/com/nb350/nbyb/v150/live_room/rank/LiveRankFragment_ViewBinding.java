/*
 * Wires LiveRankFragment's tab bar and ViewPager fields to views in its inflated layout and clears
 * them again. The constructor does a typed lookup per id, and unbind nulls both fields and drops
 * the target.
 */
package com.nb350.nbyb.v150.live_room.rank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.nb350.nbyb.R;

public class LiveRankFragment_ViewBinding implements Unbinder {
    private LiveRankFragment target;

    @UiThread
    public LiveRankFragment_ViewBinding(LiveRankFragment target, View source) {
        this.target = target;

        // ButterKnife throws here if the layout lacks the id or the view is not the expected type.
        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitle'", SegmentTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveRankFragment target = this.target;
        // Guards against a second unbind, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabTitle = null;
        target.viewPager = null;
    }
}
