/*
 * Hosts an auto-scrolling, looping UltraViewPager and wires it to a BannerAdapter for display and
 * a BannerLoader for fetching. The constructor sets everything up but fetches nothing. Callers
 * start a request with loadBanners and call release when done. The context must be an Activity,
 * because it is cast and given to both the adapter and the loader.
 */
package com.nb350.nbyb.widget.banner;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.nb350.nbyb.R;
import com.nb350.nbyb.util.DensityUtil;
import com.tmall.ultraviewpager.UltraViewPager;

/**
 * 轮播 banner
 *
 */
public class TaoBanner extends RelativeLayout {

    /**
     * ViewPager
     *
     */
    private UltraViewPager viewPager;

    /**
     * 广告加载器
     *
     */
    private BannerLoader loader;

    public TaoBanner(Context context) {
        this(context, null);
    }

    public TaoBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaoBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Activity activity = (Activity) context;

        LayoutInflater.from(context).inflate(R.layout.tao_banner, this, true);
        viewPager = (UltraViewPager) findViewById(R.id.uvp_banner);

        setupViewPager();

        BannerAdapter adapter = new BannerAdapter(activity, viewPager);
        viewPager.setAdapter(adapter);

        loader = new BannerLoader(adapter, activity);
    }

    /**
     * 设置 viewpager 样式
     *
     */
    private void setupViewPager() {

        // 方向
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);

        // 是否无限循环
        viewPager.setInfiniteLoop(true);

        // 是否自动滚屏, 并设置 间隔
        viewPager.setAutoScroll(5000);

        // 设置多屏(显示多张), 主屏占屏幕宽度的百份比(0~1).
        viewPager.setMultiScreen(0.95f);

        // 设置 item view 的 宽/高 比例
        viewPager.setItemRatio(1.0d);

        // 设置 viewpager 的 宽/高 比例
        viewPager.setRatio(2.0f);

        // 设置 viewpager 的最大高度
        int maxHeight = (int) (DensityUtil.getScreenWidth() / 2.2881355f);
        // For example, a screen width of 1080 gives 1080 / 2.2881355, truncated to 472.
        viewPager.setMaxHeight(maxHeight);

        viewPager.setAutoMeasureHeight(true);
    }

    /**
     * banner 资源加载
     *
     */
    public void loadBanners(String appName, String klassName) {
        // After release() the loader is null, so later calls do nothing.
        if (loader != null) {
            loader.loadBanners(appName, klassName);
        }
    }

    /**
     * Cancels pending requests through the loader. After this, the view cannot load banners again.
     */
    public void release() {
        if (loader != null) {
            loader.release();
            loader = null;
        }

        if (viewPager != null) {
            viewPager = null;
        }
    }
}
