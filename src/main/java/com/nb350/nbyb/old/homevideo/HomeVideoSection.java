/*
 * Builds a home-page header section inside a host RecyclerView adapter: a horizontal strip of
 * video category tags above a two-column grid of videos. refresh() fetches the tags. When the tag
 * adapter receives them, it reselects a tag, and that tag's click listener calls loadVideos, whose
 * result replaces the grid. Every request is tracked in one CompositeSubscription, so release()
 * can cancel it before dropping the adapters and the activity.
 */
package com.nb350.nbyb.old.homevideo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.video.nmvideo_videoType;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.video.VideoFragment;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class HomeVideoSection
{
    /**
     * Index code of the fixed leading tag that VideoTagAdapter.buildTags prepends.
     * VideoListAdapter compares against it to decide whether cards show their category label.
     */
    static final String VIDEO_HOT_CODE = "n_m_video_hot";

    private VideoTagAdapter tagAdapter;
    private VideoListAdapter videoAdapter;
    private Activity activity;
    /**
     * Collects the subscription of every request from loadTags and loadVideos, so release() can
     * unsubscribe them all at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Makes no request itself; call refresh() to load data.
     */
    public HomeVideoSection(final RecyclerView rv, BaseQuickAdapter adapter, final Activity activity)
    {
        this.activity = activity;

        LayoutInflater inf = activity.getLayoutInflater();
        ViewGroup parent = (ViewGroup) rv.getParent();
        // attachToRoot is false because addHeaderView attaches the view; the parent only supplies
        // layout params, so the section scrolls with the host list's own items.
        View sectionView = inf.inflate(R.layout.home_fragment_video, parent, false);
        adapter.addHeaderView(sectionView);

        tagAdapter = setupTagList(sectionView.findViewById(R.id.rv_videoTag), activity);
        videoAdapter = setupVideoList(sectionView.findViewById(R.id.rv_videoList), activity);

        sectionView.findViewById(R.id.tv_more).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Guarded cast: under any other Activity the more button does nothing.
                if (activity instanceof MainActivity)
                {
                    ((MainActivity) activity).findFragmentByClass(VideoFragment.class);
                }
            }
        });
    }

    private VideoListAdapter setupVideoList(RecyclerView rv_videoList, Activity activity)
    {
        final VideoListAdapter adapter = new VideoListAdapter(activity);

        // 支持 RecyclerView 内带有横跨多列的 item
        GridLayoutManager glm = new GridLayoutManager(activity, VideoListItem.SPAN_COUNT,
                                                      GridLayoutManager.VERTICAL, false);

        rv_videoList.setLayoutManager(glm);

        // Each item reports its own span. With SPAN_COUNT 2, a large item (span 2) fills a row and
        // small items (span 1) sit two per row.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> adapter.getData().get(position).spanSize);

        // The body stays empty but the listener must be set: the base adapter only wires item
        // clicks through to VideoListAdapter.setOnItemClick when a listener is registered.
        adapter.setOnItemClickListener((adapter1, itemView, position) -> {
            // 在 {@link VideoListAdapter} 的 {@link VideoListAdapter#setOnItemClick(View, int)} 方法里实现
        });

        rv_videoList.setAdapter(adapter);

        return adapter;
    }

    private VideoTagAdapter setupTagList(RecyclerView rv_videoTag, Activity activity)
    {
        rv_videoTag.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));

        VideoTagAdapter adapter = new VideoTagAdapter(activity);

        // Fires for user taps and also for the programmatic reselect in
        // VideoTagAdapter.setNewData, so every tag list update ends in a video load.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View itemView, int position)
            {
                VideoTagItem item = adapter.getData().get(position);
                nmvideo_videoType videoType = item.videoType;
                String indexPstCode = videoType.getIndexpstcode();
                String code = videoType.getCode();

                loadVideos(indexPstCode, code);
            }
        });

        rv_videoTag.setAdapter(adapter);

        return adapter;
    }

    /**
     * On success, rebuilds the tag items and pushes them into tagAdapter, which in turn triggers
     * loadVideos for the selected tag.
     */
    private void loadTags()
    {
        Subscription ob = RetrofitManager.getInstance(activity)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getVideoTypes(ApiParams.videoType("20"))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<List<nmvideo_videoType>>()
                {
                    @Override
                    public void onFailure(ApiException e)
                    {
                        ToastUtils.show(e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<nmvideo_videoType>> response)
                    {
                        // Sends the identical request again; its new subscription is added
                        // alongside the old one.
                        loadTags();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<nmvideo_videoType>> response)
                    {
                        // A delivered response can still have ok == false. Its msg is then shown
                        // and the current tags stay unchanged.
                        if (response.ok)
                        {
                            List<nmvideo_videoType> data = response.data;

                            List<VideoTagItem> items = tagAdapter.buildTags(data);

                            tagAdapter.setNewData(items);
                        }
                        else
                        {
                            ToastUtils.show(response.msg);
                        }
                    }
                });

        subscriptions.add(ob);
    }

    /**
     * Replaces the whole grid with the returned page. indexPstCode is passed on to buildItems so
     * it can decide whether to show category labels.
     */
    private void loadVideos(final String indexPstCode, final String code)
    {
        Subscription ob = RetrofitManager.getInstance(activity)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getPageList(ApiParams.pstBizPageList("1", indexPstCode, "5", null, null, code, null,
                                                        null, null, null))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>()
                {
                    @Override
                    public void onFailure(ApiException e)
                    {
                        ToastUtils.show(e.errorMessage);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response)
                    {
                        loadVideos(indexPstCode, code);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response)
                    {
                        if (response.ok)
                        {
                            List<pstbiz_pagelist.ListBean> listBeans = response.data.list;

                            List<VideoListItem> items = videoAdapter.buildItems(listBeans, indexPstCode);

                            videoAdapter.setNewData(items);
                        }
                        else
                        {
                            ToastUtils.show(response.msg);
                        }
                    }
                });

        subscriptions.add(ob);
    }

    /**
     * Only entry point that starts loading; the tag response then drives the video request.
     */
    public void refresh()
    {
        loadTags();
    }

    /**
     * Unsubscribing stops pending callbacks from reaching the adapters nulled here. Because
     * subscriptions becomes null, the instance must not be refreshed after release.
     */
    public void release()
    {
        tagAdapter = null;
        videoAdapter = null;

        if (subscriptions != null)
        {
            subscriptions.unsubscribe();
            subscriptions = null;
        }

        activity = null;
    }
}
