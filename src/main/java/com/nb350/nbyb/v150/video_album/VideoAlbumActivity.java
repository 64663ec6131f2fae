/*
 * Shows one album, picked by the "intent_aid" extra, with headers, a tag strip and a paged video
 * list. onRefresh requests album info, and onAlbumInfo stores it, fills both headers, then
 * requests the "videoindex" tags and room info for the album's uid. When the tags arrive, the tag
 * adapter auto-selects one, which fires the click listener; that resets page to 1 and requests
 * videos for that tag. page goes up before each load-more request and is rolled back on failure. A
 * follow click sends an operator request, and an operator result of 7 or 8 reloads the album data,
 * user state and room info.
 */
package com.nb350.nbyb.v150.video_album;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.nb350.nbyb.R;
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
import com.nb350.nbyb.comm.adapter.VideoLargeListAdapter;
import com.nb350.nbyb.comm.item.VideoLargeItem;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.VideoDetailContract;
import com.nb350.nbyb.api.impl.VideoApiImpl;
import com.nb350.nbyb.presenter.VideoPresenter;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.video_album.header.CollapseHeader;
import com.nb350.nbyb.v150.video_album.header.PinHeader;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.zenrovan.rxtools.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoAlbumActivity extends BaseActivity<VideoApiImpl, VideoPresenter> implements VideoDetailContract.VideoDetailView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.collapseHeader)
    CollapseHeader collapseHeader;
    @BindView(R.id.pinHeader)
    PinHeader pinHeader;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.srl_refreshView)
    NbRefreshLayout srlRefreshView;

    private AlbumTagAdapter tagAdapter;
    private VideoLargeListAdapter contentAdapter;

    /**
     * Stays -1 when the extra is absent, in which case initData returns before any setup.
     */
    private int albumId;
    /**
     * Set only by the tag click listener; loadVideoList does nothing until both this and albumInfo
     * are set.
     */
    private SelectableDictItem selectedTag;
    private nmvideo_albumInfo albumInfo;
    private nmvideo_albumUser albumUser;
    /**
     * 1-based page number sent to requestPageList: reset to 1 on a tag change and raised by one on
     * load-more.
     */
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_album;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void showMessage(ApiException error) {
        ToastUtils.show(error.errorMessage);
        srlRefreshView.setRefreshing(false);
        // contentAdapter is null-checked because initData may have returned early. The page is
        // rolled back only for an in-flight load-more, e.g. a failed request for page 3 leaves
        // page at 2, so the next load-more asks for 3 again.
        if (contentAdapter != null && contentAdapter.isLoading()) {
            contentAdapter.loadMoreFail();
            page -= 1;
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.fillStatusBarView(pinHeader.getllStatusBar(), Color.WHITE, 0);
        StatusBarUtils.fillStatusBarView(collapseHeader.getllStatusBar(), Color.WHITE, 0);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // -1 marks a missing extra; returning here skips all listeners, adapters and loading,
        // leaving the screen empty.
        albumId = intent.getIntExtra("intent_aid", -1);
        if (albumId == -1) return;
        setupToolbarFade(appBarLayout, toolbar);
        srlRefreshView.setOnRefreshListener(this);
        tagAdapter = setupTagList(rvTag);

        contentAdapter = new VideoLargeListAdapter(this, rvContent, new VideoLargeItem());
        contentAdapter.setOnLoadMoreListener(this, rvContent);
        // Starts the load chain; the tags and then the videos follow from onAlbumInfo.
        onRefresh();
    }

    /**
     * Toolbar渐显渐隐
     */
    private void setupToolbarFade(AppBarLayout appBarLayout, Toolbar toolbar) {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int fadeDistance = DensityUtil.dp2px(64);

            @Override
            public void onOffsetChanged(AppBarLayout appBar, int verticalOffset) {
                // verticalOffset runs from 0 when fully expanded down to -getTotalScrollRange()
                // when collapsed, so scrollableDistance is how far the bar can still collapse.
                // With a range of 500px and fadeDistance 192px: at offset -400 the remainder is
                // 100, alpha 100/192 ≈ 0.52 and the toolbar shows at ≈ 0.48 opacity. At -500 it is
                // fully opaque, and at -200 (remainder 300) it is GONE.
                int offsetAbs = Math.abs(verticalOffset);
                int scrollableDistance = appBar.getTotalScrollRange() - offsetAbs;
                if (scrollableDistance >= 0 && scrollableDistance <= fadeDistance) {
                    float alpha = (float) scrollableDistance / fadeDistance;
                    toolbar.setAlpha(1 - alpha);
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    toolbar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 设置分类
     */
    private AlbumTagAdapter setupTagList(RecyclerView rvTag) {
        final AlbumTagAdapter tagAdapter = new AlbumTagAdapter(this, rvTag);
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Also runs when AlbumTagAdapter.setNewData auto-selects a tag, so each new tag
                // list reloads page 1 of its videos.
                selectedTag = tagAdapter.getData().get(position);
                page = 1;
                loadVideoList();
            }
        });
        return tagAdapter;
    }

    @Override
    protected void onDestroy() {
        tagAdapter = null;
        contentAdapter = null;
        selectedTag = null;
        albumInfo = null;
        albumUser = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the user's album state each time the screen returns to the foreground.
        loadAlbumUser();
    }

    @Override
    public void onRefresh() {
        // Only the album-info response feeds the tag and video loads; the album data and user
        // state requests are independent of it.
        presenter.requestAlbumInfo(albumId + "");
        loadAlbumInfo();
        loadAlbumUser();
    }

    @Override
    public void onVideoInfo(NbybHttpResponse<nmvideo_videoInfo> res) {

    }

    @Override
    public void onDictChildren(NbybHttpResponse<List<dict_child>> res) {
        if (res.ok) {
            // setNewData reselects the previous index or the first tag, which triggers a page-1
            // video load through the click listener.
            ArrayList<SelectableDictItem> items = tagAdapter.buildItems(res.data);
            tagAdapter.setNewData(items);
        } else {
            ToastUtils.show(res.msg);
        }
    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> res, String codePst) {
        if (res.ok) {
            pstbiz_pagelist pl = res.data;
            List<pstbiz_pagelist.ListBean> list = pl.list;
            // The first page replaces the list and later pages append; lastPage stops further
            // load-more callbacks, otherwise the adapter may ask again.
            if (pl.firstPage) {
                contentAdapter.setNewData(list);
            } else {
                contentAdapter.addData(list);
            }
            if (res.data.lastPage) {
                contentAdapter.loadMoreEnd();
            } else {
                contentAdapter.loadMoreComplete();
            }
        } else {
            contentAdapter.loadMoreFail();
            // The rollback stops at 1, so page never drops below the first page.
            if (page > 1) page--;
        }
    }

    @Override
    public void onVideoUser(NbybHttpResponse<nmvideo_videoUser> res) {

    }

    @Override
    public void onVideoData(NbybHttpResponse<nmvideo_videoData> res) {

    }

    @Override
    public void onCmList(NbybHttpResponse<nmvideo_cmList> res) {

    }

    @Override
    public void onVideoTypes(NbybHttpResponse<List<nmvideo_videoType>> res) {

    }

    @Override
    public void onBizList(NbybHttpResponse<List<pstbiz_list>> res, String codePst) {

    }

    @Override
    public void onShareText(NbybHttpResponse<String> res) {

    }

    @Override
    public void onAlbumInfo(NbybHttpResponse<nmvideo_albumInfo> res) {
        if (res.ok) {
            nmvideo_albumInfo albumInfo = res.data;
            this.albumInfo = albumInfo;
            collapseHeader.set_nmvideo_albumInfo(albumInfo);
            pinHeader.set_nmvideo_albumInfo(albumInfo);
            // Tags are requested only after album info is stored, because loadVideoList needs its
            // list code and loadUserInfo needs its uid.
            presenter.requestDictChildren("videoindex");
            loadUserInfo();
        } else {
            ToastUtils.show(res.msg);
        }

        // The refresh spinner stops on this response whether it succeeded or not; showMessage also
        // stops it on errors.
        srlRefreshView.setRefreshing(false);
    }

    @Override
    public void onAlbumUser(NbybHttpResponse<nmvideo_albumUser> res) {
        if (res.ok) {
            nmvideo_albumUser albumUser = res.data;
            this.albumUser = albumUser;
            collapseHeader.set_nmvideo_albumUser(albumUser);
            pinHeader.set_nmvideo_albumUser(albumUser);
        } else {
            ToastUtils.show(res.msg);
        }
    }

    @Override
    public void onAlbumData(NbybHttpResponse<nmvideo_albumData> res) {
        if (res.ok) {
            nmvideo_albumData data = res.data;
            collapseHeader.set_nmvideo_albumData(data);
        } else {
            ToastUtils.show(res.msg);
        }
    }

    @Override
    public void onOperator(NbybHttpResponse<nmvideo_operator> res) {
        if (res.ok) {
            int operator = res.data.getOperator();
            // 7 and 8 are the two codes onFollowClick sends; after either one, the header data and
            // the user's album state are fetched again.
            if (operator == 7 || operator == 8) {
                loadAlbumInfo();
                loadAlbumUser();
                loadUserInfo();
            }
        } else {
            ToastUtils.show(res.msg);
        }
    }

    @Override
    public void onVtRemPage(NbybHttpResponse<nmvideo_vtRemPage> res) {

    }

    @Override
    public void onRoomInfo(NbybHttpResponse<room_roomInfo> res) {
        if (res.ok) {
            room_roomInfo roomInfo = res.data;
            if (roomInfo != null) {
                collapseHeader.set_room_roomInfo(roomInfo);
            }
        } else {
            ToastUtils.show(res.msg);
        }
    }

    /**
     * 加载【视频列表】
     */
    private void loadVideoList() {
        if (albumInfo != null && selectedTag != null) {
            // Sends page, the album's list code, page size "20", the selected tag's code and
            // albumId as strings, with the remaining arguments null.
            presenter.requestPageList(page + "", albumInfo.getListpstcode(), "20", null, selectedTag.child.code, null, albumId + "", null);
        }
    }

    /**
     * 加载【专辑】
     */
    private void loadAlbumInfo() {
        // Requests album data, answered in onAlbumData, and not album info, which onRefresh
        // requests directly.
        presenter.requestAlbumData(albumId + "");
    }

    /**
     * 加载【专辑用户详情】
     */
    private void loadAlbumUser() {
        // Skipped when UserCache holds no login bean, so logged-out users never get onAlbumUser.
        if (UserCache.getLoginBean() != null) presenter.requestAlbumUser(albumId + "");
    }

    /**
     * 加载【直播间详情】
     */
    private void loadUserInfo() {
        if (albumInfo != null) presenter.requestRoomInfo(albumInfo.getUid() + "");
    }

    public void onFollowClick() {
        // Logged-out users are sent to LoginHelper. Otherwise status 1 sends operator "8" and
        // status 2 sends "7". A null albumUser or any other status sends nothing.
        if (UserCache.getLoginBean() == null) {
            LoginHelper.start(this);
        } else if (albumUser != null) {
            int status = albumUser.getStatus();
            if (status == 1) {
                presenter.requestOperator(null, null, null, null, albumId + "", "8");
            } else if (status == 2) {
                presenter.requestOperator(null, null, null, null, albumId + "", "7");
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request so a failure in showMessage or onPageList can step
        // it back.
        page += 1;
        loadVideoList();
    }

    /**
     * 进入专辑详情
     */
    public static void start(Context context, int aid) {
        Intent intent = new Intent(context, VideoAlbumActivity.class);
        // Uses the same key that initData reads.
        intent.putExtra("intent_aid", aid);
        context.startActivity(intent);
    }
}
