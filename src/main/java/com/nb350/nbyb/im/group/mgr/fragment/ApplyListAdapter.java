/*
 * Lists the join requests for one state, rendering each row's avatar, nickname, level icon, time,
 * optional reason and buttons. The adapter installs itself on the RecyclerView it is given.
 * ApplyMgrFragment feeds it server pages through handleResponse, which replaces or appends rows
 * and tells the load-more footer whether more pages follow. Only rows in the pending state (2) get
 * clickable agree and reject buttons, and the fragment handles those clicks.
 */
package com.nb350.nbyb.im.group.mgr.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.im.im_gApplyList;
import com.nb350.nbyb.util.LevelIconUtils;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

class ApplyListAdapter extends BaseQuickAdapter<im_gApplyList.ListBean, BaseViewHolder> {
    /**
     * The request state this list shows. It is fixed per adapter and picks the button layout for
     * every row.
     */
    private final int viewType;
    private final RecyclerView recyclerView;
    private final Activity activity;

    //------------------------------------------------------------------- constructor.start -------------------------------------------------------------------//

    ApplyListAdapter(RecyclerView recyclerView, int viewType) {
        super(R.layout.group_add_apply_mgr_list_item);

        // Assumes the RecyclerView was inflated with an Activity context; any other context makes
        // this cast throw.
        this.activity = (Activity) recyclerView.getContext();
        this.viewType = viewType;
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Constructing the adapter is enough to attach it, so callers need no further list setup.
        recyclerView.setAdapter(this);
    }

    //------------------------------------------------------------------- constructor.end -------------------------------------------------------------------//

    //------------------------------------------------------------------- override.start -------------------------------------------------------------------//

    @Override
    protected void convert(BaseViewHolder helper, im_gApplyList.ListBean item) {
        SimpleDraweeView sdv_avatar = helper.itemView.findViewById(R.id.sdv_avatar);
        TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
        ImageView iv_level = helper.itemView.findViewById(R.id.iv_level);
        TextView tv_time = helper.itemView.findViewById(R.id.tv_time);
        TextView tv_reason = helper.itemView.findViewById(R.id.tv_reason);
        TextView tv_agreeBtn = helper.itemView.findViewById(R.id.tv_agreeBtn);
        TextView tv_disagreeBtn = helper.itemView.findViewById(R.id.tv_disagreeBtn);

        // 头像
        sdv_avatar.setImageURI(Uri.parse(item.getAvatar()));

        // 昵称
        tv_name.setText(String.valueOf(item.nick));

        // 等级
        Drawable levelIcon = LevelIconUtils.getUserLevelIcon(iv_level.getContext(), item.level);
        iv_level.setImageDrawable(levelIcon);

        // 时间
        tv_time.setText(String.format("时间：%s", item.createtime));

        // 理由
        String applycontent = item.applycontent;
        // Only a null reason hides the line. An empty, non-null reason still yields the prefix
        // alone, which is not empty, so the line stays visible with nothing after the label.
        String reaseon_ = applycontent == null ? "" : ("理由：" + applycontent);
        if (TextUtils.isEmpty(reaseon_)) {
            tv_reason.setVisibility(View.GONE);
        } else {
            tv_reason.setVisibility(View.VISIBLE);
            tv_reason.setText(reaseon_);
        }

        // 按钮
        if (viewType == 1) { // 已同意
            tv_disagreeBtn.setVisibility(View.GONE);
            tv_agreeBtn.setVisibility(View.VISIBLE);
            tv_agreeBtn.setText("已同意");
            tv_agreeBtn.setSelected(true);
            tv_agreeBtn.setEnabled(false);
        } else if (viewType == 2) { // 申请中
            tv_agreeBtn.setVisibility(View.VISIBLE);
            tv_agreeBtn.setText("同意");
            tv_agreeBtn.setSelected(false);
            tv_agreeBtn.setEnabled(true);
            // Registering these child clicks routes taps to the listener ApplyMgrFragment sets,
            // which tells agree from reject by the view id.
            helper.addOnClickListener(R.id.tv_agreeBtn);

            tv_disagreeBtn.setVisibility(View.VISIBLE);
            tv_disagreeBtn.setText("拒绝");
            tv_disagreeBtn.setSelected(false);
            tv_disagreeBtn.setEnabled(true);
            helper.addOnClickListener(R.id.tv_disagreeBtn);
        } else if (viewType == 3) { // 已拒绝
            tv_disagreeBtn.setVisibility(View.GONE);
            tv_agreeBtn.setVisibility(View.VISIBLE);
            tv_agreeBtn.setText("已拒绝");
            tv_agreeBtn.setSelected(true);
            tv_agreeBtn.setEnabled(false);
        }
    }

    //------------------------------------------------------------------- override.end -------------------------------------------------------------------//

    //------------------------------------------------------------------- method.start -------------------------------------------------------------------//

    void handleResponse(NbybHttpResponse<im_gApplyList> response) {
        // A failed page only marks the load-more footer as failed. response.data is not read, and
        // the rows already shown are kept.
        if (!response.ok) {
            loadMoreFail();
            return;
        }

        im_gApplyList data = response.data;
        // The first page replaces all rows, as after a reload from page 1; later pages are
        // appended.
        if (data.firstPage) {
            setNewData(data.list);
        } else {
            addData(data.list);
        }
        // loadMoreEnd stops further load-more requests after the last page. loadMoreComplete lets
        // the next scroll to the end ask for another page.
        if (data.lastPage) {
            loadMoreEnd();
        } else {
            loadMoreComplete();
        }
    }

    @Override
    public void setNewData(@Nullable List<im_gApplyList.ListBean> data) {
        super.setNewData(data);
        // An empty or null first page falls back to a placeholder view built against this list.
        if (data == null || data.size() == 0) {
            setEmptyView(new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_cmty)
                    .setText("暂无数据")
                    .build()
                    .create());
        }
    }

    //------------------------------------------------------------------- method.end -------------------------------------------------------------------//
}
