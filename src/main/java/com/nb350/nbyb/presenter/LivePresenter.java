/*
 * Loads listing data two ways. loadPbizList fetches a list of PstbizListBean_old items for a code,
 * size and tid. loadPbizPage fetches one page of PstbizPageList2Bean for a period, page, mode and
 * tid. Both send failures to showMessage and successes to their own view callback, and on
 * onCookieReady they repeat the request with the same arguments.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.home.PstbizPageList2Bean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.PstbizListBean_old;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.PstbizListContract;

import java.util.List;

public class LivePresenter extends PstbizListContract.PstbizListPresenter{
    @Override
    public void loadPbizList(String pstCode, String pageSize, String tid) {
        // pstCode, pageSize and tid go to model.getPbizListItems. The view receives a list of
        // PstbizListBean_old.
        addSubscription(model.getPbizListItems(context, pstCode, pageSize, tid).subscribe(new ResponseSubscriber<List<PstbizListBean_old>>() {

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<PstbizListBean_old>> response) {
                // pstCode, pageSize and tid are all resent, so the retry asks for the same list.
                loadPbizList( pstCode, pageSize, tid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<PstbizListBean_old>> response) {
                view.onPbizListLoaded(response);
            }
        }));
    }

    @Override
    public void loadPbizPage(String periodType, String pageNumber, String pageSize, String pstMode, String tid) {
        // periodType and pstMode are passed through as strings; this method keeps them only so the
        // retry can resend them.
        addSubscription(model.getPbizPage(context,periodType,pageNumber,pageSize,pstMode,tid).subscribe(new ResponseSubscriber<PstbizPageList2Bean>() {

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<PstbizPageList2Bean> response) {
                loadPbizPage( periodType, pageNumber, pageSize, pstMode, tid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<PstbizPageList2Bean> response) {
                view.onPbizPageLoaded(response);
            }
        }));
    }

}
