/*
 * Splits a copied list of BaseAction into pages of PAGE_SIZE and shows each page as a four-column
 * GridView backed by its own ActionItemAdapter. A tap on a cell calls that action's onAction.
 * Pages are added to and removed from the container as plain views. getItemPosition returns
 * POSITION_NONE, so the ViewPager rebuilds every page after notifyDataSetChanged.
 */
package com.nb350.nbyb.im.app.actions;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nb350.nbyb.R;
import com.nb350.nbyb.im.session.activity.d.BaseAction;

import java.util.ArrayList;
import java.util.List;

public class ActionsPagerAdapter extends PagerAdapter {
    private final List<BaseAction> actions;

    public ActionsPagerAdapter(@NonNull List<BaseAction> actions) {
        // Copies the list, so later changes to the caller's list do not change the pages.
        this.actions = new ArrayList<>(actions);
    }

    @Override
    public int getCount() {
        // Rounds up, with at least one page. For example, 0 actions give 1 page, 5 give 1, and 12 give 2.
        return (actions.size() - 1) / ActionItemAdapter.PAGE_SIZE + 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int startPos = position * ActionItemAdapter.PAGE_SIZE;
        int endPos = (position + 1) * ActionItemAdapter.PAGE_SIZE;
        // Clamps the last page: with 12 actions, page 1 spans indices 8 to 12 instead of 8 to 16.
        endPos = endPos > actions.size() ? actions.size() : endPos;

        // A subList view of the copied list; this local hides the field of the same name.
        final List<BaseAction> actions = this.actions.subList(startPos, endPos);
        GridView gridView = new GridView(container.getContext());

        final ActionItemAdapter adapter = new ActionItemAdapter(actions);
        gridView.setAdapter(adapter);

        gridView.setNumColumns(ActionItemAdapter.COLUMN_COUNT);
        gridView.setSelector(R.color.transparent);
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(0);
        gridView.setGravity(Gravity.CENTER);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position counts within this page's sublist, so the lookup has to go through
                // the page adapter and not through the full list.
                adapter.getItem(position).onAction();
            }
        });

        container.addView(gridView);

        return gridView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
