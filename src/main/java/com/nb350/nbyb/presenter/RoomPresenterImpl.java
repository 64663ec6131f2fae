/*
 * Drives the live room screen. Each of the three load methods subscribes a ResponseSubscriber to a
 * model Observable, registers it with addSubscription, and hands a successful response to the
 * matching RoomView show method. Failures skip the show methods and go to view.showMessage with
 * the ApiException itself, so the show methods only ever receive server responses.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.RoomContract.RoomPresenter;

/**
 * desc：直播间Presenter实现类
 */
public class RoomPresenterImpl extends RoomPresenter{
    @Override
    public void loadRoomInfo(String ownid) {
        // ownid is sent to fetchRoomInfo as its uid argument.
        addSubscription(model.fetchRoomInfo(context,ownid)
                .subscribe(new ResponseSubscriber<room_roomInfo>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<room_roomInfo> nbybHttpResponse) {
                        // Calls loadRoomInfo again with the same ownid, creating a new request and
                        // subscription; the response given here is ignored.
                        loadRoomInfo(ownid);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<room_roomInfo> nbybHttpResponse) {
                        view.showRoomInfo(nbybHttpResponse);
                    }
                }));
    }

    @Override
    public void loadPageList(String userToken, String bannerLimit, String newUserLimit, String columnLimit, String courseLimit, String lecLimit, String newsLimit) {
        // The seven arguments reach fetchPageList by position only: userToken fills pageNumber,
        // bannerLimit pstCode, newUserLimit pageSize, columnLimit pstMode, courseLimit orderField,
        // lecLimit typeCode and newsLimit tid, so reordering either list changes what is sent.
        addSubscription(model.fetchPageList(context, userToken, bannerLimit, newUserLimit, columnLimit, courseLimit, lecLimit, newsLimit)
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> nbybHttpResponse) {
                        // Retries with all seven arguments in their original order.
                        loadPageList(userToken,bannerLimit,newUserLimit,columnLimit,courseLimit,lecLimit,newsLimit);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> nbybHttpResponse) {
                        view.showPageList(nbybHttpResponse);
                    }
                }));

    }

    @Override
    public void loadCoinInfo() {
        // Needs no argument besides the context, and the result goes to showCoinInfo.
        addSubscription(model.fetchCoinInfo(context)
                .subscribe(new ResponseSubscriber<UserCoinInfoBean>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserCoinInfoBean> nbybHttpResponse) {
                        loadCoinInfo();
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserCoinInfoBean> nbybHttpResponse) {
                        view.showCoinInfo(nbybHttpResponse);
                    }
                }));
    }

}
