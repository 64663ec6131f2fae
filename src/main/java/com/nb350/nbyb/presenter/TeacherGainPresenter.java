/*
 * Fetches one page of teacher gain records for a time range and gift type. Failures go to
 * showMessage and the TeacherGainListBean response goes to onTeacherGainLoaded; onCookieReady
 * repeats the request with the same arguments.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.TeacherGainListBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.TeacherGainContract;

public class TeacherGainPresenter extends TeacherGainContract.TeacherGainPresenter{
    @Override
    public void loadTeacherGain(String pageNumber, String endtime, String pageSize, String begintime, String giftType) {
        // Arguments pass through in signature order, with endtime before pageSize and begintime
        // after it, so callers must follow this order rather than a start-then-end order.
        addSubscription(model.getTeacherGainList(context,pageNumber,endtime,pageSize,begintime,giftType).subscribe(new ResponseSubscriber<TeacherGainListBean>(){

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<TeacherGainListBean> response) {
                loadTeacherGain(pageNumber,endtime,pageSize,begintime,giftType);
            }

            @Override
            public void onSuccess(NbybHttpResponse<TeacherGainListBean> response) {
                view.onTeacherGainLoaded(response);
            }
        }));
    }
}
