/*
 * Renders live-history entries as a single-column list and opens the matching live room when a row
 * is tapped. The constructor sets the RecyclerView's layout, attaches this adapter to it, and
 * installs a scale-in animation and the click handler. convert fills each row and shows an
 * animated live badge unless openflag is "2".
 */
package com.nb350.nbyb.module.history.live;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.history_historyList_live;
import com.nb350.nbyb.util.RelativeTimeUtils;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;

public class ListAdapter extends BaseQuickAdapter<history_historyList_live.ListBean, BaseViewHolder> {

    /**
     * Installs itself on the given RecyclerView, so the caller only has to construct it.
     */
    ListAdapter(FragmentActivity activity, RecyclerView recyclerView) {
        super(R.layout.view_history_live_list_item);

        // A grid with a span count of 1 gives a plain vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this);
        // 动画
        openLoadAnimation(SCALEIN);
        // 监听
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes straight into the adapter's data, so it points to the
                // bound entry.
                history_historyList_live.ListBean listBean = getData().get(position);
                String openflag = listBean.openflag;
                String tid = listBean.tid;

                // The live room receives openflag and tid as string extras; tid is sent under the
                // key "uid".
                Intent intent = new Intent(activity, LiveRoomActivity.class);
                intent.putExtra("openflag", openflag);
                intent.putExtra("uid", tid);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, history_historyList_live.ListBean data) {
        TextView tv_nick = (TextView) helper.getView(R.id.tv_nick);
        SimpleDraweeView sdv_image = (SimpleDraweeView) helper.getView(R.id.sdv_image);
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_time = (TextView) helper.getView(R.id.tv_time);
        TextView tv_tag = (TextView) helper.getView(R.id.tv_tag);
        SimpleDraweeView sdv_livingTag = (SimpleDraweeView) helper.getView(R.id.sdv_livingTag);

        tv_nick.setText(data.nick);
        // The cover string from getCover is parsed into a URI for Fresco to load.
        sdv_image.setImageURI(Uri.parse(data.getCover()));
        tv_title.setText(data.roomtitle);
        // createtime is shown in a relative form produced by RelativeTimeUtils.
        tv_time.setText(RelativeTimeUtils.formatRelativeTime(data.createtime));
        // The area name and the good-at name are joined with no separator, so "A" and "B" become
        // "AB".
        tv_tag.setText(String.format("%s%s", data.liveareaname, data.goodatname));

        // openflag is dereferenced here, so it must be non-null; INVISIBLE keeps the badge's space
        // so the row layout does not shift.
        if (data.openflag.equals("2")) {
            sdv_livingTag.setVisibility(View.INVISIBLE);
        } else {
            sdv_livingTag.setVisibility(View.VISIBLE);
            // Points Fresco at a local drawable by using the resource scheme with the resource id
            // as the path; autoplay starts the animation.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(new Uri.Builder()
                            .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                            .path(String.valueOf(R.drawable.ic_live_living_gif))
                            .build())
                    .setAutoPlayAnimations(true)
                    .build();
            sdv_livingTag.setController(controller);
        }
    }
}
