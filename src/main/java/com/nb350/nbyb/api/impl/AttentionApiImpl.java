/*
 * Four independent requests, each built from a new service builder on ServerUrls.getBaseUrl() with
 * HttpTransformer composed onto the result. fetchFollowResult and fetchUnfollowResult hit the same
 * getStateText endpoint and differ only in the ApiParams helper that fills it. The other two
 * return the current user and one page of followed users. The class keeps no fields, so the calls
 * need no order.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.FollowContract;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.attention_attentionList;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.net.transform.HttpTransformer;
import rx.Observable;

/**
 * 用户的关注接口实现类；
 */
public class AttentionApiImpl implements FollowContract.FollowModel {

    /**
     * Follow goes through ApiParams.attentionRemind with remindFlag and then id, and the body is
     * read as a String.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchFollowResult(Context context, String remindFlag, String id) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getStateText(ApiParams.attentionRemind(remindFlag, id))
                .compose(new HttpTransformer<>());
    }

    /**
     * Unfollow takes a single remindflag and builds its parameters with ApiParams.userUpdate, not
     * with the attention helpers used by fetchFollowResult.
     */
    @Override
    public Observable<NbybHttpResponse<String>> fetchUnfollowResult(Context context, String remindflag) {
        // remindflag is the only value given to ApiParams.userUpdate, so no id is sent from here.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getStateText(ApiParams.userUpdate(remindflag))
                .compose(new HttpTransformer<>());
    }

    /**
     * Same request as LiveImApiImpl.fetchCurrentUser. ApiParams.currentUser() takes no input, and
     * the body is read as UserCurrBean.
     */
    @Override
    public Observable<NbybHttpResponse<UserCurrBean>> fetchCurrentUser(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getCurrentUser(ApiParams.currentUser())
                .compose(new HttpTransformer<>());
    }

    /**
     * pageNumber and pageSize are strings handed to ApiParams.attentionList in that order, and the
     * page comes back as attention_attentionList.
     */
    @Override
    public Observable<NbybHttpResponse<attention_attentionList>> fetchFollowList(Context context, String pageNumber, String pageSize) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder().baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getAttentionUserList(ApiParams.attentionList(pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }
}
