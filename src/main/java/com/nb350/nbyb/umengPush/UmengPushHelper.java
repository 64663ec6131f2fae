/*
 * Turns push payloads into a UmengPushBean and opens the matching screen. Payloads arrive either
 * as a JSON body, read by parseHwMiBody, or as a key/value map, read by parseMap. getPushBean
 * reads a bean passed between activities back out of an Intent, and handlePush dispatches on
 * mediamode. handleIntent chains getPushBean and handlePush.
 */
package com.nb350.nbyb.umengPush;

import android.content.Context;
import android.content.Intent;

import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.common.UmengPushBean;
import com.nb350.nbyb.bean.common.UmengPushHwMiBodyBean;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class UmengPushHelper {
    public static UmengPushBean getPushBean(Intent intent) {
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("data_UmengPushExtraBean");
            // null is never an instance, so a null intent, an absent extra or an extra of another
            // type all yield null.
            if (serializable instanceof UmengPushBean) {
                UmengPushBean bean = (UmengPushBean) serializable;
                return bean;
            }
        }
        return null;
    }

    public static UmengPushBean parseHwMiBody(String body) {
        // Malformed JSON makes Gson throw, and the exception goes to the caller; HwMiActivity
        // catches it and opens MainActivity without data.
        UmengPushHwMiBodyBean.ExtraBean extra = new Gson().fromJson(body, UmengPushHwMiBodyBean.class).extra;
        UmengPushBean bean = new UmengPushBean();
        String mediamode;
        String openflag;
        String bizInt;
        String bizUrl;
        String bizStr;
        // Without an extra object, the bean's fields stay as the UmengPushBean constructor leaves
        // them.
        if (extra != null) {
            mediamode = extra.mediamode;
            openflag = extra.openflag;
            bizInt = extra.bizInt;
            bizUrl = extra.bizUrl;
            bizStr = extra.bizStr;

            // Null fields become empty strings, so a missing mediamode matches no branch in
            // handlePush and nothing opens.
            bean.mediamode = mediamode == null ? "" : mediamode;
            bean.openflag = openflag == null ? "" : openflag;
            bean.bizInt = bizInt == null ? "" : bizInt;
            bean.bizUrl = bizUrl == null ? "" : bizUrl;
            bean.bizStr = bizStr == null ? "" : bizStr;
        }
        return bean;
    }

    /**
     * Unlike parseHwMiBody, this copies values as they are, nulls included, and ignores keys other
     * than the five listed.
     */
    public static UmengPushBean parseMap(Map<String, String> data) {
        UmengPushBean bean = new UmengPushBean();
        Set<String> keys = data.keySet();
        for (String k : keys) {
            String v = data.get(k);
            if (k.equals("mediamode")) {
                bean.mediamode = v;
            } else if (k.equals("openflag")) {
                bean.openflag = v;
            } else if (k.equals("bizInt")) {
                bean.bizInt = v;
            } else if (k.equals("bizUrl")) {
                bean.bizUrl = v;
            } else if (k.equals("bizStr")) {
                bean.bizStr = v;
            }
        }
        return bean;
    }

    /**
     * 从Intent中取出推送数据并跳转
     */
    public static void handleIntent(Context context, Intent intent) {
        UmengPushBean bean = getPushBean(intent);
        if (bean != null) {
            handlePush(context, bean);
        }
    }

    /**
     * 根据mediamode跳转到对应页面
     */
    public static void handlePush(Context context, UmengPushBean bean) {
        if (bean == null) {
            return;
        }
        // The literal goes first so that a null mediamode simply fails each test; values other
        // than 1, 2, 3, 7 and 8 open nothing.
        if ("1".equals(bean.mediamode)) {
            // 直播
            Intent intent = new Intent(context, LiveRoomActivity.class);
            intent.putExtra("uid", bean.bizInt);
            // NEW_TASK lets context be a non-Activity, such as a receiver or the application,
            // which Android requires before such a context can start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("2".equals(bean.mediamode) || "8".equals(bean.mediamode)) {
            // 点播
            Intent intent = new Intent(context, VideoRoomActivity.class);
            intent.putExtra("videoId", bean.bizInt);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("7".equals(bean.mediamode)) {
            // 课程
            int cid = 0;
            try {
                // Course ids are ints: "42" gives 42, while "" or null throws
                // NumberFormatException and falls back to 0.
                cid = Integer.parseInt(bean.bizInt);
            } catch (NumberFormatException e) {
            }
            Intent intent = new Intent(context, CourseRoomActivity.class);
            intent.putExtra("intent_cid", cid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if ("3".equals(bean.mediamode)) {
            // H5
            Intent intent = new Intent(context, WebViewH5Activity.class);
            // Same extra key and wrapping as GridListAdapter's OpenH5 branch, so both paths hand
            // WebViewH5Activity the same kind of data.
            intent.putExtra("WebViewH5Bean", new WebPageData(ServerUrls.resolveUrl(bean.bizUrl)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
