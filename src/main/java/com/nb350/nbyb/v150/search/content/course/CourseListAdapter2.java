/*
 * Shows course search results in a single-column vertical list and opens the matching room when a
 * row is tapped. The adapter handles its own clicks. The constructor sets the layout manager,
 * animation and click handling and attaches the adapter to the given RecyclerView. The owning
 * fragment supplies rows through setNewData and addData and handles load-more. One CourseListItem
 * controller draws every row.
 */
package com.nb350.nbyb.v150.search.content.course;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.comm.item.course.CourseListItem;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

public class CourseListAdapter2 extends BaseQuickAdapter<SearchBean.CoursesBean.ListBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Needed by onItemClick to open a room.
     */
    private final Activity activity;
    private final CourseListItem itemController;
    private final RecyclerView recyclerView;

    public CourseListAdapter2(Activity activity, RecyclerView recyclerView, CourseListItem itemController) {

        super(itemController.getLayoutId());

        this.activity = activity;
        this.itemController = itemController;
        this.recyclerView = recyclerView;

        // A one-column grid acts as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, RecyclerView.VERTICAL, false));

        openLoadAnimation(BaseQuickAdapter.SCALEIN);

        setOnItemClickListener(this);

        recyclerView.setAdapter(this);

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.CoursesBean.ListBean bean) {
        // All rows share this controller, so it is attached to the current row's view before
        // padding and binding.
        this.itemController.attach(helper.itemView);

        // 14dp left and right, 10dp top and bottom, converted to pixels.
        this.itemController.applyPadding(new Rect(
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10),
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10))
        );

        //绑定数据
        this.itemController.bindSearchResult(bean, null);

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes getData(), which also covers rows appended by later pages. getBizInt
        // supplies the room to open.
        SearchBean.CoursesBean.ListBean bean = getData().get(position);
        itemController.openRoom(activity, bean.getBizInt());
    }

    @Override
    public void setNewData(@Nullable List<SearchBean.CoursesBean.ListBean> data) {
        super.setNewData(data);

        // A null or empty first page installs the course placeholder. Rows added through addData
        // never reach this check.
        if (null == data || data.size() == 0)
            setEmptyView(new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_course)
                    .setText("暂无数据")
                    .build()
                    .create());
    }
}
