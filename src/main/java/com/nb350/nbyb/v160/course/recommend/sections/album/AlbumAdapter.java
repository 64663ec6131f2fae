/*
 * Shows special albums as image cells in one horizontally scrolling row and opens an album's web
 * page when a cell is tapped. The constructor sets the layout manager, the click listener and the
 * load animation, then attaches itself to the RecyclerView, so the owner only supplies lists built
 * by toItems. toItems picks each cell's margins from its position, and convert applies them
 * together with the cover image on every bind.
 */
package com.nb350.nbyb.v160.course.recommend.sections.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AlbumAdapter extends BaseQuickAdapter<AlbumItem, BaseViewHolder> {

    private Map<String, Integer> positionMap;

    AlbumAdapter(Activity activity, RecyclerView recyclerView) {
        // Uses a single item layout and starts with no data; items arrive through setNewData.
        super(R.layout.course_home_recommend_header_album_listcell, null);

        // 设置layoutManager
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, RecyclerView.HORIZONTAL, false));

        // item点击
        this.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 专辑
                pstbiz_list data = getData().get(position).album;

                // 跳转h5
                Intent intent = new Intent(activity, WebViewH5Activity.class);
                // The album's bizUrl goes through ServerUrls.resolveUrl before it is wrapped for
                // the web activity.
                intent.putExtra("WebViewH5Bean", new WebPageData(ServerUrls.resolveUrl(data.bizUrl)));
                activity.startActivity(intent);
            }
        });

        // 动画方式
        this.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        // 绑定到recyclerView
        recyclerView.setAdapter(this);

    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumItem item) {
        SimpleDraweeView sdv_img = helper.getView(R.id.sdv_img);

        ViewMarginUtil.setMargin(helper.itemView, item.margin);

        // 加载图片 bizImgSrc
        sdv_img.setImageURI(Uri.parse(item.album.getBizImgSrc()));
    }

    /**
     * Builds one item per record, keeping the order; a null list gives an empty result.
     */
    public List<AlbumItem> toItems(List<pstbiz_list> data) {
        if (data == null) {
            data = new ArrayList<>();
        }

        List<AlbumItem> items = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            AlbumItem item = new AlbumItem();

            item.album = data.get(i);

            // 设置外边距
            Rect margin = new Rect();
            // 上下
            margin.top = DensityUtil.dp2px(12);
            margin.bottom = DensityUtil.dp2px(12);
            // 左右
            if (i == 0) {
                margin.left = DensityUtil.dp2px(15);
            } else {
                margin.left = DensityUtil.dp2px(5);
            }
            if (i == data.size() - 1) {
                margin.right = DensityUtil.dp2px(15);
            } else {
                margin.right = DensityUtil.dp2px(5);
            }

            item.margin = margin;

            items.add(item);
        }

        return items;
    }

}
