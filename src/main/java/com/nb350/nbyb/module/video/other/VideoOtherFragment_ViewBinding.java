package com.nb350.nbyb.module.video.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

/**
 * Binds VideoOtherFragment's two view fields. Each id must exist in the layout, or the lookup
 * throws.
 */
public class VideoOtherFragment_ViewBinding implements Unbinder {
    private VideoOtherFragment target;

    @UiThread
    public VideoOtherFragment_ViewBinding(VideoOtherFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoOtherFragment target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are null from here on.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
