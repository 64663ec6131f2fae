/*
 * Renders album search hits as rows and opens an album screen when a row is tapped. convert fills
 * each recycled row from one SearchBean album item. setOnItemClick looks the tapped item up in the
 * adapter's data and starts VideoAlbumActivity with that item's bizInt.
 */
package com.nb350.nbyb.v150.search.content.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;

import java.lang.ref.WeakReference;

class AlbumAdapter extends BaseQuickAdapter<SearchBean.AlbumsBean.ListBean, BaseViewHolder> {

    /**
     * Held weakly so the adapter does not keep the Activity from being collected; get() returns
     * null once it has been.
     */
    private WeakReference<Activity> activityRef;

    AlbumAdapter(Activity activity) {
        super(R.layout.album_list_cell_common);
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.AlbumsBean.ListBean item) {
        View view = holder.itemView;
        // Padding is 14dp left and right and 10dp top and bottom, converted to pixels for the
        // screen density on every bind.
        view.setPadding(
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10),
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10));
        SimpleDraweeView ivPortrait = holder.getView(R.id.sdv_img);
        ivPortrait.setImageURI(Uri.parse(item.getBizImgSrc()));
        TextView tvTitle = holder.getView(R.id.tv_title);
        // String.valueOf turns a null nick into the text "null" rather than throwing.
        tvTitle.setText(String.valueOf(item.getNick()));
        TextView tvDesc = holder.getView(R.id.tv_desc);
        tvDesc.setText(String.valueOf(item.getBizTitle()));
        TextView tvLikeNum = holder.getView(R.id.tv_likeNum);
        tvLikeNum.setText(String.valueOf(NumberFormatUtils.formatCount(item.getFanscount()) + "人关注"));
    }

    @Override
    public void setOnItemClick(View v, int position) {
        // super runs first so the listener registered through setOnItemClickListener still
        // receives the click.
        super.setOnItemClick(v, position);
        Activity act = activityRef.get();
        // Nothing opens if the Activity is gone or the position is past the end of the data, for
        // example position 5 in a 5-item list.
        if (act != null && getData().size() > position) {
            SearchBean.AlbumsBean.ListBean item = getData().get(position);
            Intent intent = new Intent(act, VideoAlbumActivity.class);
            intent.putExtra("intent_aid", item.getBizInt());
            act.startActivity(intent);
        }
    }
}
