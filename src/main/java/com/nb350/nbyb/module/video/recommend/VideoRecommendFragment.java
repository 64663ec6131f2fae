/*
 * Drives the video recommendation screen: a pull-to-refresh two-column list whose adapter carries
 * a banner header and a horizontal album strip header. initData builds the adapters and headers,
 * then calls refreshData, which sends the banner, album and first-page requests at once. Results
 * come back through the view callbacks: onBizList fills the album strip, and onVtRemPage adds
 * recommendation pages, requesting the next page itself until the last one arrives. pageNumber is
 * the cursor shared by refreshData, loadPage and onVtRemPage, and the spinner is cleared only at
 * the last page or on an error.
 */
package com.nb350.nbyb.module.video.recommend;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.video.recommend.mutilist.RecommendItem;
import com.nb350.nbyb.module.video.recommend.mutilist.VideoRecommendMultiAdapter;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.VideoDetailContract;
import com.nb350.nbyb.api.impl.VideoApiImpl;
import com.nb350.nbyb.presenter.VideoPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.banner.TaoBanner;

import java.util.List;

/**
 * 视频推荐界面
 */
public class VideoRecommendFragment extends BaseFragment<VideoApiImpl, VideoPresenter> implements VideoDetailContract.VideoDetailView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    // 轮播图
    private TaoBanner banner;
    /**
     * Kept so onBizList can push album results into the header strip. It stays null until initData
     * runs.
     */
    private VideoRecommendAlbumAdapter albumAdapter;
    private VideoRecommendMultiAdapter multiAdapter;

    /**
     * A page cursor that starts at 1. refreshData resets it, and onVtRemPage advances it after
     * each page that is not the last.
     */
    private int pageNumber;


    private VideoRecommendAlbumAdapter createAlbumHeader(RecyclerView rcv, final Activity activity, BaseQuickAdapter multiAdapter) {

        // The header is inflated against the RecyclerView's parent to get layout params, but it is
        // not attached, because addHeaderView places it in the list.
        View header = getLayoutInflater().inflate(R.layout.video_recommend_header_album, (ViewGroup) rcv.getParent(), false);
        multiAdapter.addHeaderView(header);

        RecyclerView rvAlbumList = header.findViewById(R.id.rv_albumList);

        // A span count of 1 with horizontal orientation gives a single scrolling row of album
        // cells.
        rvAlbumList.setLayoutManager(new GridLayoutManager(
                activity, 1, LinearLayoutManager.HORIZONTAL, false));

        VideoRecommendAlbumAdapter albumAdapter = new VideoRecommendAlbumAdapter(activity);

        albumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        rvAlbumList.setAdapter(albumAdapter);

        return albumAdapter;
    }

    /**
     * 创建多列表布局
     */
    private VideoRecommendMultiAdapter initMultiAdapter(RecyclerView rcv, final MainActivity activity) {

        final VideoRecommendMultiAdapter multiAdapter = new VideoRecommendMultiAdapter(activity);

        // Two columns; the span size lookup below decides how each row is split.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2, LinearLayoutManager.VERTICAL, false);
        rcv.setLayoutManager(layoutManager);
        multiAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // An item's kind is used directly as its span count. GridLayoutManager therefore
                // needs it to be 1 (half a row) or 2 (a full row).
                RecommendItem item = multiAdapter.getData().get(i);
                return item.kind;
            }
        });

        // 设置监听
        multiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // 设置加载更多
        multiAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, rcv);

        multiAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        rcv.setAdapter(multiAdapter);

        return multiAdapter;
    }

    /**
     * 初始化下拉刷新
     */
    private void initSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {

        // 设置颜色属性的时候一定要注意是引用了资源文件还是直接设置16进制的颜色，因为都是int值容易搞混
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));

        // 添加下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling down reruns the full load, starting the recommendation pages again from
                // page 1.
                refreshData();
            }
        });
    }

    /**
     * 重新加载数据
     */
    private void refreshData() {

        // 轮播图
        banner.loadBanners("n_m_video_banner", "10");

        // 推荐专辑标签
        presenter.requestBizList("n_m_album_hot", "100", null, null,null, null);

        // 推荐视频
        pageNumber = 1;
        // loadPage reads pageNumber, so the reset must come first. Every later page is requested
        // from onVtRemPage.
        loadPage();

    }

    /**
     * 加载热门视频
     */
    private void loadHotVideos() {
        presenter.requestPageList("1", "n_m_video_hot", "5", null,"playcount", null, null, null);
    }

    /**
     * 加载数据
     */
    private void loadPage() {
        // The request takes the page number as a string built from pageNumber.
        presenter.requestVtRemPage(pageNumber+"", "1", "5");
    }

    /**
     * 停止刷新
     */
    private void stopRefreshing() {
        // 停止刷新
        if (swipeRefreshLayout.isRefreshing()) {
            // The guard matters because this is reached from load ends and errors that can happen
            // when no pull-refresh is active.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_recommend;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Without a MainActivity nothing is built and every field stays null, which onDestroy
        // tolerates.
        if (!(getActivity() instanceof MainActivity)) {
            ToastUtils.show("初始化失败");
            return;
        }

        MainActivity activity = (MainActivity) getActivity();

        // 初始化下拉刷新组件
        initSwipeRefresh(swipeRefreshLayout);

        // 初始化列表
        multiAdapter = initMultiAdapter(mRecyclerView, activity);
        // multiAdapter must exist before any header is added. The banner goes in as the first
        // header and the album strip after it, so the banner sits on top. refreshData runs last
        // because it uses the banner, presenter and albumAdapter.
        banner = new TaoBanner(activity);
        multiAdapter.addHeaderView(banner);

        // 头部 推荐专辑
        albumAdapter = createAlbumHeader(mRecyclerView, activity, multiAdapter);

        // 加载数据
        refreshData();
    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> result, String s) {

    }

    @Override
    public void onDictChildren(NbybHttpResponse<List<dict_child>> response) {

    }

    @Override
    public void onBizList(NbybHttpResponse<List<pstbiz_list>> result, String label) {
        // Failed responses are dropped without a message. Only the n_m_album_hot label feeds the
        // album strip; other labels are ignored.
        if (!result.ok) return;
        List<pstbiz_list> dataList = result.data;
        if ("n_m_album_hot".equals(label)) {
            albumAdapter.setAlbumList(dataList);
        }
    }

    @Override
    public void onOperator(NbybHttpResponse<nmvideo_operator> response) {

    }

    @Override
    public void onVtRemPage(NbybHttpResponse<nmvideo_vtRemPage> response) {

        // A failure or an empty payload ends the page chain here. The spinner stops, the server
        // message is shown, and no further page is requested.
        if (!response.ok || response.data == null) {

            stopRefreshing();

            ToastUtils.show(response.msg);
            return;
        }

        nmvideo_vtRemPage data = response.data;

        // 将数据转成vo
        List<RecommendItem> list = multiAdapter.buildRemItems(data);

        // 第一页刷新数据
        if (data.isFirstPage()) {
            // The first page replaces the list, so a refresh clears the old items; later pages
            // append to it.
            multiAdapter.setNewData(list);
        } else {
            multiAdapter.addData(list);
        }

        // 到底了
        if (data.getPageNumber() >= data.getTotalPage()) {

            // 停止加载
            // 停止刷新
            stopRefreshing();
            // Example with totalPage 3: page 1 replaces the data and requests page 2. Page 2
            // appends and requests page 3. Page 3 appends and reaches this branch, which stops the
            // spinner and marks the end of the list.
            multiAdapter.loadMoreEnd();

            return;
        }

        // Each page that is not the last triggers the next request at once, so all pages are
        // fetched in a row without waiting for the user to scroll.
        pageNumber += 1;

        // 加载下一页
        loadPage();

    }

    @Override
    public void onCmList(NbybHttpResponse<nmvideo_cmList> response) {

    }

    @Override
    public void onAlbumData(NbybHttpResponse<nmvideo_albumData> response) {

    }

    @Override
    public void onAlbumInfo(NbybHttpResponse<nmvideo_albumInfo> response) {

    }

    @Override
    public void onAlbumUser(NbybHttpResponse<nmvideo_albumUser> response) {

    }

    @Override
    public void onVideoData(NbybHttpResponse<nmvideo_videoData> response) {

    }

    @Override
    public void onVideoInfo(NbybHttpResponse<nmvideo_videoInfo> response) {

    }

    @Override
    public void onVideoUser(NbybHttpResponse<nmvideo_videoUser> response) {

    }

    @Override
    public void onShareText(NbybHttpResponse<String> response) {

    }

    @Override
    public void onRoomInfo(NbybHttpResponse<room_roomInfo> response) {

    }

    @Override
    public void onVideoTypes(NbybHttpResponse<List<nmvideo_videoType>> response) {

    }

    @Override
    public void showMessage(ApiException ex) {

        // Request errors also end the refresh so the spinner does not keep turning.
        stopRefreshing();

        // 提示报错信息
        ToastUtils.show(ex.errorMessage);
    }

    @Override
    public void onDestroy() {
        // The banner is released before its reference is dropped, and the adapter references are
        // cleared so the fragment no longer holds them.
        if (banner != null) {
            banner.release();
            banner = null;
        }
        if (multiAdapter != null) {
            multiAdapter = null;
        }
        if (albumAdapter != null) {
            albumAdapter = null;
        }

        super.onDestroy();
    }
}
