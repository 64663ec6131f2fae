/*
 * A bottom dialog that holds two coupon pages in a ViewPager under a sliding tab strip and reports
 * the chosen coupon to an OnCouponSelectListener. showDialog stores the course id and coin amount
 * before showing, and onCreateView passes them, with the previously selected coupon, to the pager
 * adapter, so they must be set before the view is created. The child ContentFragments call
 * selectCoupon and updateTabTitles on this dialog. It also computes the selected coupon's id and
 * discounted price.
 */
package com.nb350.nbyb.module.courseorder.couponsDialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.coupon_use;
import com.nb350.nbyb.widget.bottomsheet.SafeDialogFragment;

public class CouponsDialog extends SafeDialogFragment {

    /**
     * Called with the chosen coupon, or with null from clearSelection.
     */
    public interface OnCouponSelectListener {
        /**
         * 选中了优惠券
         * @param coupon null 表示未选择优惠券
         */
        void onCouponSelected(@Nullable coupon_use.ListBean coupon);
    }

    /**
     * When no listener is set, selectCoupon does nothing and a coupon click leaves the dialog
     * open.
     */
    private OnCouponSelectListener selectListener;

    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private Unbinder unbinder;

    /**
     * Filled by showDialog and read only in onCreateView.
     */
    private int courseId;
    private double cowCoin;

    /** 上一次选中的优惠券 */
    private coupon_use.ListBean selectedCoupon;

    @OnClick({R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The close button only dismisses; the listener is not called.
                this.dismiss();
                break;
        }
    }

    /** 初始化ViewPager */
    private void setupPager(ViewPager vpContent,
        SlidingTabLayout stlTab,
        int courseId,
        double cowCoin,
        final coupon_use.ListBean selectedCoupon) {
        // The child fragment manager makes the pages children of this dialog, so they find it
        // through getParentFragment.
        CouponPagerAdapter adapter = new CouponPagerAdapter(getChildFragmentManager(),courseId, cowCoin,selectedCoupon);
        vpContent.setAdapter(adapter);
        // The tab strip takes its tab count and titles from the pager adapter.
        stlTab.setViewPager(vpContent);
    }

    /** 清除已经选中的优惠券 */
    public void clearSelection() {
        // The cleared value reaches the pages only when the view is next created.
        selectedCoupon = null;
        if (this.selectListener != null) {
            this.selectListener.onCouponSelected(null);
        }
    }

    /**
     * 获取优惠券id
     * @param coupon 优惠券信息
     * @return couponId
     */
    public Integer getCouponId(@Nullable coupon_use.ListBean coupon) {
        // Returns null rather than an id when no coupon is given.
        if (coupon != null) {
            return coupon.getId();
        }
        return null;
    }

    /** 计算优惠券使用后的价格
     * @param  coupon 优惠券信息
     * @param cowCoin 牛币支付个数
     * @return 优惠后的金额，无法计算时为 null
     */
    public Double calculateDiscountedPrice(@Nullable coupon_use.ListBean coupon, Double cowCoin) {

        // Only coupons whose card mode is 18 are priced; any other mode, or a null coupon, gives
        // null.
        if (coupon != null && coupon.getCardmode() == 18) {
            Integer couponAmountType = coupon.getType();
            // Type 2 applies discount as a rate to the coin amount. Example: 100 coins with
            // discount 0.2 gives 100 * (1 - 0.2) = 80. With no coin amount, the method falls
            // through to null.
            if (couponAmountType == 2) {
                // 按折扣比例计算
                Double discount = coupon.getDiscount();
                if (cowCoin != null) {
                    return cowCoin * (1 - discount);
                }
            } else if (couponAmountType == 3) {
                // 直接返回优惠券的金额
                Double discount = coupon.getDiscount();
                // Type 3 returns the coupon's discount value unchanged; cowCoin is not used.
                return discount;
            }
        }

        return null;
    }

    /** 选择优惠券 */
    public void selectCoupon(coupon_use.ListBean couponItemData) {
        // 把选中的优惠券交给监听器，并关闭dialog
        if (couponItemData != null && this.selectListener != null) {
            // Stored so a later onCreateView passes it to the pages, then the dialog closes.
            selectedCoupon = couponItemData;
            this.selectListener.onCouponSelected(couponItemData);
            this.dismiss();
        }
    }

    /** 设置优惠券选择监听器 */
    public void setOnCouponSelectListener(OnCouponSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * 更新TAB标题
     * @param usableCount 可用优惠券数量
     * @param unusableCount 不可用优惠券数量
     */
    public void updateTabTitles(Integer usableCount, Integer unusableCount) {
        // stlTab is null before binding and after onDestroy unbinds, so counts that arrive at
        // those times are ignored.
        if (stlTab != null) {
            // 更新可用优惠券
            if (usableCount != null) {
                TextView tabTitle = stlTab.getTitleView(0);
                if (tabTitle != null) {
                    // Example: usableCount 3 sets the first tab to 可用优惠券(3).
                    tabTitle.setText(String.valueOf("可用优惠券(" + usableCount + ")"));
                }
            }
            // 更新不可用优惠券
            if (unusableCount != null) {
                TextView tabTitle = stlTab.getTitleView(1);
                if (tabTitle != null) {
                    tabTitle.setText(String.valueOf("不可用优惠券(" + unusableCount + ")"));
                }
            }
        }
    }

    /**
     * 显示对话框
     */
    public void showDialog(FragmentManager fragmentManager, int courseId, double cowCoin) {
        // Stored before show, so onCreateView can pass them to the pager.
        this.courseId = courseId;
        this.cowCoin = cowCoin;
        super.show(fragmentManager, "hello");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        if (window != null) {
            // Sets the enter and exit animation style of the dialog window.
            window.getAttributes().windowAnimations = R.style.recharge_coupons_dialog_animation;
        }
        // 禁用 触摸外部关闭
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The views are bound before setupPager, which needs the bound pager and tab strip.
        View rootView = inflater.inflate(R.layout.recharge_coupons_dialog, container);
        unbinder = ButterKnife.bind(this, rootView);

        setupPager(vpContent, stlTab, courseId, cowCoin, selectedCoupon);

        return rootView;
    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            // Unbinding sets stlTab and vpContent to null, and updateTabTitles relies on that to
            // ignore late calls.
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 改变 弹出框 大小
     */
    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        if (window != null) {
            // 背景
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 大小
            Activity activity = getActivity();
            if (activity != null) {
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
                WindowManager.LayoutParams p = window.getAttributes();
                // Full screen width, and height at three fifths of the screen with integer
                // division, e.g. 1920 px gives 1920 * 3 / 5 = 1152 px.
                p.width = dm.widthPixels;
                p.height = dm.heightPixels * 3 / 5;// 高度设置为屏幕的3/5
                window.setAttributes(p);
            }
        }
    }
}
