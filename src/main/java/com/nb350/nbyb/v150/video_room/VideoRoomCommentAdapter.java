package com.nb350.nbyb.v150.video_room;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.video.nmvideo_cmList;
import com.nb350.nbyb.util.LevelIconUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;

import java.util.List;

/**
 * Lists a video's comments and owns the header above them, which holds the album link and the
 * horizontal album video strip. The constructor attaches the adapter to the given RecyclerView and
 * builds the header. VideoRoomActivity fills the strip through albumAdapter and the comments
 * through setNewData and addData. Reply taps go to the activity through CommentReplyListener.
 */
class VideoRoomCommentAdapter extends BaseQuickAdapter<nmvideo_cmList.ListBean, BaseViewHolder> {
    /**
     * Header comment label; hidden when the header is built.
     */
    TextView commentTextView;
    /**
     * Header strip adapter; onPageList in the activity writes the album's videos into it.
     */
    AlbumVideoAdapter albumAdapter;
    private VideoRoomActivity activity;
    private RecyclerView recyclerView;
    private CommentReplyListener replyListener;
    /**
     * Id of the logged-in user, filled in by setNewData. Rows whose author matches it hide the
     * reply button.
     */
    private String currentUserId;


    VideoRoomCommentAdapter(final VideoRoomActivity activity, RecyclerView recyclerView) {
        super(R.layout.item_video_room_comment);
        this.activity = activity;
        this.recyclerView = recyclerView;

        // A one-column vertical grid, so comments stack like a plain list.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this);

        openLoadAnimation(BaseQuickAdapter.SCALEIN);
        albumAdapter = createHeaderView();

    }


    private AlbumVideoAdapter createHeaderView() {
        // Inflated against the list's parent with attachToRoot false, so it gets layout params
        // without being added there; addHeaderView then places it above the comments.
        View headerView = activity.getLayoutInflater().inflate(R.layout.item_video_room, (ViewGroup) recyclerView.getParent(), false);
        RecyclerView recommendList = headerView.findViewById(R.id.rv_recommendVideo);
        commentTextView = headerView.findViewById(R.id.tv_comment);
        commentTextView.setVisibility(View.GONE);
        TextView tvAlbum = headerView.findViewById(R.id.tv_album);
        ImageView ivArrow = headerView.findViewById(R.id.iv_albumArrow);
        addHeaderView(headerView);

        //查看专辑
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the album only once the activity has stored albumInfo; earlier taps do
                // nothing.
                if (activity.albumInfo != null) {
                    VideoAlbumActivity.start(activity, activity.albumInfo.getId());
                }
            }
        };
        tvAlbum.setOnClickListener(onClickListener);
        ivArrow.setOnClickListener(onClickListener);

        //推荐视频
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false);
        recommendList.setLayoutManager(layoutManager);
        AlbumVideoAdapter albumVideoAdapter = new AlbumVideoAdapter();
        albumVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped video's bizInt becomes the new room's id; this room finishes, so the
                // new one replaces it instead of stacking.
                List<pstbiz_pagelist.ListBean> list = albumVideoAdapter.getData();
                pstbiz_pagelist.ListBean listBean = list.get(position);
                String videoId = listBean.bizInt + "";
                VideoRoomActivity.start(activity, videoId);
                activity.finish();
            }
        });
        recommendList.setAdapter(albumVideoAdapter);

        return albumVideoAdapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final nmvideo_cmList.ListBean item) {
        SimpleDraweeView avatar = helper.getView(R.id.sdv_avatar);
        TextView nick = helper.getView(R.id.tv_nick);
        ImageView imageView = helper.getView(R.id.ivLevel);
        TextView tvComment = helper.getView(R.id.tv_comment);
        TextView timeText = helper.getView(R.id.tv_time);
        TextView tv_reply = helper.getView(R.id.tv_reply);

        avatar.setImageURI(Uri.parse(item.getAvatar()));
        nick.setText(item.getNick());
        timeText.setText(item.getCreatetime());

        //评论内容显示
        String toNick = item.getTonick();
        String comment = item.getComment();
        // A reply shows its target first: with tonick X and comment "hi" the text reads 回复@X: hi.
        // Without a tonick only the comment is shown.
        if (toNick != null) {
            tvComment.setText(String.valueOf("回复@" + toNick + ": " + comment));
        } else {
            tvComment.setText(comment);
        }
        //用户等级
        Drawable drawable = LevelIconUtils.getUserLevelIcon(mContext, item.getLevel());
        imageView.setImageDrawable(drawable);
        //回复
        if (String.valueOf(item.getUid()).equals(currentUserId)) {
            tv_reply.setVisibility(View.GONE);
        } else {
            tv_reply.setVisibility(View.VISIBLE);
        }
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replyListener != null) {
                    // The position is read when tapped, not when bound, so it follows any rows
                    // added or removed since.
                    replyListener.onCommentReply(helper.getLayoutPosition(), item);
                }
            }
        });

    }

    public void setReplyListener(CommentReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    @Override
    public void setNewData(@Nullable List<nmvideo_cmList.ListBean> data) {
        LoginBean loginBean = UserCache.getLoginBean();
        // The id is taken at the first refresh made while logged in and is not updated later, even
        // if the login changes.
        if (currentUserId == null && loginBean != null) {
            currentUserId = loginBean.userinfo.id;
        }
        super.setNewData(data);
    }

    public interface CommentReplyListener {
        void onCommentReply(int replyIndex, nmvideo_cmList.ListBean replyComment);
    }
}
