/*
 * Binds EarningGiftFragment's list, refresh layout and three summary text views from the
 * fragment's root view, which the caller passes in as source. There are no click bindings, so
 * unbind only nulls the five fields. It may run once; a second call throws IllegalStateException.
 */
package com.nb350.nbyb.module.t_mgr_earning;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class EarningGiftFragment_ViewBinding implements Unbinder {
    private EarningGiftFragment target;

    @UiThread
    public EarningGiftFragment_ViewBinding(EarningGiftFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, naming the field in the message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.nbRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nbRefreshLayout, "field 'nbRefreshLayout'", NbRefreshLayout.class);
        target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_giftCount, "field 'tvGiftCount'", TextView.class);
        target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tvGiftNum, "field 'tvGiftNum'", TextView.class);
        target.tvGiftCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_giftCountTitle, "field 'tvGiftCountTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EarningGiftFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.nbRefreshLayout = null;
        target.tvGiftCount = null;
        target.tvGiftNum = null;
        target.tvGiftCountTitle = null;
    }
}
