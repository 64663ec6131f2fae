/*
 * Lists recommended courses and adds pages as they arrive. One CourseHomeItem is reused for every
 * row: convert attaches it to the row view, sets 15dp side and 6dp vertical margins, and fills it.
 * setPageData turns each reply into the library's load-more states. A row click closes the current
 * room and opens the chosen course.
 */
package com.nb350.nbyb.v160.course_room.recommend;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.comm.item.course.CourseHomeItem;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.util.List;

/**
 * desc   : 课程房间的课程推荐列表适配器
 */
class RecommendAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean, BaseViewHolder> {
    private CourseHomeItem homeItem;

    RecommendAdapter(RecyclerView recyclerView, final CourseRoomActivity activity, CourseHomeItem homeItem) {
        // The shared binder's layout id is also the row layout.
        super(homeItem.getLayoutId());
        this.homeItem = homeItem;

        //创建LayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        //Item点击事件
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The current room is finished before the new one opens. The clicked entry's
                // bizInt is used as the course id.
                activity.finish();
                // 打开课程房间
                int courseId = getData().get(position).bizInt;
                RecommendAdapter.this.homeItem.openRoom(activity, courseId);
            }
        });
        //加载动画
        openLoadAnimation(BaseQuickAdapter.SCALEIN);
        //绑定适配器
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final pstbiz_pagelist.ListBean item) {
        this.homeItem.attach(helper.itemView);
        this.homeItem.applyMargins(new Rect(
                DensityUtil.dp2px(15),
                DensityUtil.dp2px(6),
                DensityUtil.dp2px(15),
                DensityUtil.dp2px(6)
        ));
        this.homeItem.bindPageList(item, null);
    }

    /**
     * 设置分页数据
     */
    void setPageData(NbybHttpResponse<pstbiz_pagelist> resp) {
        if (resp.ok && resp.data != null) {
            pstbiz_pagelist pageListResp = resp.data;

            List<pstbiz_pagelist.ListBean> pageList = pageListResp.list;
            // firstPage replaces the rows and any later page is appended. lastPage ends load-more;
            // otherwise the footer is reset for the next request.
            if (pageListResp.firstPage) {
                // 第1页
                setNewData(pageList);
            } else {
                // 其它
                addData(pageList);
            }

            if (pageListResp.lastPage) {
                loadMoreEnd();
            } else {
                loadMoreComplete();
            }
        } else {
            // loadMoreFail runs only during a load-more, so a failed first page leaves the footer
            // unchanged.
            if (this.isLoading()) {
                loadMoreFail();
            }
        }
    }
}
