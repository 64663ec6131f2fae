/*
 * Runs the video room page, which plays one video given by its id and shows details, album and
 * comments below the player. initData reads the id, builds the comment list and fires the first
 * requests. Presenter callbacks then chain further loads: onVideoInfo stores the video and asks
 * for share text, album info and album status, and onAlbumInfo stores the album and asks for its
 * video list and its owner's room info. User actions such as favorite, praise, follow and comment
 * go through requestOperator with a numeric code, and onOperator picks what to reload from the
 * operator in the result. Comments load 10 per page, and pageIndex decides whether a page replaces
 * or extends the list.
 */
package com.nb350.nbyb.v150.video_room;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.dict_child;
import com.nb350.nbyb.bean.video.nmvideo_albumData;
import com.nb350.nbyb.bean.video.nmvideo_albumInfo;
import com.nb350.nbyb.bean.video.nmvideo_albumUser;
import com.nb350.nbyb.bean.video.nmvideo_cmList;
import com.nb350.nbyb.bean.video.nmvideo_operator;
import com.nb350.nbyb.bean.video.nmvideo_videoData;
import com.nb350.nbyb.bean.video.nmvideo_videoInfo;
import com.nb350.nbyb.bean.video.nmvideo_videoType;
import com.nb350.nbyb.bean.video.nmvideo_videoUser;
import com.nb350.nbyb.bean.video.nmvideo_vtRemPage;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.login.BindMobileActivity;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.VideoDetailContract;
import com.nb350.nbyb.api.impl.VideoApiImpl;
import com.nb350.nbyb.presenter.VideoPresenter;
import com.nb350.nbyb.share.ShareHelper;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.video_room.view.VideoRoomBar;
import com.nb350.nbyb.v150.video_room.view.VideoRoomHeader;
import com.zenrovan.aliyunplayer.AliyunPlayerView;
import com.zenrovan.aliyunplayer.MediaInfo;
import com.zenrovan.aliyunplayer.common.MediaType;
import com.zenrovan.aliyunplayer.util.ScreenHelper;
import com.zenrovan.aliyunplayer.model.Quality;
import com.zenrovan.rxtools.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频信息页（视频播放界面）
 */
