/*
 * Posts an operation on a video and fetches the paged favorites list. Each goes through one
 * ApiParams builder and one NbybApiService endpoint built against ServerUrls.getBaseUrl(), and the
 * Observable is returned with HttpTransformer composed on.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.FavoriteContract;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.favorite_favoriteList;
import com.nb350.nbyb.bean.video.nmvideo_operator;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

public class VideoApiImpl2 implements FavoriteContract.FavoriteApi {

    @Override
    public Observable<NbybHttpResponse<nmvideo_operator>> getOperator(Context context, String vid, String score, String touid, String comment, String aid, String operator) {
        // All six values go to ApiParams.videoOperator in signature order: vid, score, touid,
        // comment, aid, operator. Because they are all strings, a swapped pair would still
        // compile.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).postVideoOperator(ApiParams.videoOperator(vid,score,touid,comment,aid,operator))
                .compose(new HttpTransformer<>());
    }

    /**
     * Paging values are strings passed as given.
     */
    @Override
    public Observable<NbybHttpResponse<favorite_favoriteList>> getFavoriteList(Context context, String pageNumber, String pageSize) {
        // The reply is read as favorite_favoriteList.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getFavoriteList(ApiParams.favoriteList(pageNumber,pageSize))
                .compose(new HttpTransformer<>());
    }

}
