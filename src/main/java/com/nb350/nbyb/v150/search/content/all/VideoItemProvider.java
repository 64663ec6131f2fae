/*
 * Fills a compact video row for a search result with title, uploader nickname, play count, cover
 * image and type name, and starts the video room when the row is tapped. The adapter calls convert
 * for each row of this type and onClick on a tap. The activity used to start the screen is held
 * weakly and looked up at tap time.
 */
package com.nb350.nbyb.v150.search.content.all;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v150.search.NewSearchActivity;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;

import java.lang.ref.WeakReference;

public class VideoItemProvider extends BaseItemProvider<SearchItem, BaseViewHolder> {

    private WeakReference<NewSearchActivity> activityRef;

    public VideoItemProvider(WeakReference<NewSearchActivity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public int viewType() {
        return SearchItem.TYPE_VIDEO;
    }

    @Override
    public int layout() {
        return R.layout.common_cell_video_small;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchItem data, int position) {
        SearchBean.VideosBean.ListBean video = data.video;
        // Padding is taken from the bean; a null value leaves the view's existing padding
        // unchanged.
        Rect padding = video.getPadding();
        if (padding != null) {
            helper.itemView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }

        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(String.valueOf(video.getBizTitle()));

        TextView tv_category = helper.getView(R.id.tv_category);
        tv_category.setText(String.valueOf(video.getNick()));

        TextView tv_playCount = helper.getView(R.id.tv_playCount);
        int playCount = video.getPlaycount();
        // The integer play count is formatted and then followed by a fixed suffix in the same text
        // view.
        tv_playCount.setText(NumberFormatUtils.formatCount(playCount) + "播放");

        SimpleDraweeView sdv_cover = helper.getView(R.id.sdv_cover);
        sdv_cover.setImageURI(Uri.parse(video.getBizImgSrc()));

        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(String.valueOf(video.getBizTypeName()));

    }

    @Override
    public void onClick(BaseViewHolder helper, SearchItem data, int position) {
        super.onClick(helper, data, position);

        Activity activity = activityRef.get();
        if (activity == null) return;

        SearchBean.VideosBean.ListBean video = data.video;
        if (video == null) return;

        Intent intent = new Intent(activity, VideoRoomActivity.class);
        // The video id is the bizInt, sent as a string under the "videoId" key. Nothing starts if
        // the activity has been collected or the item has no video.
        intent.putExtra("videoId", video.getBizInt() + "");
        activity.startActivity(intent);
    }
}
