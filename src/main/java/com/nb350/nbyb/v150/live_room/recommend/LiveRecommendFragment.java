/*
 * Runs the live room's recommendation tab. It sets up a one-column list and attaches three header
 * presenters that share the list and its adapter. When setRoomInfo is called, it hands them the
 * teacher id from the arguments and the room's codes. initData needs both a LiveRoomActivity host
 * and a "bundle_teacherId" argument. Without either, it shows a toast and leaves the headers null,
 * so the later null checks in setRoomInfo, onResume and onDestroy skip them. onDestroy releases
 * each header before the base class teardown runs.
 */
package com.nb350.nbyb.v150.live_room.recommend;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.RoomContract;
import com.nb350.nbyb.api.impl.LiveRoomApiImpl;
import com.nb350.nbyb.presenter.RoomPresenterImpl;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;
import com.nb350.nbyb.v150.live_room.recommend.header.CourseHeaderPresenter;
import com.nb350.nbyb.v150.live_room.recommend.header.LiveHeaderPresenter;
import com.nb350.nbyb.v150.live_room.recommend.header.VideoHeaderPresenter;

/**
 * 直播_推荐
 */
public class LiveRecommendFragment extends BaseFragment<LiveRoomApiImpl, RoomPresenterImpl> implements RoomContract.RoomView {

    /**
     * All three stay null when initData bails out and are set back to null in onDestroy.
     */
    private VideoHeaderPresenter followHeader;
    private CourseHeaderPresenter bannerHeader;
    private LiveHeaderPresenter gridHeader;

    private LiveRoomActivity activity;
    private String teacherId;
    private RecommendListAdapter adapter;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pc_video_recommend;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    /**
     * A span of 1 in vertical orientation makes a single-column list. The adapter is returned so
     * the header presenters can be attached to the same instance.
     */
    private RecommendListAdapter setupList(Activity activity, final RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, LinearLayoutManager.VERTICAL, false));
        RecommendListAdapter adapter = new RecommendListAdapter();
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With any other host activity the field stays null, and the check below stops
        // initialisation.
        if (getActivity() instanceof LiveRoomActivity) {
            activity = (LiveRoomActivity) getActivity();
        }

        //(必须) 获得主播的id
        Bundle arguments = getArguments();
        if (arguments != null) {
            teacherId = arguments.getString("bundle_teacherId");
        }

        // Nothing after this point runs without both values, so no list or headers are created.
        if (teacherId == null || activity == null) {
            ToastUtils.show("初始化失败");
            return;
        }
        adapter = setupList(activity, recyclerview);

        // All three headers get the same RecyclerView, adapter and activity.
        followHeader = new VideoHeaderPresenter(recyclerview, adapter, activity);

        bannerHeader = new CourseHeaderPresenter(recyclerview, adapter, activity);

        gridHeader = new LiveHeaderPresenter(recyclerview, adapter, activity);
    }

    /**
     * The RoomView callbacks are left empty; the headers get their data through setRoomInfo
     * instead.
     */
    @Override
    public void showPageList(NbybHttpResponse<pstbiz_pagelist> httpdata_pstbiz_plist) {

    }

    @Override
    public void showCoinInfo(NbybHttpResponse<UserCoinInfoBean> httpdata_coin) {

    }

    @Override
    public void showRoomInfo(NbybHttpResponse<room_roomInfo> httpdata_room) {

    }

    public void setRoomInfo(room_roomInfo room) {
        // Returns early on a null room, and also when initData never read a teacherId, since every
        // header refresh needs it.
        if (room == null || teacherId == null) {
            return;
        }

        // The room's livePstcode and liveareacode go only to gridHeader, together with the teacher
        // id.
        String channelId = room.livePstcode;
        String programId = room.liveareacode;

        // Each header is checked for null because it is missing if initData bailed out and cleared
        // once onDestroy has run.
        if (bannerHeader != null) {
            bannerHeader.reloadCourses(teacherId);
        }

        if (followHeader != null) {
            followHeader.refresh(teacherId);
        }

        if (gridHeader != null) {
            gridHeader.refresh(channelId, programId, teacherId);
        }
    }


    @Override
    public void onDestroy() {
        // Each header is released and nulled before super.onDestroy, so no header is released
        // twice and later setRoomInfo calls skip it.
        if (followHeader != null) {
            followHeader.release();
            followHeader = null;
        }

        if (bannerHeader != null) {
            bannerHeader.release();
            bannerHeader = null;
        }

        if (gridHeader != null) {
            gridHeader.release();
            gridHeader = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the course header is told about user state each time the user
        // comes back to this screen.
        if (bannerHeader != null) {
            bannerHeader.onUserStateChanged();
        }
    }

    @Override
    public void showMessage(ApiException exception) {
        // Errors only show a toast; the list and headers are left as they are.
        ToastUtils.show(exception.errorMessage);
    }
}
