package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.contract.HomeContract;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.data.ApiException;

import java.util.List;

/**
 * Home-page presenter. Each load has a cookie-ready path that runs the same load again with
 * identical arguments, adding a new subscription each time.
 */
public class PstBizPresenter extends HomeContract.HomePresenter {
    @Override
    public void loadMediaTypeList(String app, String code, String isLiving, String catId, String playVersion) {
        addSubscription(model.getMediaTypeList(context, app, code, isLiving, catId, playVersion)
                .subscribe(new ResponseSubscriber<mediatype_mediaTypeList>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<mediatype_mediaTypeList> response) {
                        // Same five arguments as the first call, so the repeated request asks for
                        // the same list.
                        loadMediaTypeList(app, code, isLiving, catId, playVersion);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<mediatype_mediaTypeList> response) {
                        view.onMediaTypeList(response);
                    }
                }));
    }

    @Override
    public void loadPageList(String channelTypeId, String currentPage, String code, String imgSize, String playVersion, String pstId) {
        // Fetches through model.getPstList, and the result goes to view.onPstList as a list of
        // pstbiz_list items.
        addSubscription(model.getPstList(context, channelTypeId, currentPage, code, imgSize, playVersion, pstId)
                .subscribe(new ResponseSubscriber<List<pstbiz_list>>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                        loadPageList(channelTypeId, currentPage, code, imgSize, playVersion, pstId);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {
                        // channelTypeId is handed back with the result, so the view receives the
                        // channel this list was requested for.
                        view.onPstList(response, channelTypeId);
                    }
                }));
    }

    @Override
    public void loadPstList(String channelId, String code, String currentPage, String rows, String pageIndex, String pageSize, String year, String month) {
        // Fetches through model.getPageList into one pstbiz_pagelist for view.onPageList. The
        // arguments are forwarded positionally, so this order must match getPageList's parameters.
        addSubscription(model.getPageList(context, channelId, code, currentPage, rows, pageIndex, pageSize, year, month)
                .subscribe(new ResponseSubscriber<pstbiz_pagelist>() {
                    @Override
                    public void onFailure(ApiException apiException) {
                        view.showMessage(apiException);
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<pstbiz_pagelist> response) {
                        loadPstList(channelId, code, currentPage, rows, pageIndex, pageSize, year, month);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<pstbiz_pagelist> response) {
                        view.onPageList(response);
                    }
                }));
    }
}