public class VideoRoomActivity extends BaseActivity<VideoApiImpl, VideoPresenter> implements VideoDetailContract.VideoDetailView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Set by onAlbumInfo; it stays null until that response arrives. The comment adapter's album
     * click reads it directly.
     */
    public nmvideo_albumInfo albumInfo;
    /**
     * Comment chosen by the reply listener; replyToComment reads its uid as the reply target.
     */
    public nmvideo_cmList.ListBean replyComment;
    @BindView(R.id.playerView)
    AliyunPlayerView aliyunPlayerView;
    @BindView(R.id.videoRoomHeader)
    VideoRoomHeader videoRoomHeader;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.videoRoomBar)
    VideoRoomBar videoRoomBar;
    /**
     * Created in initData and used by onResume, onConfigurationChanged and onWindowFocusChanged to
     * lay out the player; null-checked there because initData returns before creating it when no
     * id was passed.
     */
    private ScreenHelper playerHelper;
    private VideoRoomCommentAdapter commentAdapter;
    private ShareHelper shareHelper;
    private String videoId;
    /**
     * 1-based comment page. It is reset to 1 to replace the list, incremented for load-more, and
     * stepped back when a load-more page fails so the same page is asked for again.
     */
    private int pageIndex;
    private nmvideo_videoInfo videoInfo;
    private nmvideo_videoUser videoUser;
    private nmvideo_albumUser albumUser;

    /**
     * The id travels as the "videoId" extra; initData reads it back under the same key.
     */
    public static void start(Context context, String videoId) {
        Intent starter = new Intent(context, VideoRoomActivity.class);
        starter.putExtra("videoId", videoId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pc_video_room;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Without an id nothing is built or requested, and the views stay as the layout defines
        // them.
        videoId = getIntent().getStringExtra("videoId");
        if (videoId == null) {
            return;
        }
        playerHelper = createPlayerHelper(aliyunPlayerView, this);
        // The comment adapter must exist before refreshData, because onCmList and onPageList write
        // into it when their responses arrive.
        commentAdapter = createCommentAdapter(rvContent, this);
        // The input bar starts hidden and shows once the video's info has come.
        videoRoomBar.setVisibility(View.GONE);
        refreshData();
    }

    @Override
    protected BaseView getView() {
        return this;
    }


    private VideoRoomCommentAdapter createCommentAdapter(RecyclerView rvContent, VideoRoomActivity activity) {
        VideoRoomCommentAdapter adapter = new VideoRoomCommentAdapter(activity, rvContent);
        // Replying requires a login and then a bound login name. A logged-out user goes to login,
        // and a user without the name goes to BindMobileActivity with request code 1123. Only then
        // is the target stored and the keyboard opened; the position argument is not used.
        adapter.setReplyListener(new VideoRoomCommentAdapter.CommentReplyListener() {
            @Override
            public void onCommentReply(int position, nmvideo_cmList.ListBean replyComment) {
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(getSelf());
                    return;
                }
                if (!BindMobileActivity.hasLoginName(true)) {
                    BindMobileActivity.startForResult(activity, 1123);
                    return;
                }
                VideoRoomActivity.this.replyComment = replyComment;
                videoRoomBar.setKeyboardVisible(true);
            }
        });
        adapter.setOnLoadMoreListener(activity, rvContent);
        return adapter;
    }

    /**
     * Returns a new ScreenHelper that the lifecycle and focus callbacks use to update the player
     * layout.
     */
    private ScreenHelper createPlayerHelper(AliyunPlayerView playerView, VideoRoomActivity activity) {
        ScreenHelper playerHelper = new ScreenHelper();
        playerView.getControlViewContainer();
        return playerHelper;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setColor(this, Color.BLACK, 0);
        StatusBarUtils.setLightMode(this, false);
    }

    /**
     * Does nothing until onVideoInfo has stored the video. For a video with id 42 the link is the
     * base URL followed by /h5v/42, and the title is passed twice, followed by the cover image.
     */
    public void shareVideo() {
        if (videoInfo != null) {
            if (shareHelper == null) shareHelper = new ShareHelper(this);
            String shareUrl = ServerUrls.getBaseUrl() + "/h5v/" + videoInfo.getId();
            String shareTitle = videoInfo.getTitle();
            String shareImage = videoInfo.getCover();
            shareHelper.share(shareUrl, shareImage, shareTitle, shareTitle, null);
        }
    }

    public void replyToComment(String toComment) {
        if (UserCache.getLoginBean() == null) {
            LoginHelper.start(getSelf());
            return;
        }

        // With no chosen comment the reply is sent with a null target uid; otherwise the target is
        // the comment author's uid as a string.
        String toUid = null;
        if (replyComment != null) {
            toUid = replyComment.getUid() + "";
        }
        // The code "6" sent here is the case onOperator handles by clearing the input and
        // reloading page 1 of the comments.
        presenter.requestOperator(videoId, null, toUid, toComment, null, "6");
    }

    //收藏 - 取消收藏
    public void toggleFavorite() {
        if (UserCache.getLoginBean() == null) {
            LoginHelper.start(getSelf());
            return;
        }
        // Nothing is sent before onVideoUser has delivered the flags, or when the flag is neither
        // 1 nor 2. Flag 1 sends code "4" and flag 2 sends "3", and onOperator then refreshes the
        // flags through refreshCommentStatus.
        if (videoUser != null) {
            int favoriteflag = videoUser.getFavoriteflag();
            if (favoriteflag == 1) {
                presenter.requestOperator(videoId, null, null, null, null, "4");

            } else if (favoriteflag == 2) {
                presenter.requestOperator(videoId, null, null, null, null, "3");
            }
        }

    }

    //点赞 - 取消点赞
    public void togglePraise() {
        if (UserCache.getLoginBean() == null) {
            LoginHelper.start(getSelf());
            return;
        }
        // Same pattern as the favorite toggle, using the praised flag: 1 sends "2", 2 sends "1",
        // and any other value sends nothing.
        if (videoUser != null) {
            int flag = videoUser.getPraisedflag();
            if (flag == 1) {
                presenter.requestOperator(videoId, null, null, null, null, "2");

            } else if (flag == 2) {
                presenter.requestOperator(videoId, null, null, null, null, "1");
            }
        }
    }

    //关注视频专辑 - 取消关注
    public void toggleAlbumFollow() {
        if (UserCache.getLoginBean() == null) {
            LoginHelper.start(getSelf());
            return;
        }

        // Needs both the video, for the album id, and the album status from onAlbumUser. The album
        // id goes in the fifth argument with a null video id; status 1 sends "8" and status 2
        // sends "7".
        if (videoInfo != null && albumUser != null) {
            int aid = videoInfo.getAid();
            int status = albumUser.getStatus();
            if (status == 1) {
                presenter.requestOperator(null, null, null, null, aid + "", "8");

            } else if (status == 2) {
                presenter.requestOperator(null, null, null, null, aid + "", "7");
            }
        }
    }

    public void sendComment(String msg) {
        if (UserCache.getLoginBean() == null) {
            LoginHelper.start(getSelf());
            return;
        }
        presenter.requestOperator(videoId, msg, null, null, null, "5");
    }

    /**
     * Asks for the user's album status only once the video, and so its album id, is known and
     * someone is logged in; the result arrives in onAlbumUser.
     */
    private void loadVideoStatus() {
        if (videoInfo != null && UserCache.getLoginBean() != null) {
            int aid = videoInfo.getAid();
            presenter.requestAlbumUser(aid + "");
        }
    }

    /**
     * Loads the room info of the album's owner, found by uid; onRoomInfo hands it to the header.
     */
    private void loadAlbumUserInfo() {
        if (albumInfo != null) {
            int uid = albumInfo.getUid();
            presenter.requestRoomInfo(uid + "");
        }
    }

    /**
     * pageIndex is reset before loadComments so that onCmList replaces the list instead of
     * appending to it.
     */
    private void refreshData() {
        presenter.requestVideoInfo(videoId);
        refreshCommentStatus();
        //评论列表
        pageIndex = 1;
        loadComments();
    }

    /**
     * The "10" page size is the same figure onCmList compares against to detect the last page.
     */
    private void loadComments() {
        //评论列表
        presenter.requestCommentList(videoId, pageIndex + "", "10");
    }

    /**
     * On every resume, including the return from the login screen, a logged-in user's video flags
     * are asked for again. The album status is asked for too, but only once the video is known.
     */
    private void refreshStatusOnResume() {
        if (UserCache.getLoginBean() != null) {
            presenter.requestVideoUserInfo(videoId);
            if (videoInfo != null) {
                presenter.requestAlbumUser(videoInfo.getAid() + "");
            }
        }
    }

    /**
     * Counts come for everyone; the per-user flags only for a logged-in user.
     */
    private void refreshCommentStatus() {
        presenter.requestVideoData(videoId);
        if (UserCache.getLoginBean() != null) {
            presenter.requestVideoUserInfo(videoId);
        }
    }

    /**
     * Asks for the first 20 videos of the album, using the album's list pstcode and passing its id
     * as remcodes. onPageList matches the response by that same pstcode.
     */
    private void loadAlbumList() {
        if (albumInfo != null) {
            String pageno = "1";
            String pstcode = albumInfo.getListpstcode();
            String rows = "20";
            String fields = null;
            String fieldval = null;
            String orderby = null;
            String remcodes = albumInfo.getId() + "";
            String flag = null;

            //视频专辑列表
            presenter.requestPageList(pageno, pstcode, rows, fields, fieldval, orderby, remcodes, flag);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        //滚动到底部加载更多
        pageIndex++;
        loadComments();
    }

    @Override
    public void onDictChildren(NbybHttpResponse<List<dict_child>> data) {

    }

    @Override
    public void onShareText(NbybHttpResponse<String> data) {
        // The returned text is wrapped as the only Quality entry of an auto-playing video with
        // controls, using the video title when known and an empty title otherwise.
        if (data.ok) {
            String shareText = data.data;
            String title;
            if (videoInfo != null) {
                title = videoInfo.getTitle();
            } else {
                title = "";
            }
            ArrayList<Quality> list = new ArrayList<>();
            list.add(new Quality("", shareText));
            MediaInfo mediaInfo = new MediaInfo.Builder().setMediaType(MediaType.VIDEO).setQualities(list).setTitle(title).setAutoPlay(true).setShowControls(true).build();
            aliyunPlayerView.setPlayerData(mediaInfo);
        }
    }

    @Override
    public void onOperator(NbybHttpResponse<nmvideo_operator> data) {
        if (data.ok) {
            nmvideo_operator operator = data.data;
            // Operators 1 to 5 refresh counts and user flags. Operator 6 is the value
            // replyToComment sends: it clears and hides the input and reloads comments from page
            // 1. Operators 7 and 8 refresh the album status and the owner's room info. Any other
            // value changes nothing.
            switch (operator.getOperator()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    refreshCommentStatus();
                    break;
                case 6:
                    videoRoomBar.setEtInputTxt("");
                    videoRoomBar.setKeyboardVisible(false);
                    pageIndex = 1;
                    loadComments();
                    break;
                case 7:
                case 8:
                    loadVideoStatus();
                    loadAlbumUserInfo();
                    break;
            }
        }
    }

    @Override
    public void onVideoData(NbybHttpResponse<nmvideo_videoData> data) {
        if (data.ok) {
            nmvideo_videoData videoData = data.data;
            videoRoomHeader.set_nmvideo_videoData(videoData);
            videoRoomBar.set_nmvideo_videoData(videoData);
        }
    }

    @Override
    public void onVideoInfo(NbybHttpResponse<nmvideo_videoInfo> data) {
        if (data.ok) {
            // The field is set before loadVideoStatus, which reads it to get the album id. The
            // input bar hidden in initData becomes visible here.
            nmvideo_videoInfo videoInfo = data.data;
            this.videoInfo = videoInfo;
            videoRoomBar.setVisibility(View.VISIBLE);
            videoRoomHeader.set_nmvideo_videoInfo(videoInfo);
            aliyunPlayerView.setCoverUrl(videoInfo.getCover());
            presenter.requestShareText(videoId);
            presenter.requestAlbumInfo(videoInfo.getAid() + "");
            loadVideoStatus();
        }
    }

    @Override
    public void onVtRemPage(NbybHttpResponse<nmvideo_vtRemPage> data) {

    }

    @Override
    public void onVideoTypes(NbybHttpResponse<List<nmvideo_videoType>> data) {

    }

    @Override
    public void onAlbumData(NbybHttpResponse<nmvideo_albumData> data) {

    }

    @Override
    public void onAlbumInfo(NbybHttpResponse<nmvideo_albumInfo> data) {
        if (data.ok) {
            // Stored first because loadAlbumList and loadAlbumUserInfo both read this field.
            nmvideo_albumInfo albumInfo = data.data;
            this.albumInfo = albumInfo;
            videoRoomHeader.set_nmvideo_albumInfo(albumInfo);
            //专辑视频列表
            loadAlbumList();
            loadAlbumUserInfo();
        }
    }

    @Override
    public void onAlbumUser(NbybHttpResponse<nmvideo_albumUser> data) {
        if (data.ok) {
            albumUser = data.data;
            videoRoomHeader.set_nmvideo_albumUser(albumUser);
        }
    }

    @Override
    public void onVideoUser(NbybHttpResponse<nmvideo_videoUser> data) {
        if (data.ok) {
            videoUser = data.data;
            videoRoomBar.set_nmvideo_videoUser(videoUser);
            videoRoomHeader.set_nmvideo_videoUser(videoUser);
        }
    }

    @Override
    public void onCmList(NbybHttpResponse<nmvideo_cmList> data) {
        if (data.ok && data.data != null) {
            // A missing list becomes an empty one, so a page-1 response without a list still
            // clears old comments.
            List<nmvideo_cmList.ListBean> list = data.data.getList() != null ? data.data.getList() : new ArrayList<>();
            if (pageIndex == 1) commentAdapter.setNewData(list);
            else commentAdapter.addData(list);
            // A page shorter than the 10 asked for is the last one.
            if (list.size() < 10) commentAdapter.loadMoreEnd();
            else commentAdapter.loadMoreComplete();
        } else {
            ToastUtils.show(data.msg);
            // A failed first page only shows the message. A failed later page marks the load as
            // failed and steps pageIndex back, so the next attempt asks for the same page.
            if (pageIndex > 1) {
                commentAdapter.loadMoreFail();
                pageIndex--;
            }
        }
    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> data, String pstcode) {
        // Responses that arrive before the album is known, or carry another pstcode, are ignored;
        // only the album's own list reaches the header strip.
        if (albumInfo == null) {
            return;
        }
        if (albumInfo.getListpstcode().equals(pstcode)) {
            if (data.ok) {
                pstbiz_pagelist pageList = data.data;
                commentAdapter.albumAdapter.setNewData(pageList.list);
            } else {
                ToastUtils.show(data.msg);
            }
        }
    }

    @Override
    public void onBizList(NbybHttpResponse<List<pstbiz_list>> data, String pstcode) {

    }

    @Override
    public void onRoomInfo(NbybHttpResponse<room_roomInfo> data) {
        if (data.ok) {
            room_roomInfo roomInfo = data.data;
            videoRoomHeader.set_room_roomInfo(roomInfo);
        }
    }

    @Override
    public void showMessage(ApiException error) {
        ToastUtils.show(error.errorMessage);
        // Only a pending load-more is rolled back. pageIndex is lowered only while the adapter is
        // still loading, so a page already rolled back by onCmList isn't lowered twice. For
        // example, page 3 failing leaves pageIndex at 2, and the next load-more asks for 3 again.
        if (pageIndex > 1) {
            if (commentAdapter.isLoading()) pageIndex--;
            commentAdapter.loadMoreFail();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (aliyunPlayerView != null) {
            aliyunPlayerView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player layout is recomputed on resume, rotation and focus change, because the screen
        // size and bars may differ each time.
        if (playerHelper != null) playerHelper.updateLayout(this, aliyunPlayerView);
        if (aliyunPlayerView != null) {
            aliyunPlayerView.resume();
        }
        refreshStatusOnResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (playerHelper != null) playerHelper.updateLayout(this, aliyunPlayerView);
        // The keyboard is closed on rotation so it doesn't stay open over the new layout.
        videoRoomBar.setKeyboardVisible(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (playerHelper != null) playerHelper.updateLayout(this, aliyunPlayerView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The player view sees each key first. When it returns false the activity returns false
        // too, and the default key handling in super is skipped.
        if (aliyunPlayerView != null && !aliyunPlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed and the references dropped before super.onDestroy.
        if (aliyunPlayerView != null) {
            aliyunPlayerView.destroy();
            aliyunPlayerView = null;
        }
        playerHelper = null;
        if (shareHelper != null) shareHelper.release();
        shareHelper = null;

        commentAdapter = null;
        videoInfo = null;
        videoUser = null;
        albumInfo = null;
        albumUser = null;
        replyComment = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach only the share helper, and only if sharing has been used.
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }


}
