/*
 * Wires LiveRankContentFragment's two @BindView fields to views in its inflated layout and clears
 * them again. The constructor looks up each id in source and casts it to the field's type. unbind
 * nulls both fields and drops the target, so the fragment must not touch those views afterwards.
 */
package com.nb350.nbyb.v150.live_room.rank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class LiveRankContentFragment_ViewBinding implements Unbinder {
    private LiveRankContentFragment target;

    @UiThread
    public LiveRankContentFragment_ViewBinding(LiveRankContentFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the layout lacks the id or the view has
        // another type. The quoted name only labels that error.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveRankContentFragment target = this.target;
        // A second unbind call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.swipeRefreshLayout = null;
    }
}
