/*
 * Connects CardGiftActivity's annotated fields and its back and copy clicks to the inflated
 * layout, and releases them again. The constructor finds each required view by id under the source
 * view; both clickable views get debouncing listeners that call the same onViewClicked, which
 * tells them apart by view id. unbind clears the fields and both listeners, and can succeed only
 * once.
 */
package com.nb350.nbyb.module.award;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class CardGiftActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private CardGiftActivity target;

    private View backView;
    private View copyView;

    @UiThread
    public CardGiftActivity_ViewBinding(CardGiftActivity ac) {
        // Searches from the window's decor view, so ids anywhere in the activity's content
        // resolve.
        this(ac, ac.getWindow().getDecorView());
    }

    @UiThread
    public CardGiftActivity_ViewBinding(CardGiftActivity target, View source) {
        this.target = target;

        target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title,
                "field 'titleviewTvTitle'", TextView.class);
        target.tvGift = Utils.findRequiredViewAsType(source, R.id.tvGift, "field 'tvGift'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);

        this.backView = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
        this.backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Shares the back button's handler; onViewClicked switches on the clicked view's id.
        this.copyView = Utils.findRequiredView(source, R.id.tvCopy, "method 'onViewClicked'");
        this.copyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        CardGiftActivity tar = this.target;

        // A second unbind throws instead of clearing the fields again.
        if (tar == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        tar.titleviewTvTitle = null;
        tar.tvGift = null;
        tar.tvNum = null;

        // Both listeners are detached so neither view keeps a reference to the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;

        this.copyView.setOnClickListener(null);
        this.copyView = null;
    }
}
