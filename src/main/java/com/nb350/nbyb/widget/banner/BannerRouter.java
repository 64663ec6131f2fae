/*
 * Maps a banner record to the screen it opens, choosing the screen by mediamode and passing bizInt
 * or bizUrl along.
 */
package com.nb350.nbyb.widget.banner;

import android.app.Activity;

import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

/**
 * Banner 路由
 *
 */
public class BannerRouter {
    /**
     * 打开一个 banner
     *
     */
    public static void openBanner(Activity activity, pstbiz_list biz) {

        if (activity == null || biz == null) {
            return;
        }

        // Live and video rooms take bizInt as a string, while the course room takes it as an int.
        // Unknown modes only show a toast.
        switch (biz.mediamode) {
            // 直播
            case 1:
                LiveRoomActivity.start(activity, biz.bizInt + "");
                break;

            // 视频
            case 2:
            case 8:
                VideoRoomActivity.start(activity, biz.bizInt + "");
                break;

            // H5链接
            case 3:
            case 14:
                if (biz.bizUrl.length() != 0) {
                    if (biz.bizUrl.contains("http://") || biz.bizUrl.contains("https://")) {
                        WebViewH5Activity.launch(activity, biz.bizUrl, true);
                    } else {
                        WebViewH5Activity.start(activity, ServerUrls.resolveUrl(biz.bizUrl));
                    }
                }
                break;

            // 课程
            case 7:
                CourseRoomActivity.start(activity, biz.bizInt);
                break;

            default:
                ToastUtils.showIn(activity, "undefined mediaMode");
                break;
        }
    }
}
