/*
 * Renders a vertical list of topics in a fragment's RecyclerView, showing each row's cover, its
 * title wrapped in hash marks, its description and its post count. The constructor attaches itself
 * to the given RecyclerView, so creating it is enough to show data; callers then feed rows through
 * setTopics. Each topic carries a recommend flag set by setTopics, and convert uses it to show a
 * colored rank badge. Tapping a row opens the topic screen for that row's id.
 */
package com.nb350.nbyb.v150.topic_list.other;

import android.graphics.Color;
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
import com.nb350.nbyb.v150.topic.TopicActivity;
import com.nb350.nbyb.v150.topic_list.TopicListActivity;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

class TopicListAdapter extends BaseQuickAdapter<cbo_topicList, BaseViewHolder> {
    private final RecyclerView recyclerView;

    TopicListAdapter(TopicListActivity activity, RecyclerView recyclerView) {
        super(R.layout.listitem_topic_list);
        this.recyclerView = recyclerView;

        // 布局
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        //添加动画
        openLoadAnimation(BaseQuickAdapter.SCALEIN);

        // The position is looked up in the current data, so a click uses whichever list setTopics
        // last installed.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到话题
                TopicActivity.start(activity, getData().get(position).getId());
            }
        });
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, cbo_topicList item) {
        SimpleDraweeView sdvImg = helper.getView(R.id.sdv_img);
        TextView tvRankNo = helper.getView(R.id.tv_rankNo);
        TextView tvTopicName = helper.getView(R.id.tv_topicName);
        TextView tvTopicDesc = helper.getView(R.id.tv_topicDesc);
        TextView tvTopicNum = helper.getView(R.id.tv_topicNum);

        // 设置封面
        String url = ServerUrls.resolveResUrl(item.getCover());
        sdvImg.setImageURI(Uri.parse(url));

        boolean isTaoRecommend = item.isTaoRecommend();

        // 控制rankNo显示
        tvRankNo.setVisibility(isTaoRecommend ? View.VISIBLE : View.GONE);

        // 排名
        if (isTaoRecommend) {
            // The rank is the row's layout position plus one, so the first row shows 1. Ranks 1 to
            // 3 get their own colors and every later rank keeps the default; for example, row
            // index 5 shows 6 in the default color.
            int rankNo = helper.getLayoutPosition() + 1;
            int color = Color.parseColor("#D8BDA4");
            switch (rankNo) {
                case 1:
                    color = Color.parseColor("#F44336");
                    break;
                case 2:
                    color = Color.parseColor("#F76544");
                    break;
                case 3:
                    color = Color.parseColor("#F6A83F");
                    break;
            }
            tvRankNo.setBackgroundColor(color);
            tvRankNo.setText(rankNo + "");
        }

        // 设置话题名称
        tvTopicName.setText("#" + item.getTitle() + "#");

        // 设置话题描述
        tvTopicDesc.setText(item.getContent());

        // 设置话题动态数量
        tvTopicNum.setText(item.getDyncount() + "条动态");
    }

    /**
     * Marks every topic with the flag before handing the list to the base adapter, so convert can
     * read it per row. A null or empty list also installs the empty view with the no-data text.
     */
    public void setTopics(@Nullable List<cbo_topicList> list, boolean isTaoRecommend) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setTaoRecommend(isTaoRecommend);
            }
        }
        super.setNewData(list);

        // 设置空布局
        if (list == null || list.size() == 0) {
            setEmptyView(new EmptyView.Builder(recyclerView).
                    setIconRes(R.drawable.empty_img_cmty).
                    setText("暂无数据").
                    build().
                    create());
        }
    }
}
