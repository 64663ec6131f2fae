/*
 * Draws forwarded-dynamic rows (mode 6) with a QaItem and handles their pin/unpin and delete
 * buttons; a row click opens the Q&A detail by bizid. convert attaches the helper to each row's
 * view and registers the two child buttons, whose clicks MultipleListAdapter routes to
 * handleClick. State changes happen only in success callbacks, which mutate the bean and then
 * redraw the whole list. Deleting needs a confirmation dialog first.
 */
package com.nb350.nbyb.v150.user_homepage.dynamic.multilist;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.comm.item.cmty.HeaderLineItem;
import com.nb350.nbyb.comm.item.cmty.QaItem;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.widget.CommonTipDialog;

class ForwardDynamicProvider extends BaseItemProvider<MultipleItem, BaseViewHolder> {

    /**
     * One helper serves every row; convert reattaches it before each bind, and handleClick uses
     * only its ids and requests.
     */
    private final QaItem helper = new QaItem();

    /**
     * Confirmation shown before deletion; the listener receives the dialog's button clicks.
     */
    private void showDeleteDialog(Activity context, CommonTipDialog.OnButtonClickListener listener) {
        CommonTipDialog dialog = new CommonTipDialog(context);
        dialog.setTitle("确定要删除当前动态吗？");
        dialog.setPositiveText("删除");
        dialog.setListener(listener);
        dialog.show();
    }

    @Override
    public int viewType() {
        // Must equal the type toItems assigns to mode 6, so the delegate picks this provider for
        // those rows.
        return MultipleItem.TYPE_FORWARD;
    }

    @Override
    public int layout() {
        return helper.getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder helper, MultipleItem item, int position) {
        // Attach must precede bind so the data is written into this row's view.
        this.helper.attach(helper.itemView);
        this.helper.bindSelfDynList(item.bean);
        // Only pin and delete are made clickable here; these clicks go to the adapter's
        // onItemChildClick.
        helper.addOnClickListener(this.helper.getTopButtonId());
        helper.addOnClickListener(this.helper.getDeleteButtonId());
    }

    public void handleClick(final BaseQuickAdapter adapter, View view, final cbo_centerDynList.ListBean bean, final BaseActivity context, final int position) {
        if (view.getId() == helper.getTopButtonId()) {
            // 点击了【置顶/取消置顶】
            boolean isTop = bean.getSelftopflag() == 1;
            String oper = isTop ? "9" : "8"; // 1点赞 2取消点赞 8置顶 9取消置顶
            String bizId = bean.getId() + "";
            helper.praise(context, bizId, oper, new HeaderLineItem.SuccessCallback() {
                @Override
                public void onSuccess(String oper) {
                    // The bean changes only for the code echoed on success; any other code leaves
                    // it untouched.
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

    /**
     * Opens the detail by bizid, whereas the button requests use the bean's id.
     */
    public void handleItemClick(BaseActivity context, cbo_centerDynList.ListBean bean) {
        helper.openQaDetail(context, bean.getBizid());
    }

}
