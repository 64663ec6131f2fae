/*
 * Renders and handles TYPE_TOPIC rows (modes 1 and 2) through a shared HeaderLineItem, which
 * provides the layout, the binding and the praise server call. Four child views are registered.
 * Like toggles the status with 1 or 2 and moves praisednum by one. The topic label opens
 * TopicActivity for the bean's topicid. Top toggles the pin flag with 8 or 9, and delete sends 10
 * after confirmation. Bean fields change only inside success callbacks, each followed by a full
 * redraw. A row click hands id, outtype and outurl to openDynamicOrLink.
 */
package com.nb350.nbyb.v150.teacher_homepage.dynamic.multilist;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.bean.cmty.cbo_centerDynList;
import com.nb350.nbyb.comm.item.cmty.HeaderLineItem;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.v150.topic.TopicActivity;
import com.nb350.nbyb.widget.CommonTipDialog;

class TopicDynamicProvider extends BaseItemProvider<DynamicItem, BaseViewHolder> {

    /**
     * One HeaderLineItem is shared by all topic rows and is re-attached to each row's view in
     * convert.
     */
    private final HeaderLineItem actions = new HeaderLineItem();

    @Override
    public int viewType() {
        return DynamicItem.TYPE_TOPIC;
    }

    @Override
    public int layout() {
        return actions.getLayoutId();
    }

    @Override
    public void convert(BaseViewHolder holder, DynamicItem item, int position) {
        actions.attach(holder.itemView);
        actions.bindSelfDynamicItem(item.bean);

        holder.addOnClickListener(actions.getLikeIconId());
        // The topic label has its own child id, so it gets its own branch in onChildClick.
        holder.addOnClickListener(actions.getTopicId());
        holder.addOnClickListener(actions.getTopButtonId());
        holder.addOnClickListener(actions.getDeleteButtonId());
    }

    /**
     * Unlike the other providers, this takes the concrete MultipleListAdapter, so the delete
     * callback calls removeRowOf without a cast.
     */
    public void onChildClick(MultipleListAdapter adapter, View view
            , cbo_centerDynList.ListBean bean, BaseActivity activity, int position) {
        if (view.getId() == actions.getLikeIconId()) {
            // Example: pstatus 1 with praisednum 3 sends 2; on success pstatus becomes 2 and
            // praisednum becomes 2.
            boolean status = bean.getPstatus() == 1; //1=已点赞，2=未点赞
            String operating = status ? "2" : "1"; //1=点赞，2=取消
            String id = bean.getId() + "";
            actions.praise(activity, id, operating, new HeaderLineItem.SuccessCallback() {
                @Override
                public void onSuccess(String operating) {
                    // The branch follows the code handed back; status and count are untouched
                    // until this callback runs.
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
        } else if (view.getId() == actions.getTopicId()) {
            // Navigates at once, with no server call and no change to the bean.
            TopicActivity.start(activity, bean.getTopicid());

        } else if (view.getId() == actions.getTopButtonId()) {
            // Example: selftopflag 1 sends 9; on success the flag becomes 2 and the list redraws.
            boolean status = bean.getSelftopflag() == 1; //1=已置顶，2=未置顶
            String operating = status ? "9" : "8"; //8=置顶，9=取消
            String id = bean.getId() + "";
            actions.praise(activity, id, operating, new HeaderLineItem.SuccessCallback() {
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
            // The id is captured before the dialog so the later confirm handler uses this bean's
            // id.
            final String id = bean.getId() + "";
            // The delete request "10" is sent only from the listener's onPositiveClick (删除).
            showDeleteDialog(activity, new CommonTipDialog.OnButtonClickListener.NoOpButtonListener() {
                @Override
                public void onPositiveClick() {
                    super.onPositiveClick();
                    // Delete uses the same praise call as like and top, told apart only by the
                    // operation code.
                    actions.praise(activity, id, "10", new HeaderLineItem.SuccessCallback() {
                        @Override
                        public void onSuccess(String operating) {
                            if ("10".equals(operating)) {
                                // Removes the row holding this bean.
                                adapter.removeRowOf(bean);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * A new dialog is built on each delete tap; deletion proceeds only from its positive button.
     */
    private void showDeleteDialog(Activity activity, CommonTipDialog.OnButtonClickListener listener) {
        CommonTipDialog dialog = new CommonTipDialog(activity);
        dialog.setTitle("确定要删除当前动态吗？");
        dialog.setPositiveText("删除");
        dialog.setListener(listener);
        dialog.show();
    }

    public void handleItemClick(BaseActivity activity, cbo_centerDynList.ListBean bean) {
        // Passes id, outtype and outurl; openDynamicOrLink decides whether the dynamic or the link
        // opens.
        actions.openDynamicOrLink(activity, bean.getId(), bean.getOuttype(), bean.getOuturl());
    }
}
