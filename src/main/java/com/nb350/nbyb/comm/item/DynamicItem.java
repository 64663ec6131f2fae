/*
 * Binds a community "dynamic" post row with its title, relative time, comment count and like
 * count, and opens the post in the in-app web view. attach must run first, because onBindView
 * caches the child views that every setter writes to. openDynamicOrUrl picks between an external
 * URL and the built-in dynamic page.
 */
package com.nb350.nbyb.comm.item;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.cmty.cbo_roomDyn;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.util.ChatTimeUtils;

public class DynamicItem extends ItemBinder {
    private TextView titleView;
    private TextView commentView;
    private ImageView likeIconView;
    private TextView likeView;
    private TextView timeView;

    private void setCommentCount(int cmtnum) {
        // Zero comments shows the "评论" label instead of a number, while 12 comments shows "12".
        String temp = cmtnum == 0 ? "评论" : String.valueOf(cmtnum);
        commentView.setText(temp);
    }

    private void setLikeState(int num, int state) {
        // A count of zero or below shows the "点赞" label. Only state 1 marks the like icon as
        // selected.
        String temp = num <= 0 ? "点赞" : String.valueOf(num);
        likeView.setText(temp);
        likeIconView.setSelected(state == 1);
    }

    private void setTime(String uptime) {
        String temp = ChatTimeUtils.formatMessageTime(uptime);
        timeView.setText(temp);
    }

    private void setTitle(String title) {
        titleView.setText(String.valueOf(title));
    }

    @Override
    public void onBindView(View view) {
        titleView = view.findViewById(R.id.tv_title);
        commentView = view.findViewById(R.id.tv_comment);
        likeIconView = view.findViewById(R.id.iv_likeIcon);
        likeView = view.findViewById(R.id.tv_like);
        timeView = view.findViewById(R.id.tv_time);
    }

    public void openDynamic(Context context, int id) {
        WebViewH5Activity.start(context, ServerUrls.resolveUrl("/h5/appinlay/clubarea/community/dynamic.html?dynamicid=" + id));
    }

    public void openDynamicOrUrl(Context context, int id, int type, String url) {
        // Type 2 with a non-null URL opens that URL directly. Any other type, or a null URL, falls
        // back to the dynamic page built from the id.
        if (type == 2 && url != null) {
            WebViewH5Activity.start(context, url);
        } else {
            openDynamic(context, id);
        }
    }

    public void bindDynamic(cbo_roomDyn dynamic) {
        setTitle(dynamic.getTitle());
        setTime(dynamic.getUptime());
        setCommentCount(dynamic.getCmtnum());
        // The state is passed as 0, so a row bound here always shows the like icon unselected.
        setLikeState(dynamic.getPraisednum(), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_headerline2;
    }
}
