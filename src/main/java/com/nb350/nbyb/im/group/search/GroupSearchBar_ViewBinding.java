/*
 * Connects GroupSearchBar's input and search fields to its inflated children and routes taps on
 * the back icon to onViewClicked.
 */
package com.nb350.nbyb.im.group.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class GroupSearchBar_ViewBinding implements Unbinder {
    private GroupSearchBar target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View backView;

    @UiThread
    public GroupSearchBar_ViewBinding(GroupSearchBar target) {
        // The bar is its own lookup root, because its layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public GroupSearchBar_ViewBinding(GroupSearchBar target, View source) {
        this.target = target;

        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // ButterKnife's debouncing listener drops a rapid repeat click, so a burst of taps reaches
        // onViewClicked once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupSearchBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.tvSearch = null;

        // Removing the listener drops the anonymous listener's reference back to the bar.
        backView.setOnClickListener(null);
        backView = null;
    }
}
