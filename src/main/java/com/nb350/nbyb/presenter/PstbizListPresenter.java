/*
 * Loads a home-screen list for a code, size, mode, sort field and type, and reports both outcomes
 * through onHomeListLoaded. A failure becomes a response with ok false and msg set from
 * errorMessage. onCookieReady repeats the request with the same five arguments.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.HomeListContract;

import java.util.List;

public class PstbizListPresenter extends HomeListContract.HomeListPresenter{
    @Override
    public void loadHomeList(String pstCode, String pageSize, String pstMode, String orderField, String typeCode) {
        // The five strings go to model.getHomeList in signature order, so the caller's order
        // decides what the model gets for each field.
        addSubscription(model.getHomeList(context,pstCode,pageSize,pstMode,orderField,typeCode).subscribe(new ResponseSubscriber<List<pstbiz_list>>(){

            @Override
            public void onFailure(ApiException e) {
                NbybHttpResponse<List<pstbiz_list>> rs = new NbybHttpResponse<>();
                rs.ok = false;
                rs.msg = e.errorMessage;
                view.onHomeListLoaded(rs);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<pstbiz_list>> response) {
                // The retry reuses typeCode, so it requests the same page again.
                loadHomeList(pstCode, pageSize, pstMode, orderField, typeCode);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<pstbiz_list>> response) {
                view.onHomeListLoaded(response);
            }
        }));
    }
}
