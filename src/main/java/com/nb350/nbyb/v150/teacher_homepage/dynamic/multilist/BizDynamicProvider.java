/*
 * Renders and handles TYPE_BIZ rows (mode 6) in the teacher dynamic list, and delegates layout,
 * binding and server calls to a QaItem. MultipleListAdapter registers this provider and routes
 * child clicks to onChildClick and row clicks to handleItemClick. The top button toggles the pin
 * flag by calling praise with 8 or 9, and the bean is updated and the list redrawn only inside the
 * success callback. The delete button first asks for confirmation, then sends 10 and removes the
 * row.
 */
package com.nb350.nbyb.v150.teacher_homepage.dynamic.multilist;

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

class BizDynamicProvider extends BaseItemProvider<DynamicItem, BaseViewHolder> {

    /**
     * One QaItem serves all rows; convert calls attach with each row's view before binding it.
     */
    private final QaItem actions = new QaItem();

    @Override
    public int viewType() {
        return DynamicItem.TYPE_BIZ;
    }

    @Override
    public int layout() {
        return actions.getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder holder, DynamicItem item, int position) {
        actions.attach(holder.itemView);
        actions.bindSelfDynList(item.bean);

        // Registering these two ids is what lets their clicks reach the adapter's child-click
        // listener and then onChildClick.
        holder.addOnClickListener(actions.getTopButtonId());
        holder.addOnClickListener(actions.getDeleteButtonId());
    }

    public void onChildClick(BaseQuickAdapter adapter, View view
            , cbo_centerDynList.ListBean bean, BaseActivity activity, int position) {
        if (view.getId() == actions.getTopButtonId()) {
            // Example: selftopflag 1 sends 9, and on success the flag becomes 2 and the list
            // redraws.
            boolean status = bean.getSelftopflag() == 1; //1=已置顶，2=未置顶
            String operating = status ? "9" : "8"; //8=置顶，9=取消
            String id = bean.getId() + "";
            actions.praise(activity, id, operating, new HeaderLineItem.SuccessCallback() {
                @Override
                public void onSuccess(String operating) {
                    // The branch follows the operation code passed back to the callback, not the
                    // status captured earlier.
                    if ("8".equals(operating)) {
                        bean.setSelftopflag(1);
                        adapter.notifyDataSetChanged();

                    } else if ("9".equals(operating)) {
                        bean.setSelftopflag(2);
                        adapter.notifyDataSetChanged();
                    }
                }
            });

        } else if (view.getId() == actions.getDeleteButtonId()) {
            final String id = bean.getId() + "";
            // Deletion runs only after the dialog's 删除 (positive) button.
            showDeleteDialog(activity, new CommonTipDialog.OnButtonClickListener.NoOpButtonListener() {
                @Override
                public void onPositiveClick() {
                    super.onPositiveClick();
                    // The captured position is not used; removal goes by bean, so rows added or
                    // removed while the dialog or request was pending do not misdirect it.
                    actions.praise(activity, id, "10", new HeaderLineItem.SuccessCallback() {
                        @Override
                        public void onSuccess(String operating) {
                            if ("10".equals(operating)) {
                                // Removes the row holding this bean, then redraws the whole list.
                                ((MultipleListAdapter) adapter).removeRowOf(bean);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Builds a fresh dialog on each call; the listener's positive action is the only path to
     * deletion.
     */
    private void showDeleteDialog(Activity activity, CommonTipDialog.OnButtonClickListener listener) {
        CommonTipDialog dialog = new CommonTipDialog(activity);
        dialog.setTitle("确定要删除当前动态吗？");
        dialog.setPositiveText("删除");
        dialog.setListener(listener);
        dialog.show();
    }

    public void handleItemClick(BaseActivity activity, cbo_centerDynList.ListBean bean) {
        // A row click opens the QA detail by bizid, not by the dynamic's own id.
        actions.openQaDetail(activity, bean.getBizid());
    }
}
