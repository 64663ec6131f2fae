/*
 * Connects AwardActivity's annotated view fields and its back-button click to the inflated layout,
 * and releases them again. The constructor looks up each required view by id under the source view
 * and assigns it to the matching activity field, then wraps the back button in a debouncing
 * listener that forwards to onViewClicked. unbind clears the same fields and the listener, and can
 * succeed only once.
 */
package com.nb350.nbyb.module.award;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class AwardActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private AwardActivity target;

    private View backView;

    @UiThread
    public AwardActivity_ViewBinding(AwardActivity ac) {
        // Searches from the window's decor view, so ids anywhere in the activity's content
        // resolve.
        this(ac, ac.getWindow().getDecorView());
    }

    @UiThread
    public AwardActivity_ViewBinding(AwardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field when the id is missing or
        // the view has another type.
        target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title,
                "field 'titleviewTvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout,
                "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'",
                LinearLayout.class);

        this.backView = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
        // The debouncing listener ignores a repeat tap in quick succession, so finish is not
        // triggered twice by a double tap.
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AwardActivity tar = this.target;

        // A second unbind throws instead of clearing the fields again.
        if (tar == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        tar.titleviewTvTitle = null;
        tar.recyclerView = null;
        tar.swipeRefreshLayout = null;
        tar.llHeader = null;

        // Detaching the listener drops its reference to the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
