/*
 * Renders article rows in the community list and handles their clicks through a shared
 * CmtyRecommendItem helper. convert() binds each row and registers the like icon and author view
 * as child-click targets. MultipleListAdapter then forwards those child clicks to handleChildClick
 * and row taps to handleItemClick.
 */
package com.nb350.nbyb.v150.cmty.multilist;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.cmty.cbo_dynList;
import com.nb350.nbyb.comm.item.cmty.CmtyRecommendItem;
import com.nb350.nbyb.mvp.BaseActivity;

class ArticleItemProvider extends BaseItemProvider<MultipleListItem, BaseViewHolder> {

    /**
     * One helper serves every row; convert attaches it to each row's view before binding that
     * row's data.
     */
    private final CmtyRecommendItem itemActions = new CmtyRecommendItem();

    @Override
    public int viewType() {
        return MultipleListItem.TYPE_ARTICLE;
    }

    @Override
    public int layout() {
        return itemActions.getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder helper, MultipleListItem item, int itemPosition) {
        itemActions.attach(helper.itemView);
        itemActions.bindDynList(item.bean);

        helper.addOnClickListener(itemActions.getLikeIconId());
        helper.addOnClickListener(itemActions.getAuthorViewId());
    }

    public void handleChildClick(final BaseQuickAdapter adapter, View view, final cbo_dynList.ListBean listBean, final BaseActivity host) {
        if (view.getId() == itemActions.getLikeIconId()) {
            // A pstatus of 1 counts as liked, so a tap sends "2" to unlike; any other status sends
            // "1". Example: pstatus 1 and praisednum 10 send "2", and on success the row becomes
            // pstatus 2 with praisednum 9.
            boolean isLiked = listBean.getPstatus() == 1;
            String operation = isLiked ? "2" : "1";
            String id = listBean.getId() + "";

            itemActions.sendOperation(host, id, operation, new CmtyRecommendItem.SuccessCallback() {
                @Override
                public void onSuccess(String operation) {
                    // Local state changes only in the success callback and follows the operation
                    // passed back, then every row is redrawn.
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
            itemActions.openDynAuthorPage(host, listBean);
        }
    }

    public void handleItemClick(BaseActivity host, cbo_dynList.ListBean listBean) {
        // A tap anywhere else on the row opens the content page for this entry.
        itemActions.openDynContentPage(host, listBean);
    }
}
