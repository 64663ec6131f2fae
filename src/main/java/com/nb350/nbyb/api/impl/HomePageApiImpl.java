package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.PstbizListContract;
import com.nb350.nbyb.bean.home.PstbizPageList2Bean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.PstbizListBean_old;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

import java.util.List;

public class HomePageApiImpl implements PstbizListContract.PstbizListApi {

    @Override
    public Observable<NbybHttpResponse<PstbizPageList2Bean>> getPbizPage(Context context, String periodType, String pageNumber, String pageSize, String pstMode, String tid) {
        // pageNumber goes first, pageSize third, pstMode fourth, tid seventh and periodType
        // eighth. Every other slot is null.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPstbizPageList(ApiParams.pstBizPageList(pageNumber,null,pageSize,pstMode,null,null,tid,periodType,null,null))
                .compose(new HttpTransformer<>());
    }

    @Override
    public Observable<NbybHttpResponse<List<PstbizListBean_old>>> getPbizListItems(Context context, String pstCode, String pageSize, String tid) {
        // The fifth slot is null and tid fills the sixth. The reply is a list read as
        // PstbizListBean_old.
        return RetrofitManager.getInstance(context).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getPageListOld(ApiParams.pstBizList(pstCode,pageSize,null,null,null,tid))
                .compose(new HttpTransformer<>());
    }
}
