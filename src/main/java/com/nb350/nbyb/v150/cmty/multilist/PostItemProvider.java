/*
 * Renders post rows through a HeaderLineItem helper and handles their clicks. convert() registers
 * the like icon, author view and topic view as child-click targets. handleChildClick then likes or
 * unlikes, opens the author page or opens the topic. handleItemClick passes the entry's id,
 * outtype and outurl to the helper.
 */
package com.nb350.nbyb.v150.cmty.multilist;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.cmty.cbo_dynList;
import com.nb350.nbyb.comm.item.cmty.HeaderLineItem;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.v150.topic.TopicActivity;

class PostItemProvider extends BaseItemProvider<MultipleListItem, BaseViewHolder> {

    /**
     * One helper serves every row.
     */
    private final HeaderLineItem itemActions = new HeaderLineItem();

    @Override
    public int viewType() {
        return MultipleListItem.TYPE_POST;
    }

    @Override
    public int layout() {
        return itemActions.getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder helper, MultipleListItem item, int itemPosition) {
        // The helper is attached to each row's view before that row's data is bound.
        itemActions.attach(helper.itemView);
        itemActions.bindDynList(item.bean);

        helper.addOnClickListener(itemActions.getLikeIconId());
        helper.addOnClickListener(itemActions.getAuthorViewId());
        helper.addOnClickListener(itemActions.getTopicId());
    }

    public void handleChildClick(final BaseQuickAdapter adapter, View view, final cbo_dynList.ListBean listBean, final BaseActivity host) {
        if (view.getId() == itemActions.getLikeIconId()) {
            // Same toggle as article rows: pstatus 1 sends "2" to unlike, and any other value
            // sends "1".
            boolean isLiked = listBean.getPstatus() == 1;
            String operation = isLiked ? "2" : "1";
            String id = listBean.getId() + "";

            itemActions.praise(host, id, operation, new HeaderLineItem.SuccessCallback() {
                @Override
                public void onSuccess(String operation) {
                    // Example: praisednum 4 with operation "1" becomes 5 with pstatus 1, and then
                    // every row is redrawn.
                    if ("1".equals(operation)) {
                        listBean.setPstatus(1);
                        listBean.setPraisednum(listBean.getPraisednum() + 1);
                        adapter.notifyDataSetChanged();
                    } else if ("2".equals(operation)) {
                        listBean.setPstatus(2);
                        listBean.setPraisednum((listBean.getPraisednum() - 1));
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (view.getId() == itemActions.getAuthorViewId()) {
            itemActions.openAuthorPage(host, listBean);
        } else if (view.getId() == itemActions.getTopicId()) {
            // Opens the topic screen for this entry's topicid.
            TopicActivity.start(host, listBean.getTopicid());
        }
    }

    public void handleItemClick(BaseActivity host, cbo_dynList.ListBean listBean) {
        // The helper gets the id together with outtype and outurl and decides from them what to
        // open.
        itemActions.openDynamicOrLink(host, listBean.getId(), listBean.getOuttype(), listBean.getOuturl());
    }
}
