/*
 * Binds the My Courses list: the constructor ties each CourseItem type to a layout, and convert
 * fills only course rows from their edu_mySub, leaving the empty placeholder as inflated. The
 * trial label comes from the course's forever flag and day offset.
 */
package com.nb350.nbyb.module.coursemine;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_mySub;
import com.zenrovan.rxtools.SpanBuilder;

public class MultiListAdapter extends BaseMultiItemQuickAdapter<CourseItem, BaseViewHolder> {

    public MultiListAdapter() {
        // Starts with no rows; the activity supplies them later through setNewData.
        super(null);
        addItemType(CourseItem.COURSE_TYPE, R.layout.my_course_list_cell);
        addItemType(CourseItem.EMPTY_TYPE, R.layout.my_course_empty_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseItem item) {
        int itemType = item.getItemType();
        // Empty-type rows get no binding, since their layout is static.
        if (itemType == CourseItem.COURSE_TYPE) {
            bindCourseCell(helper, item.course);
        }
    }

    private void bindCourseCell(final BaseViewHolder holder, edu_mySub course) {
        SimpleDraweeView icon = holder.getView(R.id.sd_cover);//封面
        TextView tag = holder.getView(R.id.tv_tag);//标签
        TextView title = holder.getView(R.id.tv_title);//标题
        TextView teacherName = holder.getView(R.id.tv_teacherName);//讲师名称
        TextView classHours = holder.getView(R.id.tv_chNum);//课时
        TextView trialDay = holder.getView(R.id.tv_courseNumDesc);//体验剩余天数
        TextView point = holder.getView(R.id.tv_point);// 中间 "."

        icon.setImageURI(Uri.parse(course.getCover()));
        tag.setText(course.getTpname());
        title.setText(course.getTitle());
        teacherName.setText(course.getLname());
        // A count of 12 shows as 12课时.
        classHours.setText(String.valueOf(course.getChnum() + "课时"));
        int dayoffset = course.getDayoffset();//体验剩余天数
        int forever = course.getForever(); //2体验
        // Every branch sets both visibilities because row views are reused, and a recycled trial
        // row would otherwise keep its label. Value 1 hides it, 2 shows it, and any other value
        // hides it.
        if (forever == 1) {
            point.setVisibility(View.GONE);
            trialDay.setVisibility(View.GONE);
        } else if (forever == 2) {
            point.setVisibility(View.VISIBLE);
            trialDay.setVisibility(View.VISIBLE);
            // With a day offset of 5 this reads 体验剩余5天, the number in red between grey text.
            trialDay.setText(SpanBuilder.of("体验剩余").setForegroundColor(Color.parseColor("#999999"))
                    .append(String.valueOf(dayoffset)).setForegroundColor(Color.parseColor("#F44336"))
                    .append("天").setForegroundColor(Color.parseColor("#999999")).create());
        } else {
            point.setVisibility(View.GONE);
            trialDay.setVisibility(View.GONE);
        }
    }
}
