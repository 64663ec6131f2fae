/*
 * Ranking variant of the home course card, with the same ButterKnife setup and price text plus a
 * rank badge. bindCourse fills the card from a course record, shows the type tag only when
 * typeFlag is true, and passes the zero-based list position to setRank. setRank turns that into a
 * one-based number and picks a background for the first three places.
 */
package com.nb350.nbyb.comm.item.course;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.comm.item.ItemBinder;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.text.DecimalFormat;
import java.util.Map;

// 课程列表 item
public class CourseRankItem extends ItemBinder {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_teacherName)
    TextView tv_teacherName;
    @BindView(R.id.tv_courseNum)
    TextView tv_courseNum;
    @BindView(R.id.tv_subNum)
    TextView tv_subNum;
    @BindView(R.id.tv_coinInfo)
    TextView tv_coinInfo;
    @BindView(R.id.sdv_img)
    SimpleDraweeView sdv_img;
    @BindView(R.id.tv_typeTag)
    TextView tv_typeTag;
    @BindView(R.id.tv_rankNo)
    TextView tv_rankNo;
    @Override
    public int getLayoutId() {
        return R.layout.course_item_rank;
    }

    @Override
    public void onBindView(View view) {
        ButterKnife.bind(this, view);
        // The type tag stays hidden until bindCourse is called with typeFlag true.
        tv_typeTag.setVisibility(View.GONE);
    }

    private void setCover(String url) {
        sdv_img.setImageURI(Uri.parse(String.valueOf(url)));
    }

    // 显示课程订购情况
    // 已订购/限免/¥5.4（540牛币）/54牛丸
    private void showCoinInfo(
            Map<String, Integer> subscribe,
            int cid,
            double prize,
            int coinmode
    ) {
        // A subscribed course, matched by its id as a string key, shows the subscribed text before
        // price is considered.
        if (subscribe != null && subscribe.containsKey(String.valueOf(cid))) {
            tv_coinInfo.setText("已订购");
        } else {
            // A price of exactly zero shows the free text in every mode.
            if (prize == 0) {
                tv_coinInfo.setText("限免");
            } else {
                DecimalFormat df = new DecimalFormat("#.######");
                // Mode 1: prize 540 gives "¥5.4（540牛币）"; modes 2 and 3 show the raw price with
                // their suffix, and anything else the unknown text.
                if (coinmode == 1) {
                    // 牛币模式
                    String coinA = "¥" + df.format(prize / 100);
                    String coinB = "（" + df.format(prize) + "牛币）";
                    tv_coinInfo.setText(String.valueOf(coinA + coinB));
                } else if (coinmode == 2) {
                    // 牛丸模式
                    String coinB = df.format(prize) + "牛丸";
                    tv_coinInfo.setText(String.valueOf(coinB));
                } else if (coinmode == 3) {
                    // 人民币模式
                    String coinB = df.format(prize) + "人民币";
                    tv_coinInfo.setText(String.valueOf(coinB));
                } else {
                    // 未知模式
                    tv_coinInfo.setText("未知");
                }
            }
        }
    }

    private void setCourseNum(long count) {
        tv_courseNum.setText(String.valueOf(count + "课时"));
    }
    private void setRank(int count){
        // The position is zero-based, so position 0 shows "NO.1" with bg_course_rank_tag_01,
        // positions 1 and 2 get their own backgrounds, and position 7 shows "NO.8" on the plain
        // bg_course_rank_tag.
        int cur=count+1;
        if(cur==1){
            tv_rankNo.setBackgroundResource(R.drawable.bg_course_rank_tag_01);
        }else if(cur==2){
            tv_rankNo.setBackgroundResource(R.drawable.bg_course_rank_tag_02);
        }else if(cur==3){
            tv_rankNo.setBackgroundResource(R.drawable.bg_course_rank_tag_03);
        }else{
            tv_rankNo.setBackgroundResource(R.drawable.bg_course_rank_tag);
        }
        tv_rankNo.setText(String.valueOf("NO."+cur));
    }

    private void setSubNum(double count) {
        tv_subNum.setText(String.valueOf(NumberFormatUtils.formatCount(count) + "人订购"));
    }

    private void setTeacherName(String text) {
        tv_teacherName.setText(String.valueOf(text));
    }

    private void setTitle(String text) {
        tv_title.setText(String.valueOf(text));
    }

    private void setTypeTag(boolean visibility, String text) {
        tv_typeTag.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // A null tpname becomes the text "null", even while the tag is hidden.
        tv_typeTag.setText(String.valueOf(text));
    }

    public void openRoom(Activity activity, int cid) {
        CourseRoomActivity.start(activity, cid);
    }

    public void bindCourse(edu_cList.ListBean item, Map<String, Integer> subscribe, boolean typeFlag, int curPos) {
        setCover(item.getCover());
        setTitle(item.getTitle());
        setTeacherName(item.getLname());
        setCourseNum(item.getChnum());
        setSubNum(item.getSubscribe());
        showCoinInfo(subscribe, item.getId(), item.getPrize(), item.getCoinmode());
        setTypeTag(typeFlag, item.getTpname());
        // curPos is expected to be the item's list position, which setRank shifts by one.
        setRank(curPos);
    }


}
