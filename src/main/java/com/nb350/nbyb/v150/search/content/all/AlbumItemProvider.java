/*
 * Binds an album search result into a card row and opens the album screen when the row is tapped.
 * The multi-type adapter picks this provider for items whose type equals viewType() and inflates
 * layout(). It calls convert to fill the row and onClick on a tap. The only state kept is a weak
 * reference to the search activity, which is used just to start the next screen.
 */
package com.nb350.nbyb.v150.search.content.all;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v150.search.NewSearchActivity;
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;

import java.lang.ref.WeakReference;

public class AlbumItemProvider extends BaseItemProvider<SearchItem, BaseViewHolder> {

    /**
     * Held weakly so this provider does not keep the activity reachable; once the reference is
     * cleared, a tap does nothing.
     */
    private WeakReference<NewSearchActivity> activityRef;

    public AlbumItemProvider( WeakReference<NewSearchActivity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public int viewType() {
        return SearchItem.TYPE_ALBUM;
    }

    @Override
    public int layout() {
        return R.layout.album_list_cell_common;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchItem item, int position) {
        SearchBean.AlbumsBean.ListBean data = item.album;

        View itemView = helper.itemView;
        // Fixed sides of 14dp and top/bottom of 10dp are converted to pixels and set on every
        // bind, so a recycled row always ends up with the same spacing.
        itemView.setPadding(
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10),
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10)
        );
        SimpleDraweeView sdvImg = helper.getView(R.id.sdv_img);
        sdvImg.setImageURI(Uri.parse(data.getBizImgSrc()));

        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(String.valueOf(data.getNick()));

        TextView tv_desc = helper.getView(R.id.tv_desc);
        tv_desc.setText(String.valueOf(data.getBizTitle()));

        TextView tv_likeNum = helper.getView(R.id.tv_likeNum);
        // The follower count is widened to a double before formatting, and a fixed suffix is
        // appended to the formatted text.
        double likeNum = data.getFanscount();
        tv_likeNum.setText(NumberFormatUtils.formatCount(likeNum) + "人关注");

    }

    @Override
    public void onClick(BaseViewHolder helper, SearchItem data, int position) {
        super.onClick(helper, data, position);

        Activity activity = activityRef.get();
        if (activity == null) return;

        SearchBean.AlbumsBean.ListBean album = data.album;
        if (album == null) return;

        Intent intent = new Intent(activity, VideoAlbumActivity.class);
        // The album is identified by its bizInt, passed under the "intent_aid" key.
        intent.putExtra("intent_aid", album.getBizInt());
        activity.startActivity(intent);
    }
}
