/*
 * Feeds banner pages to an UltraViewPager, one inflated R.layout.tao_banner_item view per entry;
 * each page shows an image and opens its target through BannerRouter when tapped. setBanners wraps
 * incoming records into BannerItem entries that share one padding Rect, replaces the list and asks
 * the pager to refresh. The activity and the pager are held weakly, so the adapter keeps neither
 * alive. When one of them is gone, taps or refreshes are skipped.
 */
package com.nb350.nbyb.widget.banner;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.util.DensityUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Banner数据适配器
 *
 */
class BannerAdapter extends PagerAdapter {

    /**
     * 当前宿主 Activity 的弱引用
     *
     */
    private WeakReference<Activity> activityRef;

    /**
     * ViewPager 的弱引用
     *
     */
    private WeakReference<UltraViewPager> pagerRef;

    /**
     * 轮播资源 数据源
     *
     */
    private List<BannerItem> items = new ArrayList<>();

    BannerAdapter(Activity activity, UltraViewPager pager) {
        this.activityRef = new WeakReference<>(activity);
        this.pagerRef = new WeakReference<>(pager);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page is identified by the view itself, because instantiateItem returns the inflated
        // view as the page object.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with attachToRoot false so the view gets the container's layout params, then
        // added explicitly below.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.tao_banner_item, container, false);
        bindItem(view, position);
        container.addView(view);
        return view;
    }

    /**
     * 填充 ItemView 私有方法
     *
     * @param view     ItemView 根视图
     * @param position 当前轮播位置
     */
    private void bindItem(View view, int position) {
        final SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.sdv_image);
        // position indexes directly into items, so it must be below getCount().
        BannerItem bannerItem = items.get(position);
        final pstbiz_list biz = bannerItem.item;
        Rect padding = bannerItem.padding;
        // Padding goes on the image view, so the gap appears around the picture inside each page.
        image.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        image.setImageURI(Uri.parse(biz.getBizImgSrc()));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is looked up at tap time; if it has been collected, the tap does
                // nothing.
                Activity activity = activityRef.get();
                if (activity == null) {
                    return;
                }

                BannerRouter.openBanner(activity, biz);
            }
        });
    }

    /**
     * 更新包括 space 信息的广告数据源
     *
     * @param items   数据
     * @param padding 内间距
     */
    private void updateItems(List<pstbiz_list> items, Rect padding) {
        if (items == null) {
            items = new ArrayList<>();
        }

        if (padding == null) {
            padding = new Rect();
        }

        this.items.clear();
        for (int i = 0; i < items.size(); i++) {
            BannerItem bannerItem = new BannerItem();
            bannerItem.item = items.get(i);
            // Every entry gets the same Rect instance, so changing one entry's padding changes
            // them all.
            bannerItem.padding = padding;
            this.items.add(bannerItem);
        }

        // If the pager has been collected, the list is still replaced but no refresh is requested.
        UltraViewPager pager = this.pagerRef.get();
        if (pager != null) {
            pager.refresh();
        }
    }

    /**
     * 设置轮播 数据源
     *
     */
    void setBanners(List<pstbiz_list> items) {
        // Padding is fixed here; callers cannot pass their own, since updateItems is private.
        int leftRight = DensityUtil.dp2px(4);
        int topBottom = DensityUtil.dp2px(5);
        this.updateItems(items, new Rect(leftRight, topBottom, leftRight, topBottom));
    }
}
