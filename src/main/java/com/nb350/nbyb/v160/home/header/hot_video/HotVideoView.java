/*
 * Home-header block for short videos with two lists: a row of video categories and a grid of
 * videos. refresh loads the categories into tagAdapter; tapping a category loads videos for its
 * indexpstcode and code, which HotVideoAdapter.buildItems turns into grid items that replace the
 * grid's data. Every request goes into one CompositeSubscription that release cancels, after which
 * neither refresh nor a category tap may run.
 */
package com.nb350.nbyb.v160.home.header.hot_video;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * 首页头部短视频
 */
public class HotVideoView extends RelativeLayout {

    @BindView(R.id.rv_tag)
    RecyclerView rvTag;

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;

    private Activity activity;
    private CompositeSubscription subscriptions;
    private Unbinder unbinder;

    private HotVideoTagAdapter tagAdapter;
    private HotVideoAdapter videoAdapter;

    public HotVideoView(Context context) {
        this(context, null);
    }

    public HotVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context must be an Activity, as it is cast and later used for network setup and starting
     * screens; binding must follow inflation so rvTag and rvVideo exist when the adapters attach
     * to them.
     */
    public HotVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.subscriptions = new CompositeSubscription();
        this.activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.home_hot_video, this, true);
        unbinder = ButterKnife.bind(this);

        //TAG
        tagAdapter = new HotVideoTagAdapter(activity, rvTag);
        // The tapped category is read by position from the adapter's current data, and its two
        // codes choose which videos to load.
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<nmvideo_videoType> list = tagAdapter.getData();
                nmvideo_videoType videoType = list.get(position);
                String source = videoType.getIndexpstcode();
                String code = videoType.getCode();
                // Each tap starts a new request without cancelling earlier ones, so the grid shows
                // whichever response arrives last.
                loadVideos(source, code);
            }
        });

        //视频列表
        videoAdapter = new HotVideoAdapter(activity, rvVideo);
    }

    public void refresh() {
        loadVideoTypes();
    }

    /**
     * 加载视频分类
     */
    private void loadVideoTypes() {
        // The request joins the shared subscription set so release can cancel it; "20" is its only
        // argument.
        subscriptions.add(
                RetrofitManager.getInstance(activity)
                        .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                        .create(NbybApiService.class)
                        .getVideoTypes(ApiParams.videoType(
                                "20"
                        ))
                        .compose(new HttpTransformer<>())
                        .subscribe(new ResponseSubscriber<List<nmvideo_videoType>>() {

                            @Override
                            public void onFailure(ApiException e) {
                                ToastUtils.show(e.errorMessage);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<List<nmvideo_videoType>> rawResponse) {
                                // Re-issues the same category request once the subscriber reports
                                // the cookie is ready.
                                loadVideoTypes();
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<List<nmvideo_videoType>> response) {
                                // A successful response replaces only the category row; the video
                                // grid stays as it was until a category is tapped.
                                if (response.ok) {
                                    //视频分类
                                    List<nmvideo_videoType> list = response.data;
                                    tagAdapter.setNewData(list);
                                } else {
                                    ToastUtils.show(response.msg);
                                }
                            }
                        }));
    }

    /**
     * 加载视频
     *
     * @param indexPstCode 类型
     * @param code         code
     */
    private void loadVideos(String indexPstCode, String code) {
        // Uses the same page-list call as the ranking block, here with the category's indexPstCode
        // and code next to the fixed "1" and "5"; indexPstCode is also kept for buildItems so the
        // hot flag matches what was requested.
        subscriptions.add(
                RetrofitManager.getInstance(activity)
                        .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                        .create(NbybApiService.class)
                        .getPageList(ApiParams.pstBizPageList(
                                "1",
                                indexPstCode,
                                "5",
                                null,
                                null,
                                code,
                                null,
                                null,
                                null,
                                null
                        ))
                        .compose(new HttpTransformer<>())
                        .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {

                            @Override
                            public void onFailure(ApiException e) {
                                ToastUtils.show(e.errorMessage);
                            }

                            @Override
                            public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> rawResponse) {
                                // The retry reuses the captured indexPstCode and code, so it
                                // repeats exactly the request that was made.
                                loadVideos(indexPstCode, code);
                            }

                            @Override
                            public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                                if (response.ok) {
                                    //视频列表
                                    List<pstbiz_pagelist.ListBean> list = response.data.list;

                                    // buildItems receives the same indexPstCode used for the
                                    // request, and a null list produces an empty grid.
                                    List<HotVideoItem> items = videoAdapter.buildItems(list, indexPstCode);
                                    videoAdapter.setNewData(items);
                                } else {
                                    ToastUtils.show(response.msg);
                                }
                            }
                        }));
    }

    /**
     * Unbinds the views, cancels every pending request and drops the adapters and activity; the
     * null checks make a second call harmless.
     */
    public void release() {
        if (null != unbinder) {
            unbinder.unbind();
            unbinder = null;
        }
        if (null != subscriptions) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        activity = null;
        tagAdapter = null;
        videoAdapter = null;
    }

    @OnClick({R.id.moreButton})
    public void onViewClicked() {

        // With any host other than MainActivity the button does nothing.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).findFragmentByClass(VideoFragment.class);
        }
    }
}
