/*
 * Renders live-room search results as cells of a two-column grid and opens the live room for a
 * tapped cell. LiveFragment runs assignPadding on each page before handing it over, storing a
 * per-item padding that convert then applies, so even-index items sit in the left column and odd
 * ones in the right. The host activity is held weakly, so a tap after the activity is gone does
 * nothing.
 */
package com.nb350.nbyb.v150.search.content.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ContentListAdapter extends BaseQuickAdapter<SearchBean.LivesBean.ListBean, BaseViewHolder> {

    private WeakReference<Activity> activityRef;


    public ContentListAdapter(Activity activity) {
        super(R.layout.live_home_cell);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.LivesBean.ListBean data) {
        // When an item carries no padding, the row keeps whatever padding its reused view already
        // had.
        Rect padding = data.getPadding();
        if (padding != null) {
            helper.itemView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }

        // 标题
        TextView textView = helper.getView(R.id.tvTitle);
        textView.setText(data.getBizTitle());

        // 封面
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.sdvCover);
        Uri uri = Uri.parse(data.getBizImgSrc());
        simpleDraweeView.setImageURI(uri);

        // 讲师昵称
        TextView tvTeacherNick = helper.getView(R.id.tvTeacherNick);
        tvTeacherNick.setText(data.getNick());

        // 分类
        TextView tvType = helper.getView(R.id.tv_type);
        // String.valueOf turns a null category into the text "null".
        tvType.setText(String.valueOf(data.getBizParentName()));

        //热度
        TextView tvNum = helper.getView(R.id.tvNum);
        ImageView ivNumIcon = helper.getView(R.id.ivNumIcon);

        //openflag 为 2 时显示粉丝团图标
        if (data.getOpenflag() == 2) {
            ivNumIcon.setImageResource(R.drawable.ic_live_fan);
            tvNum.setText(NumberFormatUtils.formatCount(data.getFanscount()));
        } else {
            ivNumIcon.setImageResource(R.drawable.ic_live_hot2);
            tvNum.setText(NumberFormatUtils.formatCount(data.getFanscount()));
        }

        //直播标签
        SimpleDraweeView sdv_livingTag = helper.getView(R.id.sdv_livingTag);
        // INVISIBLE rather than GONE keeps the tag's space in the layout. Otherwise a Fresco
        // controller loads the animated drawable through a res: URI whose path is the resource id,
        // with autoplay on.
        if (data.getOpenflag() == 2) {
            sdv_livingTag.setVisibility(View.INVISIBLE);
        } else {
            sdv_livingTag.setVisibility(View.VISIBLE);
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(new Uri.Builder()
                            .scheme("res")
                            .path(R.drawable.ic_live_living_gif + "")
                            .build())
                    .setAutoPlayAnimations(true)//打开动画自动播放
                    .build();
            sdv_livingTag.setController(controller);
        }
    }

    /*奇数靠右绘制，偶数靠左绘制*/
    public List<SearchBean.LivesBean.ListBean> assignPadding(List<SearchBean.LivesBean.ListBean> list) {
        // A null list becomes a new empty list so the caller always gets a list back; items are
        // changed in place and the same list is returned.
        if (list == null) {
            list = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            // Index parity matches the two columns: index 0 gets 14/10/5/10 dp
            // (left/top/right/bottom), a wide outer left edge, and index 1 gets 5/10/14/10, a wide
            // outer right edge.
            if (i % 2 == 0) {
                list.get(i).setPadding(new Rect(DensityUtil.dpToPx(14), DensityUtil.dpToPx(10), DensityUtil.dpToPx(5), DensityUtil.dpToPx(10)));
            } else {
                list.get(i).setPadding(new Rect(DensityUtil.dpToPx(5), DensityUtil.dpToPx(10), DensityUtil.dpToPx(14), DensityUtil.dpToPx(10)));
            }
        }
        return list;
    }

    @Override
    public void setOnItemClick(View v, int position) {
        // super forwards the tap to the registered item click listener; the bounds check then
        // guards against a position past the data, and bizInt is sent as the uid string extra.
        super.setOnItemClick(v, position);
        Activity activity = activityRef.get();
        if (activity != null && getData().size() > position) {
            SearchBean.LivesBean.ListBean courseBean = getData().get(position);
            Intent intent = new Intent(activity, LiveRoomActivity.class);
            intent.putExtra("uid", courseBean.getBizInt() + "");
            activity.startActivity(intent);
        }
    }

}
