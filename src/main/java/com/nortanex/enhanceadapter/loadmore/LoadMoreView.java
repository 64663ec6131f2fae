package com.nortanex.enhanceadapter.loadmore;

import android.view.View;
import android.view.ViewGroup;

/**
 * The row shown at the top (fetch) or the bottom (load) of a list while more items are asked for.
 */
public abstract class LoadMoreView {

    public abstract View createView(ViewGroup parent);
}
