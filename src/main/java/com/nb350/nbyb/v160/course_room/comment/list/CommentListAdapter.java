/*
 * Binds course comments into list rows: avatar, nickname, teacher and top tags, text, time, reply
 * count and like count. toItems wraps raw beans in CommentItem. setLikedMap supplies the ids the
 * user has liked and reloads the logged-in user id, which decides whether the delete icon shows.
 * Clicks on the like area and the delete icon are registered on each row for the caller's
 * child-click handling.
 */
package com.nb350.nbyb.v160.course_room.comment.list;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.eduCom_comList;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.util.ViewMarginUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 直播间评论列表适配器
 */
public class CommentListAdapter extends BaseQuickAdapter<CommentItem, BaseViewHolder> {

    /**
     * Keys are comment ids as strings. Only the presence of a key is checked; the values are never
     * read.
     */
    private Map<String, Integer> likedMap = null;

    /**
     * Stays null until setLikedMap runs, so no row shows a delete icon before then.
     */
    private Integer currentUserId;

    private Integer getCurrentUserId() {
        // A missing or non-numeric id, or any exception on the way, yields null.
        try {
            return Integer.parseInt(UserCache.getLoginBean().userinfo.id);
        } catch (Exception e) {
            return null;
        }
    }

    public CommentListAdapter() {
        super(R.layout.course_comment_list_cell, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentItem item) {
        SimpleDraweeView sdvAvatar = helper.getView(R.id.sdv_avatar);
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivTeacherTag = helper.getView(R.id.iv_teacherTag);
        TextView tvTopTag = helper.getView(R.id.tv_topTag);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvLikeNum = helper.getView(R.id.tv_likeNum);
        ImageView ivLikeIcon = helper.getView(R.id.iv_likeIcon);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvReply = helper.getView(R.id.tv_reply);
        ImageView ivDeleteIcon = helper.getView(R.id.iv_deleteIcon);

        eduCom_comList.ListBean data = item.getBean();

        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.iv_deleteIcon);

        // 通过id判断是否可以删除
        if (null != currentUserId && currentUserId.intValue() == data.getUid()) {
            ivDeleteIcon.setVisibility(View.VISIBLE);
        } else {
            ivDeleteIcon.setVisibility(View.GONE);
        }

        ViewMarginUtil.setMargins(helper.itemView, item.getRect());

        sdvAvatar.setImageURI(Uri.parse(data.getAvatar()));
        tvTitle.setText(data.getNick());

        if (data.getTflag() == 1) {
            ivTeacherTag.setVisibility(View.VISIBLE);
        } else {
            ivTeacherTag.setVisibility(View.GONE);
        }

        if (data.getTopflag() == 1) {
            tvTopTag.setVisibility(View.VISIBLE);
        } else {
            tvTopTag.setVisibility(View.GONE);
        }

        tvContent.setText(data.getComment());
        tvTime.setText(DateUtils2.formatDate(DateUtils2.parseDateTimeMillis(data.getCreatetime()), "MM-dd HH:mm"));
        String replyStr = "回复";
        // Example: a replycount of 3 shows "3回复", while zero shows just "回复".
        if (data.getReplycount() != 0) {
            replyStr = data.getReplycount() + replyStr;
        }
        tvReply.setText("" + replyStr);
        tvLikeNum.setText("" + data.getPraised());

        // Ids are matched as strings, so comment id 42 needs the key "42". The flag is written
        // back into the item so that isLiked matches what the row shows after binding.
        if (null != likedMap && likedMap.containsKey("" + data.getId())) {
            ivLikeIcon.setSelected(true);
            tvLikeNum.setSelected(true);
            item.setLiked(true);
        } else {
            ivLikeIcon.setSelected(false);
            tvLikeNum.setSelected(false);
            item.setLiked(false);
        }
    }

    public List<CommentItem> toItems(List<eduCom_comList.ListBean> list) {
        // A null list gives an empty result. The rect is left unset here.
        if (null == list) list = new ArrayList<>();
        List<CommentItem> items = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            CommentItem item = new CommentItem();
            item.setBean(list.get(i));
            items.add(item);
        }
        return items;
    }

    public void setLikedMap(Map<String, Integer> likedMap) {
        currentUserId = getCurrentUserId();
        this.likedMap = likedMap;
        // Refreshes only when rows exist; an empty adapter picks up the map on its next bind
        // anyway.
        if (getData().size() > 0) {
            notifyDataSetChanged();
        }
    }
}
