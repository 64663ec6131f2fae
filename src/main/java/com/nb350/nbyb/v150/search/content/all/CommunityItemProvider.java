/*
 * Binds a community search result into a row, handing layout, padding, data binding and navigation
 * to one shared CommunityItem helper. The adapter calls convert for each bound row and onClick on
 * a tap. One helper instance serves every row, so convert first attaches it to the current row's
 * view before padding and binding go through it.
 */
package com.nb350.nbyb.v150.search.content.all;

import android.app.Activity;
import android.graphics.Rect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.comm.item.cmty.CommunityItem;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.v150.search.NewSearchActivity;

import java.lang.ref.WeakReference;

public class CommunityItemProvider extends BaseItemProvider<SearchItem, BaseViewHolder> {

    private CommunityItem communityHelper = new CommunityItem();
    private WeakReference<NewSearchActivity> activityRef;

    public CommunityItemProvider(WeakReference<NewSearchActivity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public int viewType() {
        return SearchItem.TYPE_CMTY;
    }

    @Override
    public int layout() {
        return communityHelper.getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder helper, SearchItem data, int position) {
        SearchBean.CmtysBean.ListBean cmty = data.cmty;

        communityHelper.attach(helper.itemView);
        Rect padding = new Rect(
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10),
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10)
        );
        communityHelper.applyPadding(padding);
        // Padding of 14dp on the sides and 10dp on top and bottom is applied before the community
        // bean is bound.
        communityHelper.bindSearchCmty(cmty);

    }

    @Override
    public void onClick(BaseViewHolder helper, SearchItem data, int position) {
        super.onClick(helper, data, position);

        Activity activity = activityRef.get();
        if (activity == null) return;

        SearchBean.CmtysBean.ListBean cmty = data.cmty;
        if (cmty == null) return;

        // The numeric id becomes a string by concatenation with an empty string, and is passed to
        // the helper together with the live activity.
        communityHelper.openCommunityIntro(activity, cmty.getId() + "");

    }
}
