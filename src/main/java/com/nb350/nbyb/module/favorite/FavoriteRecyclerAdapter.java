/*
 * Binds each favorite entry to one recyclerview_item_collection row: cover image, title, category
 * name, upload time and a formatted play count. FavoriteActivity supplies the data and owns the
 * click and paging listeners.
 */
package com.nb350.nbyb.module.favorite;

import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.favorite_favoriteList;
import com.nb350.nbyb.util.NumberFormatUtils;

public class FavoriteRecyclerAdapter extends BaseQuickAdapter<favorite_favoriteList.ListBean, BaseViewHolder> {

    FavoriteRecyclerAdapter() {
        super(R.layout.recyclerview_item_collection);
    }

    @Override
    protected void convert(BaseViewHolder helper, favorite_favoriteList.ListBean item) {
        SimpleDraweeView sdv_image = helper.getView(R.id.sdv_image);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_category = helper.getView(R.id.tv_category);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_count = helper.getView(R.id.tv_count);

        sdv_image.setImageURI(Uri.parse(item.getPictureurl()));
        tv_title.setText(item.title);
        tv_category.setText(item.name);
        tv_time.setText(item.uptime);

        // playcount arrives as a string. A null or non-numeric value is caught and shows as 0:
        // "1234" becomes 1234.0, while "abc" stays 0.
        double playcount = 0;
        try {
            playcount = Double.parseDouble(item.playcount);
        } catch (Exception ignored) {
        }
        tv_count.setText(NumberFormatUtils.formatCount(playcount) + "次播放");
    }
}
