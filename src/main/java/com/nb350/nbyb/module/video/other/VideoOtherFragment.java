/*
 * One pager page for a single video type: a row of horizontally scrolling tags above a paged video
 * list. initData checks the arguments, then sets up pull-to-refresh, the list with load-more, and
 * the tag header. It then calls requestVideoIndex, which asks the presenter for the tag children;
 * onDictChildren wraps them and hands them to the tag adapter. That adapter's setNewData selects a
 * tag and fires the click listener, which sets selectedTag, resets pageNumber and requests the
 * list. The list arrives in onPageList. pageNumber is shared by load-more, tag clicks and the
 * failure callbacks: it is raised before a request and lowered again when the request fails.
 */
package com.nb350.nbyb.module.video.other;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.nb350.nbyb.comm.adapter.VideoLargeListAdapter;
import com.nb350.nbyb.comm.item.VideoLargeItem;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.VideoDetailContract;
import com.nb350.nbyb.api.impl.VideoApiImpl;
import com.nb350.nbyb.presenter.VideoPresenter;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoOtherFragment extends BaseFragment<VideoApiImpl, VideoPresenter> implements VideoDetailContract.VideoDetailView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 1-based number of the last page requested, sent to the server as a string.
     */
    private int pageNumber = 1;
    private MainActivity mainActivity;
    private nmvideo_videoType videoType;
    /**
     * Null until the tag adapter makes its first selection; requestVideoList sends nothing while
     * it is null.
     */
    private VideoOtherTagItem selectedTag;

    private VideoOtherTagListAdapter tagAdapter;
    private VideoLargeListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_other;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    /*** 校验并初始化参数 */
    private boolean initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads the key that VideoPagerAdapter.createOtherFragment writes.
            videoType = (nmvideo_videoType) bundle.getSerializable("bundle_nmvideo_videoType");
            bundle.getInt("bundle_position");
        }
        // Setup fails without a type, and also when the host is not MainActivity, because
        // mainActivity is later passed to the list adapter.
        if (videoType == null) {
            return false;
        }
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
            return true;
        }
        return false;
    }

    /*** 下拉刷新 */
    private void setupSwipeRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the tags rather than the list; the list then reloads through the
                // reselection that the tag adapter's setNewData performs.
                requestVideoIndex();
            }
        });
    }

    /*** 支持横向滚动的一级标签 */
    private VideoOtherTagListAdapter addTagHeader(VideoLargeListAdapter listAdapter, Activity activity) {
        // The header is inflated with the list's parent for layout parameters but is not attached;
        // the adapter attaches it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.video_other_tag_list, (ViewGroup) recyclerView.getParent(), false);
        // This local variable shadows the field: it is the header's own tag list, not the video
        // list.
        RecyclerView recyclerView = headerView.findViewById(R.id.recyclerView);
        // One span laid out horizontally gives a single row that scrolls sideways.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
        final VideoOtherTagListAdapter adapter = new VideoOtherTagListAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                selectedTag = adapter.getData().get(position);
                // Restarting at page 1 means a new tag always begins from its first page.
                pageNumber = 1;
                requestVideoList();
            }
        });
        recyclerView.setAdapter(adapter);
        // Because the tags are a header of the video list, they scroll together with the videos.
        listAdapter.addHeaderView(headerView);
        return adapter;
    }

    /***
     * 请求主页数据
     */
    private void requestVideoIndex() {
        presenter.requestDictChildren("videoindex");
    }

    /*** 请求视频列表 */
    private void requestVideoList() {
        if (selectedTag != null) {
            // The page number is sent as text; for example, page 3 is sent as "3". The tag's code
            // and the type's codes come from objects set up earlier.
            presenter.requestPageList("" + pageNumber, videoType.getListpstcode(), "40", null, selectedTag.dictChild.code, videoType.getCode(), null, null);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // If the arguments fail, setup stops here and no listeners, adapters or requests are
        // created.
        if (!initArguments()) {
            ToastUtils.showToast("初始化失败");
            return;
        }
        // 设置下拉刷新
        setupSwipeRefresh(swipeRefreshLayout);
        // 设置列表
        listAdapter = new VideoLargeListAdapter(mainActivity, recyclerView, new VideoLargeItem());
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request is sent; onPageList and showMessage lower
                // it again if the request fails.
                pageNumber++;
                requestVideoList();
            }
        }, recyclerView);
        // 设置一级标签
        tagAdapter = addTagHeader(listAdapter, mainActivity);
        // 加载数据
        requestVideoIndex();
    }

    /*** 接口回调 */
    @Override
    public void onRoomInfo(NbybHttpResponse<room_roomInfo> response) {
    }

    /*** 接口回调 */
    @Override
    public void onDictChildren(NbybHttpResponse<List<dict_child>> response) {
        if (response.ok) {
            List<dict_child> data = response.data;
            // A null or empty result leaves the current tags alone, so setNewData is never given a
            // list with nothing to select.
            if (data != null && data.size() > 0) {
                List<VideoOtherTagItem> newData = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    newData.add(new VideoOtherTagItem(data.get(i)));
                }
                // setNewData selects a tag, and that selection fires the click listener, which
                // requests the first page of the list.
                tagAdapter.setNewData(newData);
            }
        } else {
            ToastUtils.showToast(response.msg);
        }
        // Stops the pull-to-refresh spinner whether the tags loaded or not.
        swipeRefreshLayout.setRefreshing(false);
    }

    /*** 接口回调 */
    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response, String code) {
        if (response.ok) {
            List<pstbiz_pagelist.ListBean> list = response.data.list;
            // The server's firstPage flag decides whether the list is replaced or extended.
            if (response.data.firstPage) {
                listAdapter.setNewData(list);
            } else {
                listAdapter.addData(list);
            }
            // Load-more ends once the returned page reaches the total; for example, page 3 of 3
            // calls loadMoreEnd, while page 2 of 3 allows another load.
            if (response.data.pageNumber >= response.data.totalPage) {
                listAdapter.loadMoreEnd();
            } else {
                listAdapter.loadMoreComplete();
            }
        } else {
            // The page bump from load-more is undone, but the count never drops below 1, so the
            // next attempt retries the same page.
            if (pageNumber > 1) {
                pageNumber--;
            }
            listAdapter.loadMoreFail();
        }
    }

    /*** 接口回调 */
    @Override
    public void showMessage(ApiException exception) {
        // Error path: stops the spinner, shows the error, and rolls back any pending load-more.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        ToastUtils.showToast(exception.errorMessage);
        // Only a pending load-more is rolled back. For example, if page 2 fails, pageNumber
        // returns to 1 and the next load-more asks for page 2 again.
        if (listAdapter.isLoading()) {
            listAdapter.loadMoreFail();
            pageNumber--;
        }
    }

    //region ====================VideoDetailView====================

    @Override
    public void onAlbumData(NbybHttpResponse<nmvideo_albumData> response) {
    }

    @Override
    public void onVideoInfo(NbybHttpResponse<nmvideo_videoInfo> response) {
    }

    @Override
    public void onVideoUser(NbybHttpResponse<nmvideo_videoUser> response) {
    }

    @Override
    public void onCmList(NbybHttpResponse<nmvideo_cmList> response) {
    }

    @Override
    public void onAlbumUser(NbybHttpResponse<nmvideo_albumUser> response) {
    }

    @Override
    public void onVideoTypes(NbybHttpResponse<List<nmvideo_videoType>> response) {
    }

    @Override
    public void onBizList(NbybHttpResponse<List<pstbiz_list>> response, String code) {
    }

    @Override
    public void onAlbumInfo(NbybHttpResponse<nmvideo_albumInfo> response) {
    }

    @Override
    public void onShareText(NbybHttpResponse<String> response) {
    }

    @Override
    public void onOperator(NbybHttpResponse<nmvideo_operator> response) {
    }

    @Override
    public void onVideoData(NbybHttpResponse<nmvideo_videoData> response) {
    }

    @Override
    public void onVtRemPage(NbybHttpResponse<nmvideo_vtRemPage> response) {
    }

    //endregion
}
