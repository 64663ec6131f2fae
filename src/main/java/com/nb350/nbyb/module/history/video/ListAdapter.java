/*
 * Renders each watched-video history entry as one row with uploader name, cover image, title and
 * relative watch time, and opens the video room when a row is tapped. The constructor wires the
 * adapter into the given RecyclerView, so creating it is enough to display data passed in later
 * through setNewData or addData.
 */
package com.nb350.nbyb.module.history.video;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.history_historyList_newVideo;
import com.nb350.nbyb.util.RelativeTimeUtils;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;

/**
 * 视频历史适配器
 */
public class ListAdapter extends BaseQuickAdapter<history_historyList_newVideo.ListBean, BaseViewHolder> {

    ListAdapter(FragmentActivity context, RecyclerView recyclerView) {
        super(R.layout.recyclerview_item_history_video);
        // A one-column grid behaves as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(this);
        openLoadAnimation(BaseQuickAdapter.SCALEIN);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped entry by position and passes its mediaid under the videoId
                // key, the same key RecommendAdapter uses.
                history_historyList_newVideo.ListBean bean = getData().get(position);
                Intent intent = new Intent(context, VideoRoomActivity.class);
                intent.putExtra("videoId", bean.mediaid);
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, history_historyList_newVideo.ListBean item) {
        TextView tvNick = helper.getView(R.id.tv_nick);
        SimpleDraweeView sdvImg = helper.getView(R.id.sdv_image);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);

        // Name, cover and title are filled directly; createtime is shown as a relative phrase from
        // RelativeTimeUtils rather than as a raw timestamp.
        tvNick.setText(item.name);
        sdvImg.setImageURI(Uri.parse(item.getPictureurl()));
        tvTitle.setText(item.title);
        // # 最后一次观看时间
        tvTime.setText(RelativeTimeUtils.formatRelativeTime(item.createtime));
    }
}
