/*
 * Connects CourseOrderActivity to its layout. The constructor finds each required view by id,
 * casts it into the matching activity field, and gives the four clickable views a debouncing
 * listener that forwards to onViewClicked. Those four views are also kept in fields here so that
 * unbind can detach their listeners. unbind nulls every bound field and throws if the bindings
 * were already cleared.
 */
package com.nb350.nbyb.module.courseorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class CourseOrderActivity_ViewBinding implements Unbinder {
    private CourseOrderActivity target;

    private View view2131232095;
    private View view2131231894;
    private View view2131231255;
    private View view2131230902;

    @UiThread
    public CourseOrderActivity_ViewBinding(CourseOrderActivity target) {
        // The one-argument form binds against the window's decor view, so the activity's layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseOrderActivity_ViewBinding(final CourseOrderActivity target, View source) {
        this.target = target;

        View view;
        target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_courseName, "field 'tvCourseName'", TextView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tvTeacherName'", TextView.class);
        target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_courseNum, "field 'tvCourseNum'", TextView.class);
        target.tvPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_payInfo, "field 'tvPayInfo'", TextView.class);
        // tv_coupon is both a bound field and a click target, so it is found once, cast into the
        // field and kept for its listener; the other clickable views are only found.
        view = Utils.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onViewClicked'");
        target.tvCoupon = Utils.castView(view, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        view2131232095 = view;
        // DebouncingOnClickListener drops clicks that arrive together, so a quick double tap fires
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCowCoin = Utils.findRequiredViewAsType(source, R.id.tv_cowCoin, "field 'tvCowCoin'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
        target.payTypeView = Utils.findRequiredViewAsType(source, R.id.payTypeView, "field 'payTypeView'", PayTypeView.class);
        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
        target.clCoupon = Utils.findRequiredViewAsType(source, R.id.cl_coupon, "field 'clCoupon'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
        view2131231894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_couponArrow, "method 'onViewClicked'");
        view2131231255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view2131230902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseOrderActivity target = this.target;
        // A second unbind throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleviewTvTitle = null;
        target.tvAccount = null;
        target.sdvImg = null;
        target.tvCourseName = null;
        target.tvTeacherName = null;
        target.tvCourseNum = null;
        target.tvPayInfo = null;
        target.tvCoupon = null;
        target.tvCowCoin = null;
        target.tvPayMoney = null;
        target.payTypeView = null;
        target.tvRecharge = null;
        target.clCoupon = null;

        // Clearing the listeners stops these views from holding listeners that reference the
        // activity.
        view2131232095.setOnClickListener(null);
        view2131232095 = null;
        view2131231894.setOnClickListener(null);
        view2131231894 = null;
        view2131231255.setOnClickListener(null);
        view2131231255 = null;
        view2131230902.setOnClickListener(null);
        view2131230902 = null;
    }
}
