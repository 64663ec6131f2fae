/*
 * Runs the course index list and chooses which hour to play. buildItems flattens the chapter reply
 * into rows, and setNewData installs them with the current watched state; on the first load it
 * also reports the first hour with no playback. A click, or setAutoPlay(true), records the hour,
 * shows a toast and reports it with playback. updatePlaying moves the playing mark. All flags live
 * on the CourseHourItem objects that the cell provider reads on rebind.
 */
package com.nb350.nbyb.v160.course_room.index.multiList;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.course.edu_chList;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放列表适配器 与 播放控制
 * 1、设置播放视频 及 初始化第一课
 * 2、标记正在播放的课时
 * 3、切换全局播放
 */
public class IndexMultiAdapter extends MultipleItemRvAdapter<CourseIndexItem, BaseViewHolder> {
    /**
     * The last hour chosen through setOnItemClick. It stays null until the first hour-row click.
     */
    private CourseHourItem selectedHour;
    /**
     * Counts setNewData calls, so the first-hour report is tried only on call one. The listener
     * must be set before that call, and an hour-free first list means no report is ever sent.
     */
    private int loadCount = 0;
    private ItemSelectListener itemListener;
    private boolean autoPlay;

    public IndexMultiAdapter(RecyclerView recyclerView, CourseRoomActivity activity) {
        // finishInitialize runs registerItemProvider, so the cell provider exists before any row
        // binds.
        super(null);
        //添加 Item 类型
        finishInitialize();

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        //Item点击事件
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        //加载动画
        openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(this);
    }

    /**
     * item选中
     */
    public interface ItemSelectListener {
        void onItemSelected(CourseIndexItem item, boolean needPlay);
    }

    public void setItemListener(ItemSelectListener listener) {
        itemListener = listener;
    }

    /**
     * 根据课时 构造 CourseIndexItem集合
     */
    public List<CourseIndexItem> buildItems(edu_chList courseResp) {
        // Rows follow chapter order, then hour order. A null reply, a null chapter list or a null
        // hour list adds nothing, so the result may be empty but is never null. For example,
        // chapters with 2 and 3 hours give 5 rows.
        List<CourseIndexItem> courseList = new ArrayList<>();
        if (courseResp == null || courseResp.getChlist() == null) return courseList;
        List<edu_chList.ChlistBean> chapterList = courseResp.getChlist();
        for (int i = 0; i < chapterList.size(); i++) {
            edu_chList.ChlistBean chapter = chapterList.get(i);
            List<edu_chList.ChlistBean.ClasshoursBean> hourList = chapter.getClasshours();
            if (hourList == null) continue;
            for (int j = 0; j < hourList.size(); j++) {
                edu_chList.ChlistBean.ClasshoursBean hourBean = hourList.get(j);
                CourseHourItem courseHour = new CourseHourItem(hourBean);
                CourseIndexItem courseIndexItem = new CourseIndexItem(courseHour);
                courseList.add(courseIndexItem);
            }
        }
        return courseList;
    }

    @Override
    protected int getViewType(CourseIndexItem item) {
        return item.viewType;
    }

    /**
     * 标记相应课程序号课时 正在播放状态
     *
     * @param hourId 课时 序号
     */
    public void updatePlaying(int hourId, boolean playing) {
        markPlaying(getData(), hourId, playing);
        // Every row is rebound because the previously playing row must also lose its colour and
        // icon.
        notifyDataSetChanged();
    }

    /**
     * Replays the last clicked hour only when autoPlay is true, through the click path, so the
     * toast and listener fire again. Every item's watched mark follows autoPlay.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        selectHour(selectedHour, autoPlay);
        markAllWatched(getData(), autoPlay);
        notifyDataSetChanged();
    }

    /**
     * 选中视频
     *
     * @param selectedHour 要播放的课程
     */
    private void selectHour(CourseHourItem selectedHour, boolean autoPlay) {
        // With autoPlay false, or before any hour-row click, this does nothing, so no toast or
        // listener call happens.
        if (!autoPlay || selectedHour == null) return;

        edu_chList.ChlistBean.ClasshoursBean hourItem = selectedHour.classHour;
        if (hourItem == null) return;

        int hourId = hourItem.getId();
        boolean watched = selectedHour.watched;
        boolean playing = selectedHour.playing;

        //找到该课程 位置
        Integer location = findHourPosition(hourId);
        if (location == null) return;
        setOnItemClick(null, location);
    }

