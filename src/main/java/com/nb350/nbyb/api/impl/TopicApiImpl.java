/*
 * Issues the community topic requests. Each method turns its string arguments into request
 * parameters with an ApiParams factory, calls one NbybApiService method on a service created
 * through RetrofitManager, and composes the Observable with a new HttpTransformer before handing
 * it back. Nothing is subscribed to or cached here; the caller subscribes and handles the
 * response.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.contract.TopicContract;
import com.nb350.nbyb.bean.cmty.cbo_dynListOfTopic;
import com.nb350.nbyb.bean.cmty.cbo_topicInfo;
import com.nb350.nbyb.bean.cmty.cbo_topicList;
import com.nb350.nbyb.bean.cmty.cbo_topicType;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

import java.util.List;

/**
 * 社区圈子相关
 */
public class TopicApiImpl implements TopicContract.TopicModel {


    /**
     * This class keeps no fields, and each request reads ServerUrls.getBaseUrl() at call time.
     */
    @Override
    public Observable<NbybHttpResponse<List<cbo_topicList>>> getTopicList(Context context, String typecode) {
        // typecode is forwarded unchanged to ApiParams.topicList, and the payload is a List of
        // cbo_topicList.
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getTopicList(ApiParams.topicList(typecode))
                .compose(new HttpTransformer<>());
    }

    /**
     * topicid and pageNumber are passed as strings exactly as given. There is no parsing or range check
     * here, so paging limits come from the caller and the server.
     */
    @Override
    public Observable<NbybHttpResponse<cbo_dynListOfTopic>> getTopicDynamics(Context context, String topicid, String pageNumber, String pageSize) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getTopicDynList(ApiParams.dynListOfTopic(topicid, pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }

    /**
     * topicid is forwarded without any check.
     */
    @Override
    public Observable<NbybHttpResponse<cbo_topicInfo>> getTopicInfo(Context context, String topicid) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getTopicInfo(ApiParams.topicInfo(topicid))
                .compose(new HttpTransformer<>());
    }

    /**
     * ApiParams.topicType() takes no arguments, so this request depends only on the base URL and
     * on what RetrofitManager adds. It yields a List of cbo_topicType.
     */
    @Override
    public Observable<NbybHttpResponse<List<cbo_topicType>>> getTopicTypes(Context context) {
        return RetrofitManager.getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getTopicTypes(ApiParams.topicType())
                .compose(new HttpTransformer<>());
    }
}
