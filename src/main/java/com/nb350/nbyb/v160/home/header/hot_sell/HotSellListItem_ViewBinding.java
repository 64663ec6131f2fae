/*
 * Connects a HotSellListItem to the views of one row and disconnects it again. The constructor
 * looks up each required id inside the source view and stores it, cast to its type, in the
 * matching field; unbind nulls those fields. ButterKnife.bind(target, view) in onBindView creates
 * one of these each time a row is bound.
 */
package com.nb350.nbyb.v160.home.header.hot_sell;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class HotSellListItem_ViewBinding implements Unbinder {
    private HotSellListItem target;

    @UiThread
    public HotSellListItem_ViewBinding(HotSellListItem target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field when the id is missing or the view has
        // another type, so the row layout must contain all six views.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_teacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacherName, "field 'tv_teacherName'", TextView.class);
        target.tv_coinInfo = Utils.findRequiredViewAsType(source, R.id.tv_coinInfo, "field 'tv_coinInfo'", TextView.class);
        target.tv_subNum = Utils.findRequiredViewAsType(source, R.id.tv_subNum, "field 'tv_subNum'", TextView.class);
        target.sdv_img = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdv_img'", SimpleDraweeView.class);
        target.tv_rank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSellListItem target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title = null;
        target.tv_teacherName = null;
        target.tv_coinInfo = null;
        target.tv_subNum = null;
        target.sdv_img = null;
        target.tv_rank = null;
    }
}
