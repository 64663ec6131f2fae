/*
 * Wires a ContentDialog to its inflated layout. The constructor looks up five views in the source
 * view, stores them into the dialog's fields, and routes clicks on the close icon, the rule text
 * and the guess-result text to the dialog's onViewClicked. unbind reverses this by clearing the
 * dialog's fields and detaching the three listeners, and it may run only once per binding.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.guessing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class ContentDialog_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the dialog's fields; it is set to null there, which is how a second
     * unbind is detected.
     */
    private ContentDialog target;

    /**
     * The clickable views are kept separately so unbind can still detach their listeners after the
     * target's fields are cleared.
     */
    private View ivCloseView;

    private View ruleView;

    private View guessResultView;

    @UiThread
    public ContentDialog_ViewBinding(final ContentDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the described field if the layout lacks this
        // id, so a missing view surfaces at bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener drops a second click that arrives in quick succession, so one
        // tap on close reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view, R.id.tvRule, "field 'tvRule'", TextView.class);
        ruleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGuessResult, "field 'tvGuessResult' and method 'onViewClicked'");
        target.tvGuessResult = Utils.castView(view, R.id.tvGuessResult, "field 'tvGuessResult'", TextView.class);
        guessResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentDialog target = this.target;
        // A second call to unbind throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.rvList = null;
        target.tvCoin = null;
        target.tvRule = null;
        target.tvGuessResult = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
        guessResultView.setOnClickListener(null);
        guessResultView = null;
    }
}
