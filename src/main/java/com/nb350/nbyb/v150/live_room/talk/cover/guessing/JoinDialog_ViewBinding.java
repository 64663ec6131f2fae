/*
 * Connects a JoinDialog to its inflated layout. The constructor finds twelve views by id and
 * stores them in the dialog's fields. It also attaches click listeners: the close icon and the
 * submit button call onViewClicked, and the four amount chips call onCoinClicked. Each clickable
 * view is kept in a private field as well, so unbind can remove its listener. unbind nulls the
 * dialog's fields, detaches all six listeners, and throws if run a second time.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.guessing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class JoinDialog_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value marks the binding as already cleared.
     */
    private JoinDialog target;

    /**
     * Kept apart from the dialog's fields because unbind clears those first and must still detach
     * the listeners afterward.
     */
    private View ivCloseView;

    private View coin1View;

    private View coin2View;

    private View coin3View;

    private View coin4View;

    private View submitView;

    @UiThread
    public JoinDialog_ViewBinding(final JoinDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view
        // is not a TextView, so layout mismatches fail at bind time.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // For a view that both fills a field and takes clicks, the view is fetched once, cast for
        // the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener ignores a repeated click that arrives right after the first, so
        // one tap closes the dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.etNum, "field 'etNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvCoin1, "field 'tvCoin1' and method 'onCoinClicked'");
        target.tvCoin1 = Utils.castView(view, R.id.tvCoin1, "field 'tvCoin1'", TextView.class);
        coin1View = view;
        // All four chips share onCoinClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCoinClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCoin2, "field 'tvCoin2' and method 'onCoinClicked'");
        target.tvCoin2 = Utils.castView(view, R.id.tvCoin2, "field 'tvCoin2'", TextView.class);
        coin2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCoinClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCoin3, "field 'tvCoin3' and method 'onCoinClicked'");
        target.tvCoin3 = Utils.castView(view, R.id.tvCoin3, "field 'tvCoin3'", TextView.class);
        coin3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCoinClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCoin4, "field 'tvCoin4' and method 'onCoinClicked'");
        target.tvCoin4 = Utils.castView(view, R.id.tvCoin4, "field 'tvCoin4'", TextView.class);
        coin4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCoinClicked(p0);
            }
        });
        target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
        // Submit shares onViewClicked with the close icon; the handler branches on the view id.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        submitView = view;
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
        JoinDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the dialog's refreshViews finds null views and skips them.
        target.tvNum = null;
        target.tvTitle = null;
        target.ivClose = null;
        target.tvResult = null;
        target.etNum = null;
        target.tvCoin1 = null;
        target.tvCoin2 = null;
        target.tvCoin3 = null;
        target.tvCoin4 = null;
        target.tvRate = null;
        target.tvCoin = null;
        target.tvSubmit = null;

        // Removing the listeners also drops the anonymous classes' reference to the dialog, which
        // they hold through the captured target.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        coin1View.setOnClickListener(null);
        coin1View = null;
        coin2View.setOnClickListener(null);
        coin2View = null;
        coin3View.setOnClickListener(null);
        coin3View = null;
        coin4View.setOnClickListener(null);
        coin4View = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
