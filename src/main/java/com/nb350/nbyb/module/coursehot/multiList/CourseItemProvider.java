/*
 * Draws and handles clicks for course rows in the multi-type list. convert reads the row's
 * CourseItemData, applies its padding, and fills in the cover, title, name, lesson count and
 * subscriber count. It then picks a status label from the subscription map and the course's coin
 * mode. onClick opens the course room for that course's id.
 */
package com.nb350.nbyb.module.coursehot.multiList;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Map;

public class CourseItemProvider extends BaseItemProvider<MultiListItem, BaseViewHolder> {
    /**
     * Held weakly so list rows do not keep the activity alive; onClick does nothing once the
     * activity is gone.
     */
    private final WeakReference<Activity> activityRef;

    public CourseItemProvider(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public int viewType() {
        return MultiListItem.VIEW_TYPE_COURSE;
    }

    @Override
    public int layout() {
        return R.layout.course_home_hot_multilist_cell;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiListItem item, int position) {
        SimpleDraweeView coverImage = (SimpleDraweeView) helper.getView(R.id.sdv_img);
        TextView title = (TextView) helper.getView(R.id.tv_title);
        TextView price = (TextView) helper.getView(R.id.tv_teacherName);
        TextView point = (TextView) helper.getView(R.id.tv_point);
        TextView pointed = (TextView) helper.getView(R.id.tv_courseNum);
        TextView pointCount = (TextView) helper.getView(R.id.tv_coinInfo);
        TextView priceOri = (TextView) helper.getView(R.id.tv_subNum);

        CourseItemData data = item.data;

        edu_cList.ListBean course = data.course;
        Map<String, Integer> subscribedIds = data.subscribedIds;
        Rect padding = data.padding;

        ConstraintLayout view = (ConstraintLayout) helper.itemView;
        // Padding is applied on every bind because recycled row views keep whatever padding they
        // had before.
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom);

        coverImage.setImageURI(Uri.parse(course.getCover()));

        title.setText(String.valueOf(course.getTitle()));
        price.setText(String.valueOf(course.getLname()));
        pointed.setText(String.valueOf(course.getChnum() + "节课时"));
        priceOri.setText(String.valueOf(NumberFormatUtils.formatCount(course.getSubscribe()) + "人订购"));

        // The subscribed label takes priority over any price. The lookup uses the course id as a
        // string key, and a null map counts as not subscribed.
        if (subscribedIds != null && subscribedIds.containsKey(String.valueOf(course.getId()))) {
            pointCount.setText("已订购");
        } else {
            double prize = course.getPrize();
            // A price of exactly zero shows the free label whatever the coin mode.
            if (prize == 0) {
                pointCount.setText("限免");
            } else {
                // The pattern drops trailing zeros and keeps up to six decimals. For example, with
                // coin mode 1 and prize 1990, prize/100 is 19.9 and the text becomes
                // "¥19.9（1990牛币）".
                DecimalFormat df = new DecimalFormat("#.######");
                if (course.getCoinmode() == 1) {
                    String yuanStr = "¥" + df.format(prize / 100d);
                    String coinStr = "（" + df.format(prize) + "牛币）";
                    pointCount.setText(String.valueOf(yuanStr + coinStr));
                } else if (course.getCoinmode() == 2) {
                    // Modes 2 and 3 show the raw prize with their unit. Any other mode shows the
                    // unknown label.
                    pointCount.setText(String.valueOf(df.format(prize) + "牛丸"));
                } else if (course.getCoinmode() == 3) {
                    pointCount.setText(String.valueOf(df.format(prize) + "人民币"));
                } else {
                    pointCount.setText("未知");
                }
            }


        }


    }

    @Override
    public void onClick(BaseViewHolder helper, MultiListItem item, int position) {
        Activity activity = activityRef.get();
        if (activity == null) return;

        if (item.viewType == MultiListItem.VIEW_TYPE_COURSE) {
            edu_cList.ListBean course = item.data.course;
            Intent intent = new Intent(activity, CourseRoomActivity.class);
            // The course id is the only extra passed to the course room screen.
            intent.putExtra("intent_cid", (course.getId()));
            activity.startActivity(intent);
        }

    }


}
