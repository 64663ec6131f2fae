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
     * All five filters go through as strings in this order: pageNumber, endtime, pageSize, begintime,
     * giftType. No date parsing or range check happens here, so the format is up to the caller.
     */
    @Override
    public Observable<NbybHttpResponse<TeacherGainListBean>> getTeacherGainList(Context context, String pageNumber, String endtime, String pageSize, String begintime, String giftType) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getTeacherGainList(ApiParams.teacherGainList(pageNumber, endtime,pageSize,begintime,giftType))
                .compose(new HttpTransformer<>());
    }

}
