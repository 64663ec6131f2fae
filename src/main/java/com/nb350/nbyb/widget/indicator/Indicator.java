/*
 * Shows a horizontal RecyclerView of tab titles, with the selection stored in each IndicatorItem's
 * selected flag. setNewData copies the caller's items and marks the first one selected. A tap asks
 * the listener with the tapped position and the list, and only a true answer moves the selection
 * through selectPosition, which rewrites every flag and redraws. Without a listener, taps never
 * change the selection.
 */
package com.nb350.nbyb.widget.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of tab titles with one selected tab (bold, orange). The first tab starts
 * selected; a tap selects another only when the listener agrees.
 */
public class Indicator extends RecyclerView {

    /**
     * Holds the caller's IndicatorItem objects themselves, so their selected flags are written in
     * place.
     */
    private final List<IndicatorItem> data = new ArrayList<>();
    private IndicatorSelectListener listener;

    public Indicator(@NonNull Context context) {
        this(context, null);
    }

    public Indicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new TabAdapter());
    }

    public void setNewData(List<IndicatorItem> items) {
        data.clear();
        if (items != null) data.addAll(items);
        // Resets every flag so that only index 0 is selected; an empty list has no selection.
        for (int i = 0; i < data.size(); i++) data.get(i).selected = i == 0;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(IndicatorSelectListener listener) {
        this.listener = listener;
    }

    /** Marks exactly this position selected and scrolls it into view. */
    public void selectPosition(int position) {
        // An out-of-range position such as -1 clears every flag and skips the scroll, leaving no
        // tab selected.
        for (int i = 0; i < data.size(); i++) data.get(i).selected = i == position;
        getAdapter().notifyDataSetChanged();
        if (position >= 0 && position < data.size()) scrollToPosition(position);
    }

    private class TabAdapter extends Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            int pad = DensityUtil.dp2px(12);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            IndicatorItem item = data.get(position);
            TextView tv = (TextView) holder.itemView;
            tv.setText(item.title);
            tv.setTextColor(item.selected ? Color.parseColor("#FF7A00") : Color.parseColor("#333333"));
            tv.setTypeface(null, item.selected ? Typeface.BOLD : Typeface.NORMAL);
            tv.setOnClickListener(v -> {
                // The position is read at tap time because the bound position can go stale after
                // data changes. NO_POSITION taps are ignored.
                int pos = holder.getAdapterPosition();
                // The listener gets the live data list, so any edit it makes to the list changes
                // what the strip holds.
                if (pos != NO_POSITION && listener != null && listener.onSelect(pos, data)) selectPosition(pos);
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
