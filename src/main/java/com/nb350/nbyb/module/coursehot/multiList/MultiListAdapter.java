/*
 * Lists course rows through the provider delegate, with all binding done in CourseItemProvider.
 * toItems turns beans from the server into rows, each with fixed padding and the current
 * subscription map. updateSubscribed swaps that map for future and existing rows, then redraws the
 * list.
 */
package com.nb350.nbyb.module.coursehot.multiList;

import android.app.Activity;
import android.graphics.Rect;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.util.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MultiListAdapter extends MultipleItemRvAdapter<MultiListItem, BaseViewHolder> {
    private final WeakReference<Activity> activityRef;
    /**
     * Latest subscription map, copied into every row built by toItems; null until updateSubscribed
     * is called.
     */
    private Map<String, Integer> subscribedIds;

    public MultiListAdapter(Activity activity) {
        // The data starts as null, and finishInitialize runs only after activityRef is set,
        // because registerItemProvider reads activityRef.
        super(null);
        activityRef = new WeakReference<Activity>(activity);
        finishInitialize();
    }

    @Override
    protected int getViewType(MultiListItem t) {
        return t.viewType;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new CourseItemProvider(activityRef));
    }


    public List<MultiListItem> toItems(List<edu_cList.ListBean> listDatas) {
        // A null bean list produces an empty result instead of throwing.
        if (listDatas == null) {
            listDatas = new ArrayList<>();
        }

        List<MultiListItem> result = new ArrayList<>();
        for (int i = 0; i < listDatas.size(); i++) {
            CourseItemData data = new CourseItemData();
            data.course = listDatas.get(i);
            // Padding of 14dp left and right and 10dp top and bottom, converted to pixels for each
            // row.
            data.padding = new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(10), DensityUtil.dp2px(14), DensityUtil.dp2px(10));
            // Rows share the adapter's map reference, so they reflect whatever map was current
            // when they were built.
            data.subscribedIds = subscribedIds;
            result.add(new MultiListItem(data));
        }

        return result;
    }

    public void updateSubscribed(Map<String, Integer> subscribedIds) {
        this.subscribedIds = subscribedIds;
        List<MultiListItem> listData = getData();
        for (MultiListItem item : listData) {
            // Only course-type rows carry CourseItemData to update.
            if (item.viewType == MultiListItem.VIEW_TYPE_COURSE) {
                item.data.subscribedIds = subscribedIds;
            }
        }
        // A full redraw is needed because any visible row's label may change.
        notifyDataSetChanged();
    }
}
