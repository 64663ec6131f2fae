/*
 * Attaches a HotVideoView to its two RecyclerViews and its more button. The one-argument
 * constructor searches inside the view itself, the fields are filled by id with a type check, and
 * button taps are forwarded to onViewClicked through a debouncing listener. unbind clears the
 * fields and the listener, and it throws if called twice.
 */
package com.nb350.nbyb.v160.home.header.hot_video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class HotVideoView_ViewBinding implements Unbinder {
    private HotVideoView target;
    private View clickView;

    @UiThread
    public HotVideoView_ViewBinding(HotVideoView target) {
        this(target, target);
    }

    @UiThread
    public HotVideoView_ViewBinding(final HotVideoView target, View source) {
        this.target = target;
        // Both lists must be in the inflated layout, since a missing or wrongly typed view throws
        // and the view cannot be built.
        target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        clickView = Utils.findRequiredView(source, R.id.moreButton, "method 'onViewClicked'");
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotVideoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvTag = null;
        target.rvVideo = null;
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
