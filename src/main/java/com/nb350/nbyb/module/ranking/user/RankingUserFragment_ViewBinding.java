/*
 * Fills the fragment's two annotated view fields from the inflated layout and clears them again.
 * The constructor looks up both views by id and fails if either is missing or has the wrong type.
 * unbind sets both fields to null and works only once.
 */
package com.nb350.nbyb.module.ranking.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class RankingUserFragment_ViewBinding implements Unbinder {
    private RankingUserFragment target;

    @UiThread
    public RankingUserFragment_ViewBinding(RankingUserFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.content_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.nbRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nbRefreshLayout, "field 'nbRefreshLayout'", NbRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingUserFragment target = this.target;
        // A second unbind call throws here, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.nbRefreshLayout = null;
    }
}
