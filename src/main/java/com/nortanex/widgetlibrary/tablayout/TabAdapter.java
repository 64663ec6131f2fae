/*
 * Drives a horizontal RecyclerView of text tabs whose views are built in code. A tap goes to the
 * optional OnTabClickListener and, unless that returns false, to setSelectedPosition.
 * setSelectedPosition rebinds the old and new tab and scrolls to the new one. Binding gives only
 * the tab at selectedPosition the red, bold, selected look.
 */
package com.nortanex.widgetlibrary.tablayout;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of text tabs shown by the given RecyclerView (the adapter installs itself and
 * its layout manager). One tab is selected at a time, tab 0 at first.
 */
public class TabAdapter extends RecyclerView.Adapter<TabViewHolder> {

    protected final RecyclerView recyclerView;
    private final List<String> data = new ArrayList<>();
    /**
     * Starts at 0 and is the only record of which tab is selected.
     */
    private int selectedPosition;
    private OnTabClickListener onTabClickListener;

    public TabAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(this);
    }

    /**
     * The titles are copied; a null list clears the tabs. The selection moves back to tab 0 when
     * it no longer exists.
     */
    public void setNewData(List<String> titles) {
        data.clear();
        if (titles != null) {
            data.addAll(titles);
        }
        // A selection that no longer exists falls back to 0; for example, position 3 with a new
        // 2-title list becomes 0.
        if (selectedPosition >= data.size()) {
            selectedPosition = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * The live title list: edit it in place, then call notifyDataSetChanged.
     */
    public List<String> getData() {
        return data;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    /**
     * Positions outside the tabs are ignored. The selected tab is scrolled into view.
     */
    public void setSelectedPosition(int position) {
        // Also returns for the tab already selected, so tapping it again neither rebinds nor
        // scrolls. An empty tab list ignores every position.
        if (position < 0 || position >= data.size() || position == selectedPosition) {
            return;
        }
        int old = selectedPosition;
        selectedPosition = position;
        // Both rows are rebound so the old tab loses the selected look and the new one gains it.
        notifyItemChanged(old);
        notifyItemChanged(position);
        recyclerView.smoothScrollToPosition(position);
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int h = dp(parent, 14), v = dp(parent, 8);
        textView.setPadding(h, v, h, v);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Full height makes every tab fill the row's height.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TabViewHolder holder = new TabViewHolder(textView);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at creation, because the holder is reused
                // for other tabs. NO_POSITION, while a data change is pending, drops the tap.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // With no listener every tap selects.
                if (onTabClickListener == null || onTabClickListener.onTabClick(holder)) {
                    setSelectedPosition(position);
                }
            }
        });
        return holder;
    }

    private static int dp(View view, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        // Both branches set color and typeface because a recycled view may still carry the other
        // state.
        boolean selected = position == selectedPosition;
        holder.textView.setText(data.get(position));
        holder.textView.setSelected(selected);
        holder.textView.setTextColor(selected ? Color.parseColor("#F44336") : Color.parseColor("#666666"));
        holder.textView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
