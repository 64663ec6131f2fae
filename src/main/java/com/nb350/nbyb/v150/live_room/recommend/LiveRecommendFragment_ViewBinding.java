/*
 * Wires LiveRecommendFragment's single RecyclerView field to the view with that id and clears it
 * on unbind. The lookup is typed, and unbind drops the target so a second call throws.
 */
package com.nb350.nbyb.v150.live_room.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class LiveRecommendFragment_ViewBinding implements Unbinder {
    private LiveRecommendFragment target;

    @UiThread
    public LiveRecommendFragment_ViewBinding(LiveRecommendFragment target, View source) {
        this.target = target;

        // ButterKnife throws if the id is missing or the view is not a RecyclerView.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LiveRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind fail through the check above.
        this.target = null;

        target.recyclerview = null;
    }
}
