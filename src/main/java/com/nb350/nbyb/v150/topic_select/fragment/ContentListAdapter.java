/*
 * A BaseQuickAdapter that shows each topic as a cover image with a title and turns a tap into the
 * picker's result. The constructor sets up the given RecyclerView and attaches itself to it, so
 * creating the adapter is enough to use it. setTopicList tags every item with the recommend flag,
 * replaces the data and shows an empty view when nothing is left to show.
 */
package com.nb350.nbyb.v150.topic_select.fragment;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_topicList;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.v150.topic_select.TopicSelectActivity;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

public class ContentListAdapter extends BaseQuickAdapter<cbo_topicList, BaseViewHolder> {
    private final RecyclerView recyclerView;

    public ContentListAdapter(TopicSelectActivity activity, RecyclerView recyclerView) {
        super(R.layout.listitem_topic_select);
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's title and id go straight to finishWithResult, which closes the
                // picker. An id of 0 is dropped from the result.
                String topicName = getData().get(position).getTitle();
                int topicId = getData().get(position).getId();
                activity.finishWithResult(topicName, topicId);
            }
        });
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, cbo_topicList item) {
        SimpleDraweeView sdvImg = (SimpleDraweeView) helper.getView(R.id.sdv_img);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);

        // ServerUrls.getImageUrl turns the cover into a full address before the Fresco view loads
        // it.
        sdvImg.setImageURI(Uri.parse(ServerUrls.getImageUrl(item.getCover())));
        // A title such as abc is shown as #abc#.
        tvName.setText("#" + item.getTitle() + "#");
    }

    /**
     * The flag is written into the caller's own items, so the list passed in is changed as well.
     */
    public void setTopicList(@Nullable List<cbo_topicList> data, boolean isRecommend) {
        if (data != null) {
            for (int i=0; i<data.size(); ++i) {
                data.get(i).setTaoRecommend(isRecommend);
            }
        }

        super.setNewData(data);

        // A null list and an empty list both get the empty-state view with its icon and text.
        if (data == null || data.size() == 0) {
            setEmptyView(new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_cmty)
                    .setText("暂无数据")
                    .build().create());
        }
    }
}
