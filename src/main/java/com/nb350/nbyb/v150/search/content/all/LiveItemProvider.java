/*
 * Fills a live-room search result row with title, cover, host nickname, category and a counter,
 * and opens the live room on tap. Whether openflag equals 2 decides two things during binding: the
 * icon beside the counter, and whether the animated live tag is shown. The only state is a weak
 * reference to the search activity, which is read at tap time.
 */
package com.nb350.nbyb.v150.search.content.all;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;
import com.nb350.nbyb.v150.search.NewSearchActivity;

import java.lang.ref.WeakReference;

public class LiveItemProvider extends BaseItemProvider<SearchItem, BaseViewHolder> {

    private WeakReference<NewSearchActivity> activityRef;

    public LiveItemProvider(WeakReference<NewSearchActivity> activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public int viewType() {
        return SearchItem.TYPE_LIVE;
    }

    @Override
    public int layout() {
        return R.layout.live_home_cell;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchItem data, int position) {
        SearchBean.LivesBean.ListBean live = data.live;
        // Padding comes from the bean itself; when it is null nothing is set, and the row keeps
        // whatever padding the view already had.
        Rect padding = live.getPadding();
        if (padding != null) {
            helper.itemView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }

        TextView tvTitle = helper.getView(R.id.tvTitle);
        tvTitle.setText(live.getBizTitle());

        SimpleDraweeView sdvCover = helper.getView(R.id.sdvCover);
        sdvCover.setImageURI(Uri.parse(live.getBizImgSrc()));

        TextView tvTeacherNick = helper.getView(R.id.tvTeacherNick);
        tvTeacherNick.setText(live.getNick());

        TextView tv_type = helper.getView(R.id.tv_type);
        tv_type.setText(String.valueOf(live.getBizParentName()));

        TextView tvNum = helper.getView(R.id.tvNum);
        ImageView ivNumIcon = helper.getView(R.id.ivNumIcon);
        // Both branches show the formatted fanscount and only the icon differs: the fan icon for
        // openflag 2, the hot icon for any other value.
        if (live.getOpenflag() == 2) {
            ivNumIcon.setImageResource(R.drawable.ic_live_fan);
            tvNum.setText(NumberFormatUtils.formatCount(live.getFanscount()));
        } else {
            ivNumIcon.setImageResource(R.drawable.ic_live_hot2);
            tvNum.setText(NumberFormatUtils.formatCount(live.getFanscount()));

        }

        SimpleDraweeView sdv_livingTag = helper.getView(R.id.sdv_livingTag);
        // When openflag is 2 the tag is made INVISIBLE rather than GONE, so it still takes its
        // space and the row's layout stays the same in both states.
        if (live.getOpenflag() == 2) {
            sdv_livingTag.setVisibility(View.INVISIBLE);
        } else {
            sdv_livingTag.setVisibility(View.VISIBLE);
            // A res: scheme URI whose path is the drawable's resource id lets Fresco load the
            // bundled GIF, and auto-play starts the animation. A new controller is built on every
            // bind of such a row.
            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(new Uri.Builder().scheme("res")
                            .path(String.valueOf(R.drawable.ic_live_living_gif)).build())
                    .setAutoPlayAnimations(true)//设置自动播放GIF
                    .build();
            sdv_livingTag.setController(draweeController);
        }

    }

    @Override
    public void onClick(BaseViewHolder helper, SearchItem data, int position) {
        super.onClick(helper, data, position);

        Activity activity = activityRef.get();
        if (activity == null) return;

        SearchBean.LivesBean.ListBean live = data.live;
        if (live == null) return;

        Intent intent = new Intent(activity, LiveRoomActivity.class);
        // The room is addressed by bizInt, sent as a string under the "uid" key.
        intent.putExtra("uid", live.getBizInt() + "");
        activity.startActivity(intent);

    }
}
