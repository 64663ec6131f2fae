/*
 * Renders second-level comment replies, each a CommentReplyItem that wraps a server bean and
 * carries row margins. Each row shows a delete icon only for replies by the current user, an owner
 * tag only for replies by ownerId, and a liked state taken from a map keyed by reply id.
 * setLikedIds is the only place that loads the current user id, so delete icons appear only after
 * it has been called. toCommentItems wraps raw beans into items for this adapter.
 */
package com.nb350.nbyb.v160.course_room.comment.secondPage;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.eduCom_replyList;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.util.DateUtils2;
import com.zenrovan.rxtools.SpanBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommentSecondListAdapter extends BaseQuickAdapter<CommentReplyItem, BaseViewHolder> {

    /**
     * Stays null until setOwnerId, and while null the owner tag is hidden on every row.
     */
    private Integer ownerId = null; // 宿主ID
    /**
     * Assigned only in setLikedIds; while null, no row shows a delete icon.
     */
    private Integer currentUserId; //   当前用户ID
    private Map<String, Integer> likedIds = null; // 点赞过的评论IDs

    public CommentSecondListAdapter() {
        super(R.layout.course_comment_second_list_cell, null);
    }


    /**
     * Any failure, such as no login bean or a non-numeric id like "abc", yields null instead of
     * throwing.
     */
    private Integer getCurrentUserId() {
        Integer userId = null;
        try {
            userId = Integer.parseInt(UserCache.getLoginBean().userinfo.id);
        } catch (Exception e) {
        }
        return userId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReplyItem item) {
        SimpleDraweeView avatar = (SimpleDraweeView) helper.getView(R.id.sdv_avatar);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvOwnerTag = (TextView) helper.getView(R.id.tv_ownerTag);

        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        TextView tvLikeNum = (TextView) helper.getView(R.id.tv_likeNum);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);

        ImageView ivDeleteIcon = (ImageView) helper.getView(R.id.iv_deleteIcon);
        ImageView ivLikeIcon = (ImageView) helper.getView(R.id.iv_likeIcon);

        // Taps on the like area and the delete icon are reported through the adapter's child click
        // listener.
        helper.addOnClickListener(R.id.ll_like);
        helper.addOnClickListener(R.id.iv_deleteIcon);

        eduCom_replyList.ListBean listBean = item.getBean();

        // 边距
        ViewMarginUtil.setMargins(helper.itemView, item.getBounds());

        // 删除条件   我的评论
        if (currentUserId != null && currentUserId.intValue() == listBean.getUid()) {
            ivDeleteIcon.setVisibility(View.VISIBLE);
        } else {
            ivDeleteIcon.setVisibility(View.GONE);
        }

        // 用户头像
        avatar.setImageURI(Uri.parse(listBean.getAvatar()));

        // 用户昵称
        tvTitle.setText(listBean.getNick());

        // 宿主显示
        if (ownerId != null) {
            if (listBean.getUid() == ownerId.intValue()) {
                tvOwnerTag.setVisibility(View.VISIBLE);
            } else {
                tvOwnerTag.setVisibility(View.GONE);
            }
        } else {
            tvOwnerTag.setVisibility(View.GONE);
        }

        // 评论内容
        String comment = listBean.getComment();
        String tonick = listBean.getTonick(); // 原回复人昵称
        String tocomment = listBean.getTocomment(); // 原评论内容
        // Both the quoted nickname and the quoted text are needed. For comment "ok", tonick "A"
        // and tocomment "hi" the row shows "ok//@A: hi", with the "@A" span in a different color.
        if (tocomment == null || tonick == null) {
            tvContent.setText(SpanBuilder.of(comment).setForegroundColor(Color.parseColor("#666666")).create());
        } else {
            tvContent.setText(SpanBuilder.of(comment + "//").setForegroundColor(Color.parseColor("#666666"))
                    .append("@" + tonick).setForegroundColor(Color.parseColor("#FF6B60"))
                    .append(": " + tocomment).setForegroundColor(Color.parseColor("#666666")).create());
        }

        // 评论时间
        tvTime.setText(DateUtils2.formatDate(DateUtils2.parseDateTimeMillis(listBean.getCreatetime()), "MM-dd HH:mm"));

        // 点赞次数
        tvLikeNum.setText(String.valueOf("" + listBean.getPraised()));
        // 当前用户是否 已经点过赞
        if (likedIds != null && likedIds.containsKey("" + listBean.getId())) {
            ivLikeIcon.setSelected(true);
            tvLikeNum.setSelected(true);
            item.setLiked(true);
        } else {
            ivLikeIcon.setSelected(false);
            tvLikeNum.setSelected(false);
            item.setLiked(false);
        }
    }

    /**
     * 转成评论数据
     *
     * @param list 评论回复列表
     * @return 评论数据列表
     */
    public List<CommentReplyItem> toCommentItems(List<eduCom_replyList.ListBean> list) {

        // A null list gives an empty result instead of an exception.
        if (list == null) {
            list = new ArrayList<>();
        }

        List<CommentReplyItem> results = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CommentReplyItem item = new CommentReplyItem();
            item.setBean(list.get(i));
            results.add(item);
        }
        return results;
    }


    /**
     * 宿主ID
     *
     * @param ownerId 宿主ID
     */
    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }


    /**
     * 点赞过的评论IDs
     *
     * @param likedIds 点赞过的评论IDs
     */
    public void setLikedIds(Map<String, Integer> likedIds) {
        // Re-reads the user id so that a login change is reflected; rows are redrawn only if data
        // is already loaded.
        currentUserId = getCurrentUserId();
        this.likedIds = likedIds;
        if (getData().size() > 0) {
            notifyDataSetChanged();
        }
    }
}