    /**
     * 找到课时位置
     */
    private Integer findHourPosition(int hourId) {
        // Returns the first row whose hour id matches, or null if none does. Rows of other types
        // or with no bean are skipped.
        for (int i = 0; i < getData().size(); i++) {
            CourseIndexItem current = getData().get(i);
            if (current.viewType != CourseIndexItem.TYPE_COURSE_HOUR) continue;
            edu_chList.ChlistBean.ClasshoursBean currentHour = current.courseItem.classHour;
            if (currentHour == null) continue;
            if (hourId != currentHour.getId()) continue;
            return i;
        }
        return null;
    }

    /**
     * Adapter 设置全部数据
     */
    @Override
    public void setNewData(@Nullable List<CourseIndexItem> data) {
        List<CourseIndexItem> allData = getData();
        allData.clear();
        // A null list counts as empty. The given items are added to the adapter's existing list
        // instead of replacing it.
        data = data == null ? new ArrayList<CourseIndexItem>() : data;
        // Items are marked before they are added, so the first draw already shows their watched state.
        allData.addAll(markAllWatched(data, autoPlay));
        notifyDataSetChanged();

        //用于首次加载页面
        if (++loadCount == 1 && itemListener != null) {
            Integer currentPosition = findFirstCourseIndex(getData());
            if (currentPosition != null) {
                CourseIndexItem currentItem = getData().get(currentPosition);
                // needPlay is false here: the first hour is only reported as selected, unlike a
                // click.
                itemListener.onItemSelected(currentItem, false);
            }
        }
    }

    /**
     * 找到第一个课程位置
     */
    private Integer findFirstCourseIndex(List<CourseIndexItem> items) {
        // Returns the index of the first hour row, or null for a null list or one with no hour
        // rows.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                CourseIndexItem current = items.get(i);
                if (current.viewType == CourseIndexItem.TYPE_COURSE_HOUR) {
                    return i;
                }
            }
        }
        return null;
    }

    /**
     * 标记正在播放的 课时
     */
    private List<CourseIndexItem> markPlaying(List<CourseIndexItem> items, int hourId, boolean playing) {
        // The row with hourId gets the given value and every other row is cleared. So (7, true)
        // leaves only id 7 playing, and (7, false) clears every row.
        if (items == null) return items;
        for (int i = 0; i < items.size(); i++) {
            CourseIndexItem item = items.get(i);
            if (item.viewType != CourseIndexItem.TYPE_COURSE_HOUR) continue;
            CourseHourItem courseItem = item.courseItem;
            edu_chList.ChlistBean.ClasshoursBean classItem = courseItem.classHour;
            if (classItem == null) continue;

            if (classItem.getId() == hourId) {
                courseItem.playing = playing;
            } else {
                courseItem.playing = false;
            }
        }
        return items;
    }

    /**
     * 标记所有视频已看过
     */
    private List<CourseIndexItem> markAllWatched(List<CourseIndexItem> items, boolean watch) {
        // courseItem is read with no type check, so every item passed here needs a non-null one.
        if (items == null) return items;
        for (int i = 0; i < items.size(); i++) {
            CourseIndexItem item = items.get(i);
            CourseHourItem courseItem = item.courseItem;
            courseItem.watched = watch;
        }
        return items;
    }

    /**
     * 点击
     */
    @Override
    public void setOnItemClick(View view, int position) {
        // Only hour rows update selectedHour, but the toast and the listener get the clicked row
        // either way, with needPlay true. The library's own click handling runs last.
        CourseIndexItem item = getData().get(position);
        if (item.viewType == CourseIndexItem.TYPE_COURSE_HOUR) {
            selectedHour = item.courseItem;
        }
        showPlayToast(getData().get(position));
        if (itemListener != null) {
            itemListener.onItemSelected(getData().get(position), true);
        }
        super.setOnItemClick(view, position);
    }

    /**
     * 显示播放提示
     */
    private void showPlayToast(CourseIndexItem item) {
        if (item.viewType == CourseIndexItem.TYPE_COURSE_HOUR) {
            CourseHourItem courseItem = item.courseItem;
            String hourName = courseItem.classHour.getTitle();
            // A title longer than 12 characters is cut to its first 12 plus "...". A 20-character
            // title shows 12 characters and the dots.
            if (hourName != null && hourName.length() > 12) hourName = hourName.substring(0, 12) + "...";
            ToastUtils.show("开始播放：" + hourName);
        }
    }

    /**
     * 添加ITEM子类
     */
    @Override
    public void registerItemProvider() {
        // This is the only provider; its viewType must match CourseIndexItem.TYPE_COURSE_HOUR.
        mProviderDelegate.registerProvider(new CourseIndexCellProvider());
    }
}
