/*
 * Shows the coupon screen as a title bar plus a tab strip over a three-page ViewPager, one page
 * per coupon status. Each page is a CouponsFragment made by CouponsPagerAdapter. After every
 * successful load, a page calls back into updateTabTitles to write per-status counts into the tab
 * labels. The views are bound before initData runs, because initData sets the title and builds the
 * pager on those bound fields.
 */
package com.nb350.nbyb.module.coupons;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.mvp.BaseActivity;

import java.util.List;

/**
 * 详情: 优惠券
 */

public class CouponsActivity extends BaseActivity {

    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        titleviewTvTitle.setText("优惠券");
        setupPager(vpContent, stlTab);
    }

    /**
     * The adapter must be set before setViewPager, because the tab layout builds its tabs from the
     * pager's adapter titles. The activity's own fragment manager owns the page fragments.
     */
    private CouponsPagerAdapter setupPager(ViewPager vp, SlidingTabLayout stl) {
        CouponsPagerAdapter adapter = new CouponsPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        stl.setViewPager(vp);
        return adapter;
    }

    /**
     * Maps each status to a fixed tab: 1 to tab 0, 2 to tab 1, 3 to tab 2, matching the title
     * order in CouponsPagerAdapter. Other statuses are ignored. For example, status 2 with num 5
     * relabels tab 1 as "已使用(5)". A null list, or views that are already unbound, makes this a
     * no-op.
     */
    public void updateTabTitles(List<coupon_center.RebatenumBean> rebatenumList) {
        if (rebatenumList == null || stlTab == null) {
            return;
        }
        for (int i = 0; i < rebatenumList.size(); i++) {
            coupon_center.RebatenumBean bean = rebatenumList.get(i);
            int status = bean.getStatus();
            int num = bean.getNum();
            TextView textView;
            switch (status) {
                case 1:
                    textView = stlTab.getTitleView(0);
                    if (textView != null) {
                        textView.setText(String.valueOf("未使用" + "(" + num + ")"));
                    }
                    break;
                case 2:
                    textView = stlTab.getTitleView(1);
                    if (textView != null) {
                        textView.setText(String.valueOf("已使用" + "(" + num + ")"));
                    }
                    break;
                case 3:
                    textView = stlTab.getTitleView(2);
                    if (textView != null) {
                        textView.setText(String.valueOf("已失效" + "(" + num + ")"));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.titleview_iv_back})
    public void onViewClicked(View view) {
        // Only the back button is wired to this handler, and it closes the screen.
        if (view.getId() == R.id.titleview_iv_back) {
            finish();
        }
    }
}
