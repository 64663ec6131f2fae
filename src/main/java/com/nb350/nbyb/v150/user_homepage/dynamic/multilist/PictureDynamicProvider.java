/*
 * Draws picture dynamics (modes 3–5) with a CmtyRecommendItem and handles their like/unlike,
 * pin/unpin and delete buttons; a row click opens the content page with the whole bean. convert
 * reattaches the shared helper to each row's view and registers the three child buttons, whose
 * clicks MultipleListAdapter routes to handleClick. Each request changes the bean only in its
 * success callback, then redraws the whole list. Delete goes through a confirmation dialog and, on
 * success, removes the row by bean reference.
 */
package com.nb350.nbyb.v150.user_homepage.dynamic.multilist;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.comm.item.cmty.CmtyRecommendItem;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.widget.CommonTipDialog;

class PictureDynamicProvider extends BaseItemProvider<MultipleItem, BaseViewHolder> {

    /**
     * One helper is shared by all rows and reattached in convert before each bind.
     */
    private final CmtyRecommendItem helper = new CmtyRecommendItem();

    private void showDeleteDialog(Activity context, CommonTipDialog.OnButtonClickListener listener) {
        CommonTipDialog dialog = new CommonTipDialog(context);
        dialog.setTitle("确定要删除当前动态吗？");
        dialog.setPositiveText("删除");
        dialog.setListener(listener);
        dialog.show();
    }

    @Override
    public int viewType() {
        // Must match the type toItems gives modes 3–5.
        return MultipleItem.TYPE_PICTURE;
    }

    @Override
    public int layout() {
        return helper.getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder helper, MultipleItem item, int position) {
        // Attach must precede bind so the data lands in this row's view.
        this.helper.attach(helper.itemView);
        this.helper.bindCenterDynList(item.bean);
        // The like, pin and delete buttons become child-click targets handled in handleClick.
        helper.addOnClickListener(this.helper.getLikeIconId());
        helper.addOnClickListener(this.helper.getTopButtonId());
        helper.addOnClickListener(this.helper.getDeleteButtonId());
    }

    public void handleClick(final BaseQuickAdapter adapter, View view, final cbo_centerDynList.ListBean bean, final BaseActivity context, final int position) {
        if (view.getId() == helper.getLikeIconId()) {
            // 点击了点赞、取消点赞按钮
            boolean isLike = bean.getPstatus() == 1;
            String oper = isLike ? "2" : "1"; // 1点赞 2取消点赞 8置顶 9取消置顶
            String bizId = bean.getId() + "";
            helper.sendOperation(context, bizId, oper, new CmtyRecommendItem.SuccessCallback() {
                @Override
                public void onSuccess(String oper) {
                    // Count and status change only after the server confirms, and only for the
                    // echoed code.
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
        } else if (view.getId() == helper.getTopButtonId()) {
            // 点击了【置顶/取消置顶】
            boolean isTop = bean.getSelftopflag() == 1;
            String oper = isTop ? "9" : "8"; // 1点赞 2取消点赞 8置顶 9取消置顶
            String bizId = bean.getId() + "";
            helper.sendOperation(context, bizId, oper, new CmtyRecommendItem.SuccessCallback() {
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
                    helper.sendOperation(context, bizId, "10", new CmtyRecommendItem.SuccessCallback() {
                        @Override
                        public void onSuccess(String oper) {
                            if ("10".equals(oper)) {
                                // The row holding this bean is removed from the data only
                                // after "10" succeeds.
                                ((MultipleListAdapter) adapter).removeRowOf(bean);
                            }
                        }
                    });
                }
            });
        }
    }

    public void handleItemClick(BaseActivity context, cbo_centerDynList.ListBean bean) {
        // The whole bean is passed, not just an id.
        helper.openCenterContentPage(context, bean);
    }

}
