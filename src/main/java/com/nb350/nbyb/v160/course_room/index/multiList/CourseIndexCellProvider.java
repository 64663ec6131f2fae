/*
 * Draws one class-hour row of the course index list. The multi-type adapter sends items whose view
 * type matches to this provider, and convert fills four views from the item's CourseHourItem and
 * its bean. The playing and watched flags that the adapter sets decide the title colour and the
 * right-hand icon. A flag change therefore only shows once the adapter rebinds the row.
 */
package com.nb350.nbyb.v160.course_room.index.multiList;

import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_chList;
import com.nb350.nbyb.util.DensityUtil;

import java.text.DecimalFormat;

public class CourseIndexCellProvider extends BaseItemProvider<CourseIndexItem, BaseViewHolder> {
    @Override
    public int viewType() {
        return CourseIndexItem.TYPE_COURSE_HOUR;
    }

    @Override
    public int layout() {
        return R.layout.item_course_index_cell;
    }

    @Override
    public void convert(BaseViewHolder helper, final CourseIndexItem item, int position) {
        CourseHourItem courseItem = item.courseItem;
        edu_chList.ChlistBean.ClasshoursBean itemBean = courseItem.classHour;

        //1、左边类型文字
        TextView tv_leftTxt = helper.getView(R.id.tv_leftTxt);
        // Type 1 shows 视频 (video), 2 shows 音频 (audio), and any other value shows 未知 (unknown).
        int type = itemBean.getType();
        if (type == 1) {
            tv_leftTxt.setText("视频");
        } else if (type == 2) {
            tv_leftTxt.setText("音频");
        } else {
            tv_leftTxt.setText("未知");
        }
        //2、课程名
        TextView tv_name = helper.getView(R.id.tv_name);
        // Both branches set a colour. A recycled row view would otherwise keep the red of a row
        // that was playing earlier.
        if (courseItem.playing) {
            tv_name.setTextColor(Color.parseColor("#F44336"));
        } else {
            tv_name.setTextColor(Color.parseColor("#333333"));
        }
        tv_name.setText(String.valueOf(itemBean.getTitle()));
        //3、课程播放时间
        TextView tv_time = helper.getView(R.id.tv_time);
        // Duration is split into whole minutes and seconds, and a zero part is left out: 125 gives
        // 2分5秒, 60 gives 1分, and 0 gives an empty string.
        int minutes = (int) (itemBean.getDuration() / 60);
        int seconds = (int) (itemBean.getDuration() % 60);
        StringBuffer sbf = new StringBuffer();
        // The pattern "#" has no grouping, so 1234 minutes prints as 1234.
        DecimalFormat df = new DecimalFormat("#");
        sbf.append(minutes > 0 ? df.format(minutes) + "分" : "");
        sbf.append(seconds > 0 ? df.format(seconds) + "秒" : "");
        tv_time.setText(sbf.toString());
        //4、右边图片
        SimpleDraweeView rightImg = helper.getView(R.id.sdv_rightImg);
        // The icon is chosen in this order: playing, watched, free, trial, then the default. Each
        // branch resets the size, so a recycled view never keeps another state's size. Playing and
        // watched use 16dp squares, free and trial use 26x14dp, and the default uses 20dp.
        if (courseItem.playing) {
            ViewGroup.LayoutParams imgPm = rightImg.getLayoutParams();
            imgPm.height = DensityUtil.dp2px(16);
            imgPm.width = DensityUtil.dp2px(16);
            rightImg.setLayoutParams(imgPm);
            // The playing icon goes through a controller with setAutoPlayAnimations(true) rather
            // than setImageURI, so an animated resource starts on its own.
            rightImg.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse("res:///2131165579"))
                    .setAutoPlayAnimations(true)
                    .build());
        } else if (courseItem.watched) {
            ViewGroup.LayoutParams imgPm = rightImg.getLayoutParams();
            imgPm.height = DensityUtil.dp2px(16);
            imgPm.width = DensityUtil.dp2px(16);
            rightImg.setLayoutParams(imgPm);
            rightImg.setImageURI(Uri.parse("res:///2131165564"));
        } else if (itemBean.getFreeflag() == 1) {
            ViewGroup.LayoutParams imgPm = rightImg.getLayoutParams();
            imgPm.height = DensityUtil.dp2px(14);
            imgPm.width = DensityUtil.dp2px(26);
            rightImg.setLayoutParams(imgPm);
            rightImg.setImageURI(Uri.parse("res:///2131165569"));
        } else if (itemBean.getTryflag() == 1) {
            ViewGroup.LayoutParams imgPm = rightImg.getLayoutParams();
            imgPm.height = DensityUtil.dp2px(14);
            imgPm.width = DensityUtil.dp2px(26);
            rightImg.setLayoutParams(imgPm);
            rightImg.setImageURI(Uri.parse("res:///2131165590"));
        } else {
            ViewGroup.LayoutParams imgPm = rightImg.getLayoutParams();
            imgPm.height = DensityUtil.dp2px(20);
            imgPm.width = DensityUtil.dp2px(20);
            rightImg.setLayoutParams(imgPm);
            rightImg.setImageURI(Uri.parse("res:///2131165574"));
        }
    }
}
