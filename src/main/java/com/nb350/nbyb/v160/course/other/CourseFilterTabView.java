/*
 * Compound view for the sort bar. It inflates view_filter_tab into itself, exposes a TabAdapter
 * over the inner RecyclerView for callers to fill with tabs, and shows an optional info line with
 * a divider.
 */
package com.nb350.nbyb.v160.course.other;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nortanex.widgetlibrary.tablayout.TabAdapter;

public class CourseFilterTabView extends RelativeLayout {

    /**
     * Assigned in the constructor, so it is set for every constructed instance.
     */
    @NonNull
    public TabAdapter filterTabs;
    private View divider;
    private TextView infoText;

    public CourseFilterTabView(Context context) {
        this(context, null);
    }

    /**
     * A null or empty info hides both the text and the divider, and leaves the old text in place.
     * Any other value shows both views and sets the text.
     */
    public void setInfoView(String info) {
        boolean hidden = TextUtils.isEmpty(info);
        infoText.setVisibility(hidden ? View.GONE : View.VISIBLE);
        divider.setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (!hidden) {
            infoText.setText(info);
        }
    }

    public CourseFilterTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseFilterTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches to this view, so the ids below are found inside the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.view_filter_tab, this, true);
        RecyclerView rvFilter = findViewById(R.id.rv_filter);
        divider = findViewById(R.id.v_line);
        infoText = findViewById(R.id.tv_info);
        
        filterTabs = new TabAdapter(rvFilter);
    }
}
