/*
 * Renders and handles TYPE_MEDIA rows (modes 3 to 5) through a shared CmtyRecommendItem, which
 * supplies the layout, the binding and the sendOperation server call. The adapter routes clicks on
 * the like, top and delete buttons here. Like toggles between 1 and 2 and adjusts praisednum by
 * one. Top toggles between 8 and 9. Delete sends 10 once the user confirms. In every case the bean
 * is changed and the list redrawn only inside the success callback. A row click opens the center
 * content page for the bean.
 */
package com.nb350.nbyb.v150.teacher_homepage.dynamic.multilist;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.comm.item.cmty.CmtyRecommendItem;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.widget.CommonTipDialog;

class MediaDynamicProvider extends BaseItemProvider<DynamicItem, BaseViewHolder> {

    /**
     * A single CmtyRecommendItem is shared by all media rows; convert re-attaches it to each row's
     * view before binding.
     */
    private final CmtyRecommendItem actions = new CmtyRecommendItem();

    @Override
    public int viewType() {
        return DynamicItem.TYPE_MEDIA;
    }

    @Override
    public int layout() {
        return actions.getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder holder, DynamicItem item, int position) {
        actions.attach(holder.itemView);
        actions.bindCenterDynList(item.bean);

        // Only these three ids are registered as child clicks, so they are the only ids
        // onChildClick can receive from this row.
        holder.addOnClickListener(actions.getLikeIconId());
        holder.addOnClickListener(actions.getTopButtonId());
        holder.addOnClickListener(actions.getDeleteButtonId());
    }

    public void onChildClick(BaseQuickAdapter adapter, View view
            , cbo_centerDynList.ListBean bean, BaseActivity activity, int position) {
        if (view.getId() == actions.getLikeIconId()) {
            // Example: pstatus 2 with praisednum 5 sends 1; on success pstatus becomes 1 and
            // praisednum becomes 6.
            boolean status = bean.getPstatus() == 1; //1=已点赞，2=未点赞
            String operating = status ? "2" : "1"; //1=点赞，2=取消
            String id = bean.getId() + "";
            actions.sendOperation(activity, id, operating, new CmtyRecommendItem.SuccessCallback() {
                @Override
                public void onSuccess(String operating) {
                    // Status and count change only inside this callback, never before the request
                    // is sent, and the branch follows the code passed back.
                    if ("1".equals(operating)) {
                        bean.setPstatus(1); //1=已点赞，2=未点赞
                        bean.setPraisednum(bean.getPraisednum() + 1);
                        adapter.notifyDataSetChanged();

                    } else if ("2".equals(operating)) {
                        bean.setPstatus(2);
                        bean.setPraisednum(bean.getPraisednum() - 1);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else if (view.getId() == actions.getTopButtonId()) {
            // Example: selftopflag 2 sends 8; on success the flag becomes 1.
            boolean status = bean.getSelftopflag() == 1; //1=已置顶，2=未置顶
            String operating = status ? "9" : "8"; //8=置顶，9=取消
            String id = bean.getId() + "";
            actions.sendOperation(activity, id, operating, new CmtyRecommendItem.SuccessCallback() {
                @Override
                public void onSuccess(String operating) {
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
            // The id is captured now so the delayed confirm handler acts on this bean even if the
            // row moves.
            final String id = bean.getId() + "";
            // The delete request "10" is sent only from the listener's onPositiveClick (删除).
            showDeleteDialog(activity, new CommonTipDialog.OnButtonClickListener.NoOpButtonListener() {
                @Override
                public void onPositiveClick() {
                    super.onPositiveClick();
                    // Delete goes through the same sendOperation call as like and top, told apart
                    // only by the operation code.
                    actions.sendOperation(activity, id, "10", new CmtyRecommendItem.SuccessCallback() {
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
     * Builds a new dialog on each delete tap; only the positive button leads to the server call.
     */
    private void showDeleteDialog(Activity activity, CommonTipDialog.OnButtonClickListener listener) {
        CommonTipDialog dialog = new CommonTipDialog(activity);
        dialog.setTitle("确定要删除当前动态吗？");
        dialog.setPositiveText("删除");
        dialog.setListener(listener);
        dialog.show();
    }

    public void handleItemClick(BaseActivity activity, cbo_centerDynList.ListBean bean) {
        // Passes the whole bean rather than only its id.
        actions.openCenterContentPage(activity, bean);
    }
}
