/*
 * Shows a teacher's courses as a single-column list whose rows are drawn by one shared
 * CourseListItem. The adapter acts as its own item-click listener. The constructor sets the
 * animation, the listener and the layout manager, then attaches the adapter to the RecyclerView.
 * The fragment calls setTotalHeader and then setNewData with the whole list, and setNewData
 * installs the empty view when the list is null or empty.
 */
package com.nb350.nbyb.v150.teacher_homepage.course;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.edu_mediaCList;
import com.nb350.nbyb.comm.item.course.CourseListItem;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

class CourseAdapter extends BaseQuickAdapter<edu_mediaCList, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private final Activity activity;
    private final CourseListItem itemProvider;
    private final RecyclerView recyclerView;

    CourseAdapter(Activity activity, RecyclerView recyclerView, CourseListItem itemProvider) {
        super(itemProvider.getLayoutId());
        this.activity = activity;
        this.itemProvider = itemProvider;
        this.recyclerView = recyclerView;

        openLoadAnimation(SCALEIN);
        setOnItemClickListener(this);
        // A span count of 1 gives a plain vertical single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, edu_mediaCList item) {
        // The single provider is re-attached to each row's view before padding and binding, so it
        // renders into the row being bound.
        itemProvider.attach(helper.itemView);
        // The padding is 14dp horizontally and 10dp vertically, converted to pixels.
        itemProvider.applyPadding(new Rect(
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10),
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10)));
        // The provider's second parameter is passed as null here.
        itemProvider.bindCourse(item, null);
    }

    public void setTotalHeader(int count) {
        // Removing old headers first keeps refreshes from adding duplicates, and a count of 0 or
        // less shows no header.
        removeAllHeaderView();
        if (count > 0) {
            // The header is inflated against the RecyclerView's parent without attaching, which
            // gives it layout params.
            View header = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.teacher_homepage_tab_header, (ViewGroup) recyclerView.getParent(), false);
            ((TextView) header.findViewById(R.id.tv_name)).setText("全部课程（" + count + "）");
            addHeaderView(header);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        edu_mediaCList map = getData().get(position);
        itemProvider.openRoom(activity, map.getId());
    }

    @Override
    public void setNewData(@Nullable List<edu_mediaCList> data) {
        super.setNewData(data);

        // This is checked after super.setNewData, so both a null list and an empty one get the
        // empty view with the course icon.
        if (data == null || data.size() == 0) {
            setEmptyView(new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_course)
                    .setText("暂无数据")
                    .build()
                    .create());
        }
    }
}
