/*
 * Feeds the course recommendation screen a two-column grid of topic titles, image tiles and course
 * rows. The constructor keeps weak references to the activity and the fragment, registers one
 * provider per row type, and installs itself with a GridLayoutManager in the given RecyclerView.
 * buildItems turns one page of items into rows and returns them without installing them.
 * setCourseStatus later pushes a status map into every course row and redraws the list.
 */
package com.nb350.nbyb.v160.course.recommend.multiList;

import static com.nb350.nbyb.util.DensityUtil.dp;

import android.app.Activity;
import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.v160.course.recommend.CourseRecommendFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 课程推荐的多类型列表：分类标题、图片、课程。
 */
public class MultiAdapter extends MultipleItemRvAdapter<MultiItem, BaseViewHolder> {
    /**
     * 用于找到父级课程页面，点击“更多”时切换分类。
     */
    private WeakReference<CourseRecommendFragment> fragmentRef;
    /**
     * 用于在点击课程时，打开课程直播间。
     */
    private WeakReference<Activity> activityRef;

    // ================================================== 初始化

    public MultiAdapter(@Nullable Activity activity, CourseRecommendFragment fragment, RecyclerView recyclerView) {
        super(null);

        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);

        // finishInitialize calls registerItemProvider, which reads both weak references, so they
        // are assigned above before this call.
        finishInitialize();

        // region // recyclerView 属性设置

        openLoadAnimation(SCALEIN);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // A row's width comes from its spanSize. On the 2-span grid an image takes 1 span,
                // so two images sit side by side, while titles and courses take both spans.
                return getData().get(position).spanSize;
            }
        });
        setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // There are no further pages, so each load-more request is ended at once.
                loadMoreEnd();
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, MultiItem.SPAN_GRID));
        recyclerView.setAdapter(this);

        // endregion
    }

    // ================================================== 设置数据

    /**
     * 构造 data。
     */
    public List<MultiItem> buildItems(List<pstbiz_list> pageList, List<edu_topic> courseMainTitle,
                                      int startIdx) {
        // A null page is treated as empty. With no items the result is an empty list, and no title
        // row is added either.
        if (pageList == null) pageList = new ArrayList<>();

        List<MultiItem> items = new ArrayList<>();
        int len = pageList.size();
        if (len > 0) {
            // The title row is added only when courseMainTitle has an entry at startIdx. For
            // example, with 3 topics, startIdx 1 adds topic 1 and startIdx 3 adds no title.
            if (courseMainTitle != null && courseMainTitle.size() > startIdx) {
                TopicTitleData topicTitleData = new TopicTitleData();
                topicTitleData.topic = courseMainTitle.get(startIdx);
                items.add(new MultiItem(topicTitleData));
            }
            for (int i = 0; i < len; i++) {
                // The first two items become image tiles and the rest become course rows. For
                // example, 4 items give image, image, course, course.
                if (i == 0) {
                    ImageItemData imageItemData = new ImageItemData();
                    imageItemData.bizItem = pageList.get(i);
                    // The first tile has 15dp on its outer side and 6dp on its inner side, and the
                    // second mirrors it, so the pair has 15dp edges and a 12dp gap between them.
                    imageItemData.margins = new Rect(dp(15), dp(12), dp(6), dp(6));
                    items.add(new MultiItem(imageItemData));
                }
                else if (i == 1) {
                    ImageItemData imageItemData = new ImageItemData();
                    imageItemData.bizItem = pageList.get(i);
                    imageItemData.margins = new Rect(dp(6), dp(12), dp(15), dp(6));
                    items.add(new MultiItem(imageItemData));
                }
                else {
                    CourseItemData courseItemData = new CourseItemData();
                    courseItemData.bizItem = pageList.get(i);
                    // Course rows get 15dp on both sides, which lines them up with the tiles'
                    // outer edges.
                    courseItemData.margins = new Rect(dp(15), dp(6), dp(15), dp(6));
                    items.add(new MultiItem(courseItemData));
                }
            }
        }
        return items;
    }

    // ================================================== 实现父类方法

    @Override
    protected int getViewType(MultiItem item) {
        return item.itemType;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TitleItemProvider(fragmentRef));
        mProviderDelegate.registerProvider(new ImageItemProvider(activityRef));
        mProviderDelegate.registerProvider(new CourseItemProvider(activityRef));
    }

    // ================================================== 使用

    /**
     * 更新课程状态
     */
    public void setCourseStatus(Map<String, Integer> courseStatus) {
        // The same map instance is given to every course row; title and image rows are skipped.
        for (MultiItem data : getData()) {
            if (data.itemType == MultiItem.TYPE_COURSE) {
                data.courseItem.courseStatus = courseStatus;
            }
        }
        // The whole list is redrawn so that visible course rows show the new status.
        notifyDataSetChanged();
    }

}
