/*
 * Draws text dynamics (modes 1–2) with a HeaderLineItem and handles four child buttons:
 * like/unlike, topic, pin/unpin and delete. A row click opens the dynamic detail by id. convert
 * reattaches the shared helper to each row's view and registers the buttons, whose clicks
 * MultipleListAdapter routes to handleClick, which receives the adapter already typed. Requests
 * change the bean only in their success callbacks and then redraw the whole list. The topic button
 * opens the topic screen immediately, with no request.
 */
package com.nb350.nbyb.v150.user_homepage.dynamic.multilist;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.comm.item.cmty.HeaderLineItem;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.v150.topic.TopicActivity;
import com.nb350.nbyb.widget.CommonTipDialog;

class TextDynamicProvider extends BaseItemProvider<MultipleItem, BaseViewHolder> {

    /**
     * One helper is shared by every row and reattached in convert before each bind.
     */
    private final HeaderLineItem helper = new HeaderLineItem();

    private void showDeleteDialog(Activity context, CommonTipDialog.OnButtonClickListener listener) {
        CommonTipDialog dialog = new CommonTipDialog(context);
        dialog.setTitle("确定要删除当前动态吗？");
        dialog.setPositiveText("删除");
        dialog.setListener(listener);
        dialog.show();
    }

    @Override
    public int viewType() {
        // Must match the type toItems gives modes 1 and 2.
        return MultipleItem.TYPE_TEXT;
    }

    @Override
    public int layout() {
        return helper.getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder helper, MultipleItem item, int position) {
        // Attach must precede bind so the data lands in this row's view.
        this.helper.attach(helper.itemView);
        this.helper.bindSelfDynamicItem(item.bean);
        // Four child buttons are registered, so handleClick has four branches.
        helper.addOnClickListener(this.helper.getLikeIconId());
        helper.addOnClickListener(this.helper.getTopicId());
        helper.addOnClickListener(this.helper.getTopButtonId());
        helper.addOnClickListener(this.helper.getDeleteButtonId());
    }

    public void handleClick(final MultipleListAdapter adapter, View view, final cbo_centerDynList.ListBean bean, final BaseActivity context, final int position) {
        if (view.getId() == helper.getLikeIconId()) {
            // 点击了点赞、取消点赞按钮
            boolean isLike = bean.getPstatus() == 1;
            String oper = isLike ? "2" : "1"; // 1点赞 2取消点赞 8置顶 9取消置顶
            String bizId = bean.getId() + "";
            helper.praise(context, bizId, oper, new HeaderLineItem.SuccessCallback() {
                @Override
                public void onSuccess(String oper) {
                    // Only the echoed code decides the update; an unknown code leaves the bean
                    // unchanged.
                    if ("1".equals(oper)) {
                        bean.setPstatus(1);
                        bean.setPraisednum(bean.getPraisednum() + 1);
                        adapter.notifyDataSetChanged();
                    } else if ("2".equals(oper)) {
                        bean.setPstatus(2);
                        bean.setPraisednum(bean.getPraisednum() - 1);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (view.getId() == helper.getTopicId()) {
            // Opens the topic screen by the bean's topic id.
            TopicActivity.start(context, bean.getTopicid());
        } else if (view.getId() == helper.getTopButtonId()) {
            // 点击了【置顶/取消置顶】
            boolean isTop = bean.getSelftopflag() == 1;
            String oper = isTop ? "9" : "8"; // 1点赞 2取消点赞 8置顶 9取消置顶
            String bizId = bean.getId() + "";
            helper.praise(context, bizId, oper, new HeaderLineItem.SuccessCallback() {
                @Override
                public void onSuccess(String oper) {
                    if ("8".equals(oper)) {
                        bean.setSelftopflag(1);
                        adapter.notifyDataSetChanged();
                    } else if ("9".equals(oper)) {
                        bean.setSelftopflag(2);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (view.getId() == helper.getDeleteButtonId()) {
            // 点击了【删除】
            final String bizId = bean.getId() + "";
            // The delete request "10" is sent only from this listener's onPositiveClick (删除).
            showDeleteDialog(context, new CommonTipDialog.OnButtonClickListener.NoOpButtonListener() {
                @Override
                public void onPositiveClick() {
                    super.onPositiveClick();
                    helper.praise(context, bizId, "10", new HeaderLineItem.SuccessCallback() {
                        @Override
                        public void onSuccess(String oper) {
                            if ("10".equals(oper)) {
                                // The row holding this bean is removed from the data only when
                                // "10" comes back as success.
                                adapter.removeRowOf(bean);
                            }
                        }
                    });
                }
            });
        }
    }

    public void handleItemClick(BaseActivity context, cbo_centerDynList.ListBean bean) {
        // Opens the detail by the bean's id, the same id the button requests send.
        helper.openDynamicDetail(context, bean.getId());
    }

}
