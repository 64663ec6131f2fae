/*
 * Holds the tab's TextView, which is also the whole item view.
 */
package com.nortanex.widgetlibrary.tablayout;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TabViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public TabViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
