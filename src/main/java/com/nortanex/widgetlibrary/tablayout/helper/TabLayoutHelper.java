package com.nortanex.widgetlibrary.tablayout.helper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nortanex.widgetlibrary.tablayout.OnTabClickListener;
import com.nortanex.widgetlibrary.tablayout.TabAdapter;
import com.nortanex.widgetlibrary.tablayout.TabViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs bound to a ViewPager: one tab per page, titled by the pager adapter's getPageTitle; a tap
 * turns to its page and a page turn selects its tab.
 */
public class TabLayoutHelper extends TabAdapter {

    public TabLayoutHelper(RecyclerView recyclerView) {
        super(recyclerView);
    }

    /**
     * Call it after the pager has its adapter.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        List<String> titles = new ArrayList<>();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles.add(title == null ? "" : title.toString());
        }
        setNewData(titles);
        setSelectedPosition(viewPager.getCurrentItem());
        setOnTabClickListener(new OnTabClickListener() {
            @Override
            public boolean onTabClick(TabViewHolder holder) {
                viewPager.setCurrentItem(holder.getLayoutPosition());
                return true;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedPosition(position);
            }
        });
    }
}
