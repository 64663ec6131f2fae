/*
 * Binds recommended courses into list cells, showing image, title, teacher nick, lesson count,
 * order count and a price label, and opens the course room screen when a cell is clicked. toItems
 * wraps raw courses into items with a fixed dp margin and no bought map. updateBoughtMap later
 * gives every item the same map and redraws, which switches matching cells to the ordered label.
 * The activity is held weakly, so a click after it has been collected does nothing.
 */
package com.nb350.nbyb.old.teacher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 名师推荐适配器 */
class TeacherRecommendAdapter extends BaseQuickAdapter<TeacherRecommendItem, BaseViewHolder> {

    /**
     * A weak reference keeps the adapter from holding the activity alive.
     */
    private final WeakReference<Activity> activityRef;

    TeacherRecommendAdapter(Activity activity) {
        // Starts with no data list; the header supplies items later through setNewData.
        super(R.layout.course_home_recommend_header_teacher_listcell, null);
        activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherRecommendItem item) {
        SimpleDraweeView sdv_img = (SimpleDraweeView) helper.getView(R.id.sdv_img);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_teacherName = (TextView) helper.getView(R.id.tv_teacherName);
        TextView tv_courseNum = (TextView) helper.getView(R.id.tv_courseNum);
        TextView tv_coinInfo = (TextView) helper.getView(R.id.tv_coinInfo);
        TextView tv_subNum = (TextView) helper.getView(R.id.tv_subNum);

        pstbiz_list bean = item.course;
        Map<String, Integer> boughtMap = item.boughtMap;

        // 设置 margin
        ViewMarginUtil.setMargins(helper.itemView, item.padding);

        // 更新数据
        sdv_img.setImageURI(Uri.parse(bean.getBizImgSrc()));
        // The label chosen below follows an order: already ordered beats free, and free beats a
        // priced label.
        tv_title.setText(String.valueOf(bean.bizSubHead));
        tv_teacherName.setText(bean.nick == null ? "" : bean.nick);
        // Concatenation happens first, so a playcount of 12 gives "12节课时".
        tv_courseNum.setText(String.valueOf(bean.playcount + "节课时"));
        tv_subNum.setText(String.valueOf(NumberFormatUtils.formatCount(bean.favoritecount) + "人订购"));

        // 更新文字
        if (boughtMap != null && boughtMap.containsKey(String.valueOf(bean.bizInt))) {
            // 已经订阅过，显示"已订购"
            tv_coinInfo.setText("已订购");
        } else if (bean.rating == 0) {
            // 免费课程
            tv_coinInfo.setText("限免");
        } else {
            // Reached only when the course is not in the bought map and the rating is non-zero.
            // The format prints up to six decimals and drops trailing zeros.
            double _rate = bean.rating;
            DecimalFormat df = new DecimalFormat("#.######");
            if (bean.openflag == 1) {
                // For openflag 1 the rating is divided by 100 for the yuan part. For example,
                // rating 1990 gives "¥19.9（1990牛币）".
                String yuanStr = "¥" + df.format(_rate / 100.0);
                String beanStr = "（" + df.format(_rate) + "牛币）";
                tv_coinInfo.setText(String.valueOf(yuanStr + beanStr));
            } else if (bean.openflag == 2) {
                // For openflag 2 the rating is shown unconverted with the 牛丸 suffix.
                tv_coinInfo.setText(String.valueOf(df.format(_rate) + "牛丸"));
            } else if (bean.openflag == 3) {
                tv_coinInfo.setText(String.valueOf(df.format(_rate) + "人民币"));
            } else {
                // Any openflag other than 1, 2 or 3 shows 未知.
                tv_coinInfo.setText("未知");
            }
        }
    }

    /** 转化为 items */
    public List<TeacherRecommendItem> toItems(List<pstbiz_list> courses) {
        // A null list becomes empty, so the method returns an empty list and never null.
        if (courses == null) {
            courses = new ArrayList<>();
        }
        List<TeacherRecommendItem> items = new ArrayList<>();
        for (int i = 0; i < courses.size(); i++) {
            TeacherRecommendItem item = new TeacherRecommendItem();
            item.boughtMap = null;
            item.course = courses.get(i);
            // Each item gets its own Rect of 14dp left and right and 10dp top and bottom; it is
            // applied as cell margins in convert.
            item.padding = new Rect(
                    DensityUtil.dpToPx(14), DensityUtil.dpToPx(10), DensityUtil.dpToPx(14), DensityUtil.dpToPx(10)
            );
            items.add(item);
        }
        return items;
    }

    /** 更新购买状态 */
    public void updateBoughtMap(Map<String, Integer> boughtMap) {
        // Every item shares the same map instance; passing null clears all ordered labels on the
        // redraw.
        for (TeacherRecommendItem item : getData()) {
            item.boughtMap = boughtMap;
        }
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClick(View v, int position) {
        // super runs first. The position then indexes getData() directly to find the clicked
        // course.
        super.setOnItemClick(v, position);

        Activity activity = activityRef.get();
        if (activity != null) {
            // 获取数据
            pstbiz_list bean = getData().get(position).course;

            // 跳转课程
            Intent intent = new Intent(activity, CourseRoomActivity.class);
            // The course id bizInt goes out as "intent_cid". The same id, as a string, is the key
            // checked in the bought map.
            intent.putExtra("intent_cid", bean.bizInt);
            activity.startActivity(intent);
        }
    }
}
