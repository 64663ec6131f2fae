/*
 * Shows server-supplied hot search words as chips and, when one is tapped, opens the screen that
 * matches that word's type. A tap arrives through setOnItemClick, which looks up the bean by
 * position and hands it, with the activity if it still exists, to openTarget. The activity is held
 * only weakly, so a tap after it has been collected starts nothing.
 */
package com.nb350.nbyb.v150.search.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.common.search_hotList;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.lang.ref.WeakReference;

public class HotWordListAdapter extends BaseQuickAdapter<search_hotList.ListBean, BaseViewHolder> {

    private WeakReference<Activity> activityRef;

    public HotWordListAdapter(Activity activity) {
        super(R.layout.search_hotword_list_item);
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Maps the bean's numeric type to a destination: 1 live room, 2 and 8 video room, 3 a web page
     * at the bean's resolved url, 7 course room, 9 video album, 11 a web page built from bizint.
     * Any other type only shows a toast naming the number.
     */
    private void openTarget(Activity activity, search_hotList.ListBean bean) {
        if (activity == null || bean == null) return;

        int type = bean.getType();
        switch (type) {
            case 1:
                Intent liveRoom = new Intent(activity, LiveRoomActivity.class);
                // Live and video rooms receive bizint converted to a String (42 becomes "42"),
                // while the course and album screens for types 7 and 9 receive it unconverted, so
                // each receiving screen must read the matching extra type.
                liveRoom.putExtra("uid", "" + bean.getBizint());
                activity.startActivity(liveRoom);
                break;
            case 2:
            case 8:
                Intent videoRoom = new Intent(activity, VideoRoomActivity.class);
                videoRoom.putExtra("videoId", "" + bean.getBizint());
                activity.startActivity(videoRoom);
                break;
            case 3:
                Intent webPage = new Intent(activity, WebViewH5Activity.class);
                webPage.putExtra("WebViewH5Bean", new WebPageData(ServerUrls.resolveUrl(bean.getUrl())));
                activity.startActivity(webPage);
                break;
            case 7:
                Intent course = new Intent(activity, CourseRoomActivity.class);
                course.putExtra("intent_cid", bean.getBizint());
                activity.startActivity(course);
                break;
            case 9:
                Intent videoAlbum = new Intent(activity, VideoAlbumActivity.class);
                videoAlbum.putExtra("intent_aid", bean.getBizint());
                activity.startActivity(videoAlbum);
                break;
            case 11:
                Intent unity = new Intent(activity, WebViewH5Activity.class);
                // The community id is appended as a query parameter to a relative path, which
                // ServerUrls.resolveUrl turns into a full address.
                unity.putExtra("WebViewH5Bean", new WebPageData(ServerUrls.resolveUrl("/h5/appinlay/inlayunity/community/unityentry/unityintro.html?cmtyid=" + bean.getBizint())));
                activity.startActivity(unity);
                break;
            default:
                ToastUtils.show("undefined type " + type);
        }

    }


    @Override
    protected void convert(BaseViewHolder helper, search_hotList.ListBean item) {
        // Margins go on the whole item view, 6dp left and right and 5dp top and bottom, so chips
        // in the wrapping flex list stay apart.
        ViewMarginUtil.setMargin(helper.itemView, new Rect(
                DensityUtil.dp2px(6),
                DensityUtil.dp2px(5),
                DensityUtil.dp2px(6),
                DensityUtil.dp2px(5)));

        ((TextView) helper.getView(R.id.tv_txt)).setText(String.valueOf(item.getSearchkey()));
    }

    @Override
    public void setOnItemClick(View v, int position) {
        // The superclass handling runs first, so a listener registered on the adapter still
        // receives the click before navigation.
        super.setOnItemClick(v, position);

        Activity activity = activityRef.get();
        // The size check skips positions that no longer exist, for example when setNewData shrank
        // the list between layout and tap.
        if (getData().size() > position && activity != null) {
            openTarget(activity, getData().get(position));
        }
    }
}
