/*
 * Binds the page's title, list and input views by id and routes taps on the back icon to
 * onViewClicked. Unbind clears those fields and detaches the click listener, and a second unbind
 * throws.
 */
package com.nb350.nbyb.v160.course_room.comment.secondPage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class CommentSecondPageView_ViewBinding implements Unbinder {
    private CommentSecondPageView target;

    private View backClickView;

    @UiThread
    public CommentSecondPageView_ViewBinding(CommentSecondPageView target) {
        // The view itself is the root searched for its child ids.
        this(target, target);
    }

    @UiThread
    public CommentSecondPageView_ViewBinding(final CommentSecondPageView target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.nbInputView = Utils.findRequiredViewAsType(source, R.id.nb_inputView, "field 'nbInputView'", CommentSecondInputView.class);

        backClickView = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The debouncing listener drops clicks that arrive before the previous one is handled, so
        // a burst of taps gives one back action.
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CommentSecondPageView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvList = null;
        target.nbInputView = null;

        // Detaching the listener stops a later tap from calling into a page whose bindings are
        // gone.
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
