/*
 * Renders mode-6 rows through a QaItem helper and handles their clicks. The author view is the
 * only child-click target, and a row tap opens a detail page for the entry's bizid.
 */
package com.nb350.nbyb.v150.cmty.multilist;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.cmty.cbo_dynList;
import com.nb350.nbyb.comm.item.cmty.QaItem;
import com.nb350.nbyb.mvp.BaseActivity;

class Mode6ItemProvider extends BaseItemProvider<MultipleListItem, BaseViewHolder> {

    private final QaItem itemActions = new QaItem();

    @Override
    public int viewType() {
        return MultipleListItem.TYPE_MODE6;
    }

    @Override
    public int layout() {
        return itemActions.getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder helper, MultipleListItem item, int itemPosition) {
        itemActions.attach(helper.itemView);
        itemActions.bindDynList(item.bean);
        // Only the author view gets a listener, so handleChildClick checks only that id.
        helper.addOnClickListener(itemActions.getAuthorViewId());
    }

    public void handleChildClick(View view, cbo_dynList.ListBean listBean, BaseActivity host) {
        if (view.getId() == itemActions.getAuthorViewId()) {
            itemActions.openAuthorPage(host, listBean);
        }
    }

    public void handleItemClick(BaseActivity host, cbo_dynList.ListBean listBean) {
        // Uses bizid rather than id to pick the detail page, unlike the other providers.
        itemActions.openQaDetail(host, listBean.getBizid());
    }
}
