/*
 * Renders a topic's dynamics as rows through a single HeaderLineItem, which supplies the row
 * layout, fills each row, and performs the praise, author-page and detail actions. The constructor
 * installs the layout manager and the click listeners, then attaches the adapter. A tap on a row
 * opens its detail, a tap on the like icon toggles praise, and a tap on the author view opens the
 * author's page.
 */
package com.nb350.nbyb.v150.topic;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_dynListOfTopic;
import com.nb350.nbyb.comm.item.cmty.HeaderLineItem;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

class TopicAdapter extends BaseQuickAdapter<cbo_dynListOfTopic.ListBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private final TopicActivity activity;
    private final HeaderLineItem itemHelper;
    private final RecyclerView recyclerView;

    TopicAdapter(TopicActivity activity, RecyclerView recyclerView, HeaderLineItem itemHelper) {
        // Every row uses the single layout that the helper provides.
        super(itemHelper.getLayoutId());
        this.itemHelper = itemHelper;
        this.activity = activity;
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        setOnItemClickListener(this);
        setOnItemChildClickListener(this);
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, final cbo_dynListOfTopic.ListBean item) {
        // One helper serves all rows, so it is re-attached to each row's view before binding. Its
        // view lookups then point at the row being converted.
        itemHelper.attach(helper.itemView);
        itemHelper.bindTopicDynList(item);
        // Registering these child ids routes taps on them to onItemChildClick instead of
        // onItemClick.
        helper.addOnClickListener(itemHelper.getLikeIconId());
        helper.addOnClickListener(itemHelper.getAuthorViewId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        final cbo_dynListOfTopic.ListBean item = getData().get(position);
        if (view.getId() == itemHelper.getLikeIconId()) {
            // pstatus 1 means already praised: send "2" to cancel, otherwise "1" to praise
            final boolean like = item.getPstatus() != 1;
            String dynamicId = "" + item.getId();
            String likeAction = like ? "1" : "2";
            // The cached item changes only after the helper reports success. For example,
            // praisednum 5 with pstatus 2 becomes 6 with pstatus 1, and cancelling takes it back
            // to 5 with pstatus 2. notifyDataSetChanged then rebinds all rows.
            itemHelper.praise(activity, dynamicId, likeAction, new HeaderLineItem.SuccessCallback() {
                @Override
                public void onSuccess(String likeAction) {
                    if ("1".equals(likeAction)) {
                        item.setPstatus(1);
                        item.setPraisednum(item.getPraisednum() + 1);
                        notifyDataSetChanged();
                    } else if ("2".equals(likeAction)) {
                        item.setPstatus(2);
                        item.setPraisednum(item.getPraisednum() - 1);
                        notifyDataSetChanged();
                    }
                }
            });
        } else if (view.getId() == itemHelper.getAuthorViewId()) {
            itemHelper.openAuthorPage(activity, item);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int dynId = getData().get(position).getId();
        itemHelper.openDynamicDetail(activity, dynId);
    }

    @Override
    public void setNewData(@Nullable List<cbo_dynListOfTopic.ListBean> data) {
        super.setNewData(data);
        // An empty view appears only when a replacement list is null or empty, and it is built
        // against recyclerView.
        if (data == null || data.size() == 0) {
            View emptyView = new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_cmty)
                    .setText("暂无数据")
                    .build()
                    .create();
            setEmptyView(emptyView);
        }
    }
}
