/*
 * Shows hot reviews as cards in a horizontal list. toItems wraps each review bean in a
 * CommentHotItem and picks that card's margins by its position. convert later applies those
 * margins and fills in the avatar, nickname, month-day date and comment text. Items must come from
 * toItems before they reach the adapter, because convert reads the Rect that toItems sets.
 */
package com.nb350.nbyb.v160.course_room.comment.header;

import android.graphics.Rect;
import android.net.Uri;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.eduCom_reviewList;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentHotListAdapter extends BaseQuickAdapter<CommentHotItem, BaseViewHolder> {

    public CommentHotListAdapter() {
        // Starts with no data; rows arrive later through setNewData with items built by toItems.
        super(R.layout.course_room_comment_hot_commemt_list_cell, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentHotItem item) {
        SimpleDraweeView sdvImg = helper.getView(R.id.sdv_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);
        CardView cvContent = helper.getView(R.id.cv_content);

        eduCom_reviewList.ListBean bean = item.getReview();

        // Margins come from the precomputed Rect, so spacing follows the item's index when toItems
        // ran, not its current adapter position.
        ViewMarginUtil.setMargins(cvContent, item.getRect());

        sdvImg.setImageURI(Uri.parse(bean.getAvatar()));
        tvTitle.setText(bean.getNick());
        tvTime.setText(DateUtils2.formatDate(DateUtils2.parseDateTimeMillis(bean.getUptime()), "MM-dd"));
        tvContent.setText(bean.getComment());
    }

    public List<CommentHotItem> toItems(List<eduCom_reviewList.ListBean> list) {
        // A null list is treated as empty, so the result is an empty list and never null.
        if (null == list) list = new ArrayList<>();
        List<CommentHotItem> hotItems = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            CommentHotItem item = new CommentHotItem();
            item.setReview(list.get(i));

            // Outer items get a wider margin on the list's edge side
            Rect rect;
            // Example with three reviews: index 0 gets 14dp left and 7dp right, index 1 gets 7dp
            // on both sides, and index 2 gets 7dp left and 14dp right. Every card has 32dp top and
            // 16dp bottom. A single review takes only this first branch.
            if (i == 0) {
                rect = new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(32), DensityUtil.dp2px(7), DensityUtil.dp2px(16));
            } else if (i < list.size() - 1) {
                rect = new Rect(DensityUtil.dp2px(7), DensityUtil.dp2px(32), DensityUtil.dp2px(7), DensityUtil.dp2px(16));
            } else {
                rect = new Rect(DensityUtil.dp2px(7), DensityUtil.dp2px(32), DensityUtil.dp2px(14), DensityUtil.dp2px(16));
            }
            item.setRect(rect);

            hotItems.add(item);
        }
        return hotItems;
    }
}
