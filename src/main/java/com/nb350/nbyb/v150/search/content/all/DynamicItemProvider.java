/*
 * Renders a dynamic-post search result through a shared HeaderLineItem helper and opens the post's
 * detail screen when the whole row is tapped. convert attaches the helper to the row and binds the
 * post, without setting padding. onClick goes through the weakly held activity and uses the post's
 * bizInt.
 */
package com.nb350.nbyb.v150.search.content.all;

import android.app.Activity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.comm.item.cmty.HeaderLineItem;
import com.nb350.nbyb.v150.search.NewSearchActivity;

import java.lang.ref.WeakReference;

class DynamicItemProvider extends BaseItemProvider<SearchItem, BaseViewHolder> {

    private HeaderLineItem dynamicHelper = new HeaderLineItem();
    private WeakReference<NewSearchActivity> activityRef;

    DynamicItemProvider(WeakReference<NewSearchActivity> activityRef) {
        this.activityRef = activityRef;

    }

    @Override
    public int viewType() {
        return SearchItem.TYPE_DYN;
    }

    @Override
    public int layout() {
        return dynamicHelper.getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder helper, SearchItem data, int position) {
        SearchBean.Dyns.ListBean dyn = data.dyn;

        dynamicHelper.attach(helper.itemView);
        dynamicHelper.bindSearchDyn(dyn);

        // Registers the helper's topic view id as a child click target, so taps on it reach the
        // adapter's item-child click listener rather than this provider's onClick.
        helper.addOnClickListener(dynamicHelper.getTopicId());
    }

    @Override
    public void onClick(BaseViewHolder helper, SearchItem data, int position) {
        super.onClick(helper, data, position);

        Activity activity = activityRef.get();
        if (activity == null) return;

        SearchBean.Dyns.ListBean dyn = data.dyn;
        if (dyn == null) return;

        dynamicHelper.openDynamicDetail(activity, dyn.getBizInt());

    }
}
