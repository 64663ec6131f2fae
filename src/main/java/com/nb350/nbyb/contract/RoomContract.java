/*
 * Declares the live room MVP contract: RoomPresenter has three load methods, each matching one
 * RoomModel fetch and one RoomView show method by payload type (room info, page list, coin info).
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import rx.Observable;

/**
 * desc：直播间Contract接口类
 */
public interface RoomContract {

    interface RoomView extends BaseView{
        void showRoomInfo(NbybHttpResponse<room_roomInfo> nbybHttpResponse);
        void showPageList(NbybHttpResponse<pstbiz_pagelist> nbybHttpResponse);
        void showCoinInfo(NbybHttpResponse<UserCoinInfoBean> nbybHttpResponse);
    }

    interface RoomModel extends BaseModel{
        Observable<NbybHttpResponse<room_roomInfo>> fetchRoomInfo(Context context,String uid);
        /**
         * All seven page-list parameters are strings, so the types cannot stop an argument being
         * passed in the wrong slot.
         */
        Observable<NbybHttpResponse<pstbiz_pagelist>> fetchPageList(Context context, String pageNumber, String pstCode, String pageSize, String pstMode, String orderField, String typeCode, String tid);
        Observable<NbybHttpResponse<UserCoinInfoBean>> fetchCoinInfo(Context context);
    }

    abstract class RoomPresenter extends BasePresenter<RoomView,RoomModel>{
        /**
         * The implementation passes ownid to fetchRoomInfo as its uid argument.
         */
        public abstract void loadRoomInfo(String ownid);
        /**
         * These parameter names differ from fetchPageList's; the implementation maps them by
         * position alone.
         */
        public abstract void loadPageList(String userToken, String bannerLimit, String newUserLimit, String columnLimit, String courseLimit, String lecLimit, String newsLimit);
        public abstract void loadCoinInfo();
    }
}
