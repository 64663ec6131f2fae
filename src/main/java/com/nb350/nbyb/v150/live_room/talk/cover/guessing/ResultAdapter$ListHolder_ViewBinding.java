/*
 * Binds a result-list row holder to its item view by finding five TextViews and storing them into
 * the holder's fields. unbind clears those fields and throws if called twice. No click listeners
 * are attached, so nothing else needs releasing.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.guessing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class ResultAdapter$ListHolder_ViewBinding implements Unbinder {
    private ResultAdapter.ListHolder target;

    @UiThread
    public ResultAdapter$ListHolder_ViewBinding(ResultAdapter.ListHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the row layout lacks the id or holds a
        // different view type.
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
        target.tvLeftMsg = Utils.findRequiredViewAsType(source, R.id.tvLeftMsg, "field 'tvLeftMsg'", TextView.class);
        target.tvRightMsg = Utils.findRequiredViewAsType(source, R.id.tvRightMsg, "field 'tvRightMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultAdapter.ListHolder target = this.target;
        // A cleared target marks an unbind that has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNum = null;
        target.tvTitle = null;
        target.tvResult = null;
        target.tvLeftMsg = null;
        target.tvRightMsg = null;
    }
}
