/*
 * Binds topic entries to the home category grid, where each cell shows a topic's name and icon
 * image. The grid's item list is built here from the server's topics and capped at five entries.
 */
package com.nb350.nbyb.old.category;

import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_topic;

import java.util.ArrayList;
import java.util.List;

class CategoryAdapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {

    CategoryAdapter() {
        super(R.layout.home_category_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItem item) {
        edu_topic model = item.topic;

        // 数据
        TextView tv_txt = helper.getView(R.id.tv_txt);
        // String.valueOf turns a null name into the text "null" instead of throwing.
        tv_txt.setText(String.valueOf(model.getName()));

        // 图片
        SimpleDraweeView sdv_img = helper.getView(R.id.sdv_img);
        sdv_img.setImageURI(Uri.parse(String.valueOf(model.getAppicon())));
    }

    public List<CategoryItem> convertToItems(List<edu_topic> categories) {
        // A null list is treated as empty, so the result is an empty list.
        if (categories == null) {
            categories = new ArrayList<>();
        }
        // 转换
        List<CategoryItem> list = new ArrayList<>();
        // Example: seven topics give seven items, and only the first five come back, as a subList
        // view of the full list.
        for (int i = 0; i < categories.size(); i++) {
            CategoryItem item = new CategoryItem();
            item.topic = categories.get(i);
            list.add(item);
        }
        // at most five categories are shown
        return (list.size() > 5) ? list.subList(0, 5) : list;
    }
}
