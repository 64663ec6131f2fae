/*
 * Opens native screens on request from H5 pages. openPage first matches the request's media mode
 * and, only when that finds no match or throws, matches its page code instead. Each branch builds
 * an Intent or calls a static start helper with ids taken from the request. Any exception is
 * swallowed, so a bad request simply opens nothing.
 */
package com.nb350.nbyb.module.web.navigation;

import android.app.Activity;
import android.content.Intent;

import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.common.H5OpenPageBean;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.coupons.CouponsActivity;
import com.nb350.nbyb.module.coursemine.MyCourseActivity;
import com.nb350.nbyb.module.history.HistoryActivity;
import com.nb350.nbyb.module.login.BindMobileActivity;
import com.nb350.nbyb.module.user.UserActivity;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;
import com.nb350.nbyb.v150.user_homepage.UserHomePageActivity;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;
import com.nb350.nbyb.v160.broker_list.BrokerListActivity;
import com.nb350.nbyb.v160.course.CourseFragment;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * H5打开页面
 */
public class PageNavigator {

    /**
     * 按媒体模式跳转
     */
    private boolean openByMediaMode(Activity activity, H5OpenPageBean data) throws Exception {
        // A null media mode makes this String switch throw NullPointerException, which openPage
        // catches and treats like an unmatched mode, moving on to the page code.
        switch (data.getMediamode()) {
            case "1":// 直播间
                {
                    Intent intent = new Intent(activity, LiveRoomActivity.class);
                    // Here the id string is passed as-is, while mode 7 below parses it to an int.
                    intent.putExtra("uid", data.getBizInt());
                    // The media-mode screens all add FLAG_ACTIVITY_NEW_TASK, unlike the page-code
                    // screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                return true;
            case "8":
            case "2":// 视频
                {
                    Intent intent = new Intent(activity, VideoRoomActivity.class);
                    intent.putExtra("videoId", data.getBizInt());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                return true;
            case "3":// h5链接
                {
                    Intent intent = new Intent(activity, WebViewH5Activity.class);
                    // The raw bizUrl goes through ServerUrls.resolveUrl before being wrapped in
                    // WebPageData under the "WebViewH5Bean" extra.
                    intent.putExtra("WebViewH5Bean", new WebPageData(ServerUrls.resolveUrl(data.getBizUrl())));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                return true;
            case "7":// 课程详情
                {
                    Intent intent = new Intent(activity, CourseRoomActivity.class);
                    // A non-numeric id such as "abc" throws NumberFormatException here before
                    // anything starts; openPage catches it and then tries the page code.
                    intent.putExtra("intent_cid", Integer.parseInt(data.getBizInt()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                return true;
        }
        return false;
    }

    /**
     * 按页面跳转
     */
    private boolean openByPageCode(Activity activity, H5OpenPageBean data, CallBackFunction jsCallback) throws Exception {
        switch (data.getPageCode()) {
            case "pageCode_BrokerList":

                BrokerListActivity.startAtPage(activity, data.getPageIndex());
                return true;

            case "pageCode_coupon_mine": {

                Intent intent = new Intent(activity, CouponsActivity.class);
                activity.startActivity(intent);
                return true;
            }

            case "pageCode_homePage":// 老师主页

                // A parse failure here is caught in openPage and nothing opens, since no further
                // fallback follows.
                TeacherHomePageActivity.start(activity, Integer.parseInt(data.getBizInt()));
                return true;

            case "pageCode_user_info":// 个人信息页
                {
                    Intent intent = new Intent(activity, UserActivity.class);
                    activity.startActivity(intent);
                }
                return true;

            case "pageCode_bindMobile":// 绑定手机

                // The JS callback is stored only when the caller is a WebViewH5Activity; the bind
                // screen is started for a result with REQUEST_CODE_OTHER either way.
                if (activity instanceof WebViewH5Activity) {
                    WebViewH5Activity webViewH5Activity = (WebViewH5Activity) activity;
                    webViewH5Activity.setJsCallback(jsCallback);
                }
                BindMobileActivity.startForResult(activity, WebViewH5Activity.REQUEST_CODE_OTHER);
                return true;

            case "pageCode_history":// 播放历史

                {
                    int index = data.getPageIndex();
                    Intent intent = new Intent(activity, HistoryActivity.class);
                    intent.putExtra("intent_initPageIndex", index);
                    activity.startActivity(intent);
                }
                return true;

            case "pageCode_UserHomePage":// 用户主页

                UserHomePageActivity.start(activity, Integer.parseInt(data.getBizInt()));
                return true;

            case "pageCode_course_home": {

                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("jumpFragment_level0FragmentClass", CourseFragment.class);
                activity.startActivity(intent);
                // Finishing the current screen leaves MainActivity in its place, with
                // CourseFragment's class passed in the jumpFragment extra.
                activity.finish();
                return true;
            }

            case "pageCode_course_mine": {

                Intent intent = new Intent(activity, MyCourseActivity.class);
                activity.startActivity(intent);
                return true;
            }
        }
        return false;
    }

    /**
     * 打开页面
     */
    public void openPage(Activity activity, H5OpenPageBean data, CallBackFunction jsCallback) {
        boolean openOk = false;
        try {
            // openOk stays false when the mode is unmatched or the call threw, so either case
            // falls through to the page-code lookup.
            openOk = openByMediaMode(activity, data);
        } catch (Exception e) {
        }
        if (!openOk) {
            try {
                // The page-code result is ignored; an unknown code or a thrown exception simply
                // leaves the user on the current page.
                openByPageCode(activity, data, jsCallback);
            } catch (Exception e) {
            }
        }
    }

}
