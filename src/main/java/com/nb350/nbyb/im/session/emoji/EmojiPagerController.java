/*
 * Connects the emoji pager to a row of page-indicator dots. It creates the EmojiPagerAdapter,
 * listens for page changes to move the selected dot, and makes the dot count match the page count.
 * refresh switches the adapter to emoji pages and marks the first dot. The listener given here is
 * fixed for the adapter's lifetime.
 */
package com.nb350.nbyb.im.session.emoji;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.nb350.nbyb.R;

public class EmojiPagerController {
    private final LinearLayout indicatorLayout;
    private final @Nullable EmojiSelectListener listener;
    private final ViewPager viewPager;
    private EmojiPagerAdapter adapter;

    public EmojiPagerController(LinearLayout indicatorLayout, ViewPager viewPager, @Nullable EmojiSelectListener actionListener) {
        this.indicatorLayout = indicatorLayout;
        this.viewPager = viewPager;
        this.listener = actionListener;
        initPager();
    }

    private void initPager() {
        adapter = new EmojiPagerAdapter(listener, viewPager);
        // Keeps one page on each side of the current page alive, so their grids are not rebuilt on
        // every swipe.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The page count is read from the adapter each time, so the dots follow any change
                // made by setType.
                updateIndicators(position, adapter.getCount());
            }
        });
        viewPager.setAdapter(adapter);
    }

    private void updateIndicators(int currentPage, int totalPage) {
        // Positive means dots must be added and negative means extra dots must be removed. For
        // example, 5 dots and 3 pages gives -2, and removeViews(3, 2) drops the last two.
        int countDiff = totalPage - indicatorLayout.getChildCount();
        if (countDiff > 0) { // 扩容
            for (int i = 0; i < countDiff; i++) {
                ImageView view = new ImageView(indicatorLayout.getContext());
                view.setBackgroundResource(R.drawable.nim_view_pager_indicator_selector);
                indicatorLayout.addView(view);
            }
        } else if (countDiff < 0) { // 缩容
            indicatorLayout.removeViews(totalPage, -countDiff);
        }

        // After resizing, there is exactly one dot per page, and only the dot for currentPage is
        // selected.
        for (int i = 0; i < totalPage; i++) {
            ((ImageView) indicatorLayout.getChildAt(i)).setSelected(i == currentPage);
        }
    }

    public void refresh() {
        adapter.setType(EmojiPagerAdapter.PageType.EMOJI);
        // The type is set first so that getCount already reflects the emoji pages when the dots
        // are sized, and the first dot is marked.
        updateIndicators(0, adapter.getCount());
    }
}
