/*
 * Fills each course row of cell_tcourselist with the cover image, the title, a lesson count
 * suffixed with "课时", and a subscriber count formatted by NumberFormatUtils with "人订购" appended.
 */
package com.nb350.nbyb.module.t_mgr_course;

import android.net.Uri;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.edu_tCourseList;
import com.nb350.nbyb.util.NumberFormatUtils;

public class TCourseListAdapter extends BaseQuickAdapter<edu_tCourseList.ListBean, BaseViewHolder> {
    public TCourseListAdapter() {
        super(R.layout.cell_tcourselist);
    }

    @Override
    protected void convert(BaseViewHolder helper, edu_tCourseList.ListBean item) {
        SimpleDraweeView sdv_img = helper.getView(R.id.sdv_img);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_courseNum = helper.getView(R.id.tv_courseNum);
        TextView tv_subNum = helper.getView(R.id.tv_subNum);

        // The cover string is parsed into a Uri and handed to the drawee view to load.
        sdv_img.setImageURI(Uri.parse(item.getCover()));
        tv_title.setText(item.getTitle());
        // The count is concatenated as text, e.g. 12 becomes "12课时".
        tv_courseNum.setText(item.getChnum() + "课时");
        tv_subNum.setText(NumberFormatUtils.formatCount(item.getSubscribe()) + "人订购");
    }
}
