/*
 * Adds a header to a recommendation list that shows the videos of the album linked to a topic.
 * refresh(topicId) calls loadAlbum, which fetches the album, stores its id in albumId and then
 * calls loadVideos with that id and the album's play code. loadVideos replaces the contents of the
 * header's horizontal list. The "more" text and icon open VideoAlbumActivity with the stored id,
 * and do nothing until an album has loaded. Every request joins one CompositeSubscription, which
 * release() cancels. Call refresh only before release, because release nulls the activity and the
 * subscription set.
 */
package com.nb350.nbyb.v150.live_room.recommend.header;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.video.nmvideo_tAlbum;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class VideoHeaderPresenter {
    private Activity activity;
    private VideoHeaderListAdapter adapter;
    /**
     * Stays null until an album response succeeds, and the "more" click handler checks it before
     * acting.
     */
    private Integer albumId;

    /**
     * Collects every in-flight request so that release can cancel them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public VideoHeaderPresenter(RecyclerView recyclerView, BaseQuickAdapter listAdapter, Activity activity) {
        this.albumId = null;
        this.activity = activity;

        // 往列表添加头
        View headerView = activity.getLayoutInflater().inflate(R.layout.liveroom_recommendtab_videoheader, ((ViewGroup) recyclerView.getParent()), false);
        // The header is inflated against the list's parent for layout params but not attached
        // (false), because addHeaderView attaches it.
        listAdapter.addHeaderView(headerView);

        // 更多视频
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the album loads, or after a failed load, is ignored.
                if (albumId == null) {
                    return;
                }
                Intent intent = new Intent(activity, VideoAlbumActivity.class);
                intent.putExtra("intent_aid", albumId);
                activity.startActivity(intent);
            }
        };
        // 点更多视频
        headerView.findViewById(R.id.tv_more).setOnClickListener(clickListener);
        // The text and the icon share one listener, so both open the same album.
        headerView.findViewById(R.id.iv_more).setOnClickListener(clickListener);

        //头里面的列表
        RecyclerView rvVideo = (RecyclerView) headerView.findViewById(R.id.rv_list);
        adapter = setupList(rvVideo, activity);
    }

    private VideoHeaderListAdapter setupList(RecyclerView recyclerView, Activity activity) {
        // A span count of 1 with HORIZONTAL orientation gives a single row that scrolls sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));

        VideoHeaderListAdapter adapter = new VideoHeaderListAdapter(activity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * The request is rebuilt from RetrofitManager each time, and its subscription is added to the
     * shared set so release can cancel it.
     */
    private void loadAlbum(final String topicId) {
        Subscription t = RetrofitManager.getInstance(activity).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getTopAlbum(ApiParams.videoTopicAlbum(topicId))
                .compose(new HttpTransformer<nmvideo_tAlbum>())
                .subscribe(new ResponseSubscriber<nmvideo_tAlbum>() {
                    @Override
                    public void onFailure(ApiException exception) {
                        ToastUtils.showToast(exception.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<nmvideo_tAlbum> response) {
                        // When the subscriber reports onCookieReady, the same request is re-issued
                        // with the same topicId.
                        loadAlbum(topicId);
                    }


                    @Override
                    public void onSuccess(NbybHttpResponse<nmvideo_tAlbum> response) {
                        if (response.ok) {
                            nmvideo_tAlbum bean = response.data;
                            String playpstcode = bean.getPlaypstcode();
                            // albumId is stored before the video request starts, so "more" works
                            // even if loadVideos later fails.
                            albumId = bean.getId();

                            //加载专辑下面的视频 item
                            loadVideos(albumId + "", playpstcode);
                        } else {
                            ToastUtils.showToast(response.msg);
                        }
                    }
                });
        subscriptions.add(t);
    }

    /**
     * Asks for the album's video list using the play code and album id from loadAlbum; the other
     * fixed arguments go to ApiParams unchanged.
     */
    private void loadVideos(final String albumId, final String pstCode) {
        Subscription t = RetrofitManager.getInstance(activity).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList("1", pstCode, "10", null, "uptime", null, albumId,
                        null, null, null))
                .compose(new HttpTransformer<pstbiz_pagelist>())
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
                    @Override
                    public void onFailure(ApiException exception) {
                        ToastUtils.showToast(exception.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                        // On onCookieReady this retries with the same album id and play code.
                        loadVideos(albumId, pstCode);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                        if (response.ok) {
                            List<pstbiz_pagelist.ListBean> datalist = response.data.list;
                            List<VideoHeaderItem> items = adapter.toItems(datalist);
                            // setNewData replaces the list rather than appending, so a repeat
                            // refresh shows only the latest videos.
                            adapter.setNewData(items);
                        } else {
                            ToastUtils.showToast(response.msg);
                        }
                    }
                });
        subscriptions.add(t);
    }

    public void refresh(String topicId) {
        //加载专辑
        loadAlbum(topicId);
    }

    public void release() {
        // The adapter and the activity are dropped, and pending requests are cancelled so no
        // callback touches the header afterwards.
        adapter = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        activity = null;
    }
}
