/*
 * Binds EarningActivity's title, right-hand label, segment tabs and pager, and sends clicks on the
 * right label and the back button to onViewClicked through debouncing listeners. The two clickable
 * views are kept in fields so unbind can detach their listeners after nulling the bound fields.
 * unbind may run only once and throws IllegalStateException on a second call.
 */
package com.nb350.nbyb.module.t_mgr_earning;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.nb350.nbyb.R;

public class EarningActivity_ViewBinding implements Unbinder {
    private EarningActivity target;

    /**
     * The right title label (titleview_tv_right), held so unbind can remove its click listener.
     */
    private View view2131231897;
    /**
     * The back button (titleview_iv_back), held for the same reason.
     */
    private View view2131231894;

    @UiThread
    public EarningActivity_ViewBinding(EarningActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EarningActivity_ViewBinding(final EarningActivity target, View source) {
        this.target = target;

        View view;
        target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
        // The right label is both a bound field and a click target, so it is looked up once as a
        // plain view and then cast; the description names both uses for error messages.
        view = Utils.findRequiredView(source, R.id.titleview_tv_right, "field 'titleviewTvRight' and method 'onViewClicked'");
        target.titleviewTvRight = Utils.castView(view, R.id.titleview_tv_right, "field 'titleviewTvRight'", TextView.class);
        view2131231897 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segmentTabLayout, "field 'segmentTabLayout'", SegmentTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The back button has no field; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
        view2131231894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        EarningActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleviewTvTitle = null;
        target.titleviewTvRight = null;
        target.segmentTabLayout = null;
        target.viewPager = null;

        // Listeners are cleared so the views no longer hold references back to the activity.
        view2131231897.setOnClickListener(null);
        view2131231897 = null;
        view2131231894.setOnClickListener(null);
        view2131231894 = null;
    }
}
