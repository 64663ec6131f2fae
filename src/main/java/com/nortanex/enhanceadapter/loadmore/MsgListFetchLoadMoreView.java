/*
 * Builds the loading row in code, a full-width frame with a centred spinner, with no layout
 * resource.
 */
package com.nortanex.enhanceadapter.loadmore;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The chat list's loading row: a small spinner, 40 dp high.
 */
public class MsgListFetchLoadMoreView extends LoadMoreView {

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, parent.getResources().getDisplayMetrics());
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        // The spinner is a square three fifths of the row height; at 2x density the row is 80 px
        // and the spinner 48 px.
        layout.addView(progressBar, new FrameLayout.LayoutParams(height * 3 / 5, height * 3 / 5, Gravity.CENTER));
        return layout;
    }
}
