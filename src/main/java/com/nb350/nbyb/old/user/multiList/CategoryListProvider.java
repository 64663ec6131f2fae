/*
 * Draws a MultiListItem of the category type by inflating the category row layout and filling that
 * row's inner RecyclerView from the item's CategoryListData. The multi-type adapter picks this
 * provider by matching viewType and calls convert on each bind, which passes the list to
 * bindCategoryList. The activity is held weakly through the reference shared with the other
 * providers, and it is needed to build the inner layout manager and adapter.
 */
package com.nb350.nbyb.old.user.multiList;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.R;
import com.nb350.nbyb.old.user.multiList.categoryList.CategoryItem;
import com.nb350.nbyb.old.user.multiList.categoryList.CategoryListAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 分区图标提供者
 */
public class CategoryListProvider extends BaseItemProvider<MultiListItem, BaseViewHolder> {

    /**
     * Checked for null on each use, because the activity may already have been collected.
     */
    private final WeakReference<Activity> activityRef;


    public CategoryListProvider(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }


    @Override
    public int viewType() {
        return MultiListItem.TYPE_CATEGORY;
    }


    @Override
    public int layout() {
        return R.layout.user_fragment_list_categorylist;
    }


    @Override
    public void convert(BaseViewHolder helper, MultiListItem data, int position) {
        // categoryData must be set on this item, or the next line fails.
        CategoryListData categoryData = data.categoryData;

        {// 绑定分区列表
            RecyclerView rvCategories = helper.getView(R.id.rv_list);
            bindCategoryList(rvCategories, categoryData.categories);
        }
    }


    //*****************************分区列表****************************


    /**
     * 绑定分区列表
     *
     * @param categoryList 分区列表的rv
     * @param categories   分区列表的数据
     */
    private void bindCategoryList(RecyclerView categoryList, List<CategoryItem> categories) {
        final Activity activity = activityRef.get();
        // With no activity or no items, nothing is bound and the method returns at once.
        if (activity == null || categories == null) return;

        {
            // Four columns filled row by row, so ten categories lay out as rows of 4, 4 and 2.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 4, LinearLayoutManager.VERTICAL, false);
            categoryList.setLayoutManager(layoutManager);
        }

        // A new adapter is built on every bind that gets this far, and it replaces the one a
        // recycled row held before.
        BaseQuickAdapter<CategoryItem, BaseViewHolder> adapter = new CategoryListAdapter(categories, activity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        categoryList.setAdapter(adapter);
    }

}
