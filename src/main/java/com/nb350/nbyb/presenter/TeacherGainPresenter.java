package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.TeacherGainListBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.TeacherGainContract;

/**
 * The five arguments are forwarded in order to model.getTeacherGainList. They are all Strings, so
 * a swapped pair still compiles. Errors go to showMessage, and a ready cookie repeats the request
 * unchanged.
 */
public class TeacherGainPresenter extends TeacherGainContract.TeacherGainPresenter{
    @Override
    public void loadTeacherGain(String activity, String type, String cur_id, String banner_platform, String sortType) {
        addSubscription(model.getTeacherGainList(context,activity,type,cur_id,banner_platform,sortType).subscribe(new ResponseSubscriber<TeacherGainListBean>(){

            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<TeacherGainListBean> response) {
                loadTeacherGain(activity,type,cur_id,banner_platform,sortType);
            }

            @Override
            public void onSuccess(NbybHttpResponse<TeacherGainListBean> response) {
                view.onTeacherGainLoaded(response);
            }
        }));
    }
}
