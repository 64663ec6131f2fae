/*
 * Inflates the actions layout into the given container and links a ViewPager of action pages to a
 * row of dots that marks the current page. The constructor runs findViews, setupPager and
 * updateLayout in that order, because each step uses the views found before it. The pager is half
 * height when there are fewer than four actions, and the dots show only when there is more than
 * one page. The actionsLayout starts hidden; callers show it through the public field.
 */
package com.nb350.nbyb.im.app.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.nb350.nbyb.R;
import com.nb350.nbyb.im.session.activity.d.BaseAction;

import java.util.ArrayList;
import java.util.List;

public class ActionsPanel {
    public View actionsLayout;
    private final List<BaseAction> actions;
    private ViewPager viewPager;
    private ViewGroup pageIndicator;
    private final View rootView;

    /**
     * 初始化功能布局。
     */
    public ActionsPanel(ViewGroup container, List<BaseAction> actions) {
        // A null list is treated as empty, which still gives one empty page.
        this.actions = (actions == null) ? new ArrayList<BaseAction>() : actions;
        // Passing the container as root attaches the layout to it, and the returned rootView is
        // then the container itself.
        this.rootView = View.inflate(container.getContext(), R.layout.nim_message_activity_actions_layout, container);
        findViews();
        setupPager();
        updateLayout();
    }

    private void findViews() {
        actionsLayout = rootView.findViewById(R.id.actionsLayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        pageIndicator = (ViewGroup) rootView.findViewById(R.id.actions_page_indicator);
    }

    private void setupPager() {
        final ActionsPagerAdapter adapter = new ActionsPagerAdapter(actions);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                drawPageIndicator(pageIndicator, adapter.getCount(), position);
            }
        });
        viewPager.setAdapter(adapter);
        // onPageSelected does not fire for the first page, so the first set of dots is drawn here.
        drawPageIndicator(pageIndicator, adapter.getCount(), 0);
    }

    private void updateLayout() {
        // More than eight actions means a second page; exactly eight still fit on one.
        boolean containsPage = actions.size() > ActionItemAdapter.PAGE_SIZE;
        pageIndicator.setVisibility(containsPage ? View.VISIBLE : View.GONE);

        // Example: three actions fill a single row and get half height; four or more get the full
        // height.
        int height = actions.size() < ActionItemAdapter.COLUMN_COUNT
                ? viewPager.getResources().getDimensionPixelOffset(R.dimen.message_bottom_function_viewpager_height) / 2
                : viewPager.getResources().getDimensionPixelOffset(R.dimen.message_bottom_function_viewpager_height);
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                layoutParams.height = height;
                viewPager.setLayoutParams(layoutParams);
            }
        });

        actionsLayout.setVisibility(View.GONE);
    }

    private void drawPageIndicator(ViewGroup indicator, int pageCount, int selected) {
        // A single page needs no indicator, so any old dots are removed and none are drawn.
        if (pageCount <= 1) {
            indicator.removeAllViews();
            return;
        }
        // The row is rebuilt on every page change, with one dot per page and only the selected
        // index highlighted.
        indicator.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(indicator.getContext());
            if (i == selected) {
                imageView.setBackgroundResource(R.drawable.nim_moon_page_selected);
            } else {
                imageView.setBackgroundResource(R.drawable.nim_moon_page_unselected);
            }
            indicator.addView(imageView);
        }
    }
}
