/*
 * Renders platform study-group rows for both the group list screen and the group search screen,
 * and merges each paged reply into its data. The constructor installs a vertical layout manager
 * and the adapter itself on the given RecyclerView. Taps on a row's action view become a join
 * request through JoinDialogManager, whose success listener comes from the hosting screen.
 * showGroups decides between replacing and appending, then sets the load-more footer state.
 */
package com.nb350.nbyb.im.group.search;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.im.im_platformGList;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.im.group.common.dialog.JoinDialogManager;
import com.nb350.nbyb.im.group.common.dialog.JoinSuccessListener;
import com.nb350.nbyb.im.group.common.item.GroupListItem;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

class GroupListAdapter
        extends BaseQuickAdapter<im_platformGList.ListBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {

    private final GroupListItem item;
    private final JoinDialogManager joinDialogManager;
    private final BaseActivity activity;
    private final RecyclerView recyclerView;

    GroupListAdapter(GroupListItem item, BaseActivity activity, RecyclerView recyclerView, JoinSuccessListener listener) {
        super(item.getLayoutId());
        this.item = item;
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.joinDialogManager = new JoinDialogManager(listener);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        setOnItemChildClickListener(this);
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, im_platformGList.ListBean group) {
        // One GroupListItem is shared by all rows, so it is attached to this row's view before
        // binding; binding first would write into whichever row was attached last.
        item.attach(helper.itemView);
        item.bindPlatformGroup(group);
        // Registering the action view's id makes its taps arrive in onItemChildClick with the
        // row's position.
        helper.addOnClickListener(item.tvOp.getId());
    }

    public void showGroups(NbybHttpResponse<im_platformGList> response) {

        if (!response.ok) {
            // A failed reply leaves the rows unchanged and marks load-more as failed so it can be
            // retried; the server's message is shown as a toast.
            loadMoreFail();
            ToastUtils.show(activity, response.msg);
            return;
        }

        im_platformGList data = response.data;

        List<im_platformGList.ListBean> list = data.list;
        boolean firstPage = data.firstPage;
        boolean lastPage = data.lastPage;

        // For example, a one-page result with firstPage and lastPage both true replaces the rows
        // and then shows the end footer, so no further load-more is requested.
        if (firstPage) {
            setNewData(list);
        } else {
            addData(list);
        }
        if (lastPage) {
            loadMoreEnd();
        } else {
            loadMoreComplete();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        im_platformGList.ListBean listBean = getData().get(position);
        int id = listBean.id;
        joinDialogManager.requestJoin(activity, id);
    }

    @Override
    public void setNewData(@Nullable List<im_platformGList.ListBean> data) {
        super.setNewData(data);
        // The empty view is set only when the new list is null or empty, so a first page with no
        // rows shows the empty image and text.
        if (data == null || data.size() == 0) {
            setEmptyView(new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_search)
                    .setText("暂无内容")
                    .build()
                    .create()
            );
        }
    }
}
