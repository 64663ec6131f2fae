/*
 * Shows the video channel as a pager with a fixed recommend page at index 0 and one page per video
 * type fetched from the server. initData registers the pull-to-refresh listener and calls
 * onRefresh. onRefresh asks the presenter for the types, and the answer arrives in onVideoTypes.
 * onVideoTypes stores the list in videoTypes, builds the pager adapter, binds the tab strip and
 * disables pull-to-refresh. selectTabByCode lets callers jump to a type by its code; if the types
 * are not loaded yet, it fetches them directly through Retrofit and selects the tab once they
 * arrive. Among the view callbacks, only onVideoTypes and showMessage have bodies, and showMessage
 * turns failures into a toast.
 */
package com.nb350.nbyb.module.video;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.VideoDetailContract;
import com.nb350.nbyb.api.impl.VideoApiImpl;
import com.nb350.nbyb.presenter.VideoPresenter;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.nortanex.widgetlibrary.tablayout.helper.TabLayoutHelper;

import java.util.List;

import rx.Subscription;

public class VideoFragment extends BaseFragment<VideoApiImpl, VideoPresenter> implements VideoDetailContract.VideoDetailView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.nbRefreshLayout)
    NbRefreshLayout nbRefreshLayout;
    @BindView(R.id.vp_page)
    ViewPager vpPage;
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;

    /**
     * Null until the first successful load; selectTabByCode uses null to decide between selecting
     * at once and fetching the types first.
     */
    private List<nmvideo_videoType> videoTypes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        nbRefreshLayout.setOnRefreshListener(this);
        // Calling the listener directly starts the first load without waiting for a user pull.
        onRefresh();
    }

    /*** 根据分类code获取tab位置（第0页为推荐） */
    private int getTabPositionByCode(List<nmvideo_videoType> videoTypes, String code) {
        // Returns i + 1 because the pager puts the recommend page before the types, and returns 0
        // when nothing matches. For example, with types [A, B, C] and the code of B, i is 1 and
        // the tab is 2. code must not be null, since equals is called on it.
        for (int i = 0; i < videoTypes.size(); i++) {
            if (code.equals(videoTypes.get(i).getCode())) {
                return i + 1;
            }
        }
        return 0;
    }

    /*** 切换到指定的tab */
    public void selectTab(int position) {
        // The binding class nulls vpPage on unbind, so a call after the view is gone does nothing.
        if (vpPage != null) {
            // Passing false switches pages without the scroll animation.
            vpPage.setCurrentItem(position, false);
        }
    }

    /*** 切换到指定的tab */
    public void selectTabByCode(String code) {
        if (videoTypes != null) {
            int position = getTabPositionByCode(videoTypes, code);
            selectTab(position);
        } else {
            // The code is carried into the fetch so the tab can still be chosen once the types
            // arrive.
            loadVideoTypes(code);
        }
    }

    /*** 填充tabs */
    private void setupTabs(List<nmvideo_videoType> videoTypes) {
        // Each call builds a fresh adapter from the given list, and the pages become children of
        // this fragment's own fragment manager.
        vpPage.setAdapter(new VideoPagerAdapter(getChildFragmentManager(), videoTypes));
        new TabLayoutHelper(rvTab).setupWithViewPager(vpPage);
    }

    /*** 加载视频类型 */
    private void loadVideoTypes(String code) {
        // Builds the service directly instead of going through the presenter, with the same "20"
        // argument that onRefresh uses, so the result goes through onVideoTypes as well.
        Subscription observable = RetrofitManager.getInstance(getActivity())
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getVideoTypes(ApiParams.videoType("20"))
                .compose(new HttpTransformer<>())
                .subscribe(new ResponseSubscriber<List<nmvideo_videoType>>() {
                    @Override
                    public void onFailure(ApiException baseException) {
                        showMessage(baseException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<nmvideo_videoType>> response) {
                        // Repeats the whole request with the same code, so the tab is still
                        // selected after the retry succeeds.
                        loadVideoTypes(code);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<nmvideo_videoType>> data) {
                        // The types fill the videoTypes field and the pager, then pick the tab.
                        onVideoTypes(data);
                        // Selection happens only on success; on failure onVideoTypes has already
                        // shown the server message.
                        if (data.ok) {
                            int position = getTabPositionByCode(data.data, code);
                            selectTab(position);
                        }
                    }
                });
        // The subscription is handed to the presenter only when one exists; otherwise nothing
        // tracks it.
        if (presenter != null) {
            presenter.addSubscription(observable);
        }
    }

    @Override
    public void onRefresh() {
        presenter.requestVideoType("20");
    }

    //region ====================VideoDetailView====================

    @Override
    public void onRoomInfo(NbybHttpResponse<room_roomInfo> response) {
    }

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
    public void onDictChildren(NbybHttpResponse<List<dict_child>> response) {
    }

    @Override
    public void onVideoTypes(NbybHttpResponse<List<nmvideo_videoType>> response) {
        if (response.ok) {
            videoTypes = response.data;
            setupTabs(videoTypes);
            // After a successful load, pull-to-refresh is turned off so the pager is not rebuilt;
            // after a failure it stays enabled so the user can pull again.
            nbRefreshLayout.setEnabled(false);
        } else {
            ToastUtils.showToast(response.msg);
        }
        // Runs for both outcomes, so the spinner never stays on after a response.
        nbRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onPageList(NbybHttpResponse<pstbiz_pagelist> response, String code) {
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

    @Override
    public void showMessage(ApiException exception) {
        // Both presenter errors and the direct fetch's onFailure end here, so the spinner is
        // stopped on every error path.
        ToastUtils.showToast(exception.errorMessage);
        nbRefreshLayout.setRefreshing(false);
    }

    //endregion
}
