/*
 * Renders course-history rows in a single-column list and opens the course room for a tapped row.
 * The constructor configures the RecyclerView, installs the click handler and attaches the adapter
 * to it. convert fills each row from its bean.
 */
package com.nb350.nbyb.module.history.course;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.history_historyList_course;
import com.nb350.nbyb.util.RelativeTimeUtils;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

public class ListAdapter extends BaseQuickAdapter<history_historyList_course.ListBean, BaseViewHolder> {

    ListAdapter(FragmentActivity activity, RecyclerView recyclerView) {
        // Null initial data gives an empty list until the fragment supplies rows through
        // setNewData or addData.
        super(R.layout.history_course_list_item, null);

        // A grid with a span count of 1 lays the rows out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(activity, CourseRoomActivity.class);
            // position indexes the adapter's current data, so the id sent as intent_cid belongs to
            // the tapped row.
            intent.putExtra("intent_cid", getData().get(position).getId());
            activity.startActivity(intent);
        });

        openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, history_historyList_course.ListBean bean) {
        SimpleDraweeView sdv_cover = helper.getView(R.id.sdv_cover);
        TextView tv_tag = helper.getView(R.id.tv_tag);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_chNum = helper.getView(R.id.tv_chNum);
        TextView tv_subState = helper.getView(R.id.tv_subState);
        TextView tv_time = helper.getView(R.id.tv_time);

        sdv_cover.setImageURI(Uri.parse(bean.getCover()));
        tv_tag.setText(String.valueOf(bean.getTpname()));
        tv_title.setText(String.valueOf(bean.getTitle()));
        tv_name.setText(String.valueOf(bean.getLname()));
        // Appends the unit to the count; for example, 12 becomes "12课时".
        tv_chNum.setText(bean.getChnum() + "课时");
        tv_time.setText(RelativeTimeUtils.formatRelativeTime(bean.getCreatetime()));
        // tv_subState is hidden for every history row.
        tv_subState.setVisibility(View.GONE);
    }
}
