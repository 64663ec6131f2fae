/*
 * Wires a HotSellView to its inflated children: the one-argument constructor uses the view itself
 * as the search root, tvTitle and recyclerView are filled by id with a type check, and taps on
 * moreButton are forwarded to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.nb350.nbyb.v160.home.header.hot_sell;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class HotSellView_ViewBinding implements Unbinder {
    private HotSellView target;
    private View clickView;

    @UiThread
    public HotSellView_ViewBinding(HotSellView target) {
        this(target, target);
    }

    @UiThread
    public HotSellView_ViewBinding(final HotSellView target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        clickView = Utils.findRequiredView(source, R.id.moreButton, "method 'onViewClicked'");
        // The debouncing listener ignores taps that come too soon after the previous one, so a
        // fast double tap starts only one ranking screen.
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
        HotSellView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvTitle = null;
        target.recyclerView = null;
        // Removing the listener drops the button's reference to the cleared target.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
