package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.TeacherGainContract;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.TeacherGainListBean;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

public class TeacherGainApiImpl implements TeacherGainContract.TeacherGainApi {

    /**
     * All five filters go through as strings in this order: payMethod, apply, startDate, endDate,
     * isPay. No date parsing or range check happens here, so the format is up to the caller.
     */
    @Override
    public Observable<NbybHttpResponse<TeacherGainListBean>> getTeacherGainList(Context context, String payMethod, String apply, String startDate, String endDate, String isPay) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getTeacherGainList(ApiParams.teacherGainList(payMethod, apply,startDate,endDate,isPay))
                .compose(new HttpTransformer<>());
    }

}
