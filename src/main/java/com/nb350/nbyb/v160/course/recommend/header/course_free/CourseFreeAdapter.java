/*
 * Turns up to three course records into one large and two small cards and shows them in a
 * two-column vertical staggered RecyclerView. The constructor attaches the adapter to the given
 * RecyclerView, so callers only build a list with toItems and pass it to setNewData. Each
 * CourseFreeItem carries an itemType, which getViewType hands back so the delegate sends large
 * items to LargeCourseProvider and small items to SmallCourseProvider. Both providers share one
 * weak reference to the Activity.
 */
package com.nb350.nbyb.v160.course.recommend.header.course_free;

import android.app.Activity;
import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.util.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class CourseFreeAdapter extends MultipleItemRvAdapter<CourseFreeItem, BaseViewHolder> {

    /**
     * Held weakly and shared with both providers so the cards do not keep a finished Activity
     * alive; each provider checks it before navigating.
     */
    private WeakReference<Activity> activityRef;

    CourseFreeAdapter(@Nullable Activity activity, RecyclerView recyclerView) {
        super(null);
        // activityRef is assigned before finishInitialize because the library's finishInitialize
        // calls registerItemProvider, which passes activityRef to the providers.
        activityRef = new WeakReference<>(activity);

        finishInitialize();

        this.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        // 设置可以跨行的ItemType及SpanSize
        this.setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // The span width comes from the item itself; both CourseFreeItem constructors set
                // it to 1.
                return getData().get(position).spanSize;
            }
        });

        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(this);
    }

    /**
     * Builds items from the first three records only, by position: index 0 becomes the large card,
     * and indexes 1 and 2 become small cards. Further records are ignored, and a null list is
     * treated as empty, which gives an empty result. For example, two records give [large, small]
     * and five records give [large, small, small].
     */
    public List<CourseFreeItem> toItems(List<pstbiz_list> data) {
        if (data == null) {
            data = new ArrayList<>();
        }

        List<CourseFreeItem> items = new ArrayList<>();

        if (data.size() >= 1) {
            LargeCourseData largeData = new LargeCourseData();

            largeData.course = data.get(0);

            // 设置外边距
            largeData.margin = new Rect(DensityUtil.dp2px(15), DensityUtil.dp2px(12), DensityUtil.dp2px(5), DensityUtil.dp2px(12));

            items.add(new CourseFreeItem(largeData));
        }

        if (data.size() >= 2) {
            SmallCourseData smallData = new SmallCourseData();

            smallData.course = data.get(1);

            // 设置外边距
            smallData.margin = new Rect(DensityUtil.dp2px(5), DensityUtil.dp2px(12), DensityUtil.dp2px(15), DensityUtil.dp2px(5));

            items.add(new CourseFreeItem(smallData));
        }

        if (data.size() >= 3) {
            SmallCourseData smallData = new SmallCourseData();

            smallData.course = data.get(2);

            // 设置外边距
            smallData.margin = new Rect(DensityUtil.dp2px(5), DensityUtil.dp2px(5), DensityUtil.dp2px(15), DensityUtil.dp2px(12));

            items.add(new CourseFreeItem(smallData));
        }

        return items;
    }

    @Override
    protected int getViewType(CourseFreeItem item) {
        // Must equal the viewType() of a registered provider, or no provider handles the item.
        return item.itemType;
    }

    @Override
    public void registerItemProvider() {
        // One provider per item type: LargeCourseProvider answers TYPE_LARGE_IMAGE and
        // SmallCourseProvider answers TYPE_SMALL_IMAGE.
        this.mProviderDelegate.registerProvider(new LargeCourseProvider(activityRef));
        this.mProviderDelegate.registerProvider(new SmallCourseProvider(activityRef));
    }

}
