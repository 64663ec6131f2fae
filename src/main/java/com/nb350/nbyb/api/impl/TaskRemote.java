/*
 * Lists tasks and receives a task through two calls. Each uses a freshly built NbybApiService at
 * ServerUrls.getBaseUrl(), fills its parameters through ApiParams and composes HttpTransformer
 * onto the result.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.TaskListBean;
import com.nb350.nbyb.bean.user.TaskReceiveBean;
import com.nb350.nbyb.contract.TaskContract;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.net.transform.HttpTransformer;

import rx.Observable;

public class TaskRemote implements TaskContract.TaskModel {


    /**
     * Two identifiers are sent to ApiParams.taskReceive, usertaskid then taskId; both are Strings,
     * so swapping them at a call site still compiles.
     */
    @Override
    public Observable<NbybHttpResponse<TaskReceiveBean>> requestTaskReceive(Context context, String usertaskid, String taskId) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .receiveTask(ApiParams.taskReceive(usertaskid, taskId))
                .compose(new HttpTransformer<>());
    }

    /**
     * The mode argument comes before the paging pair: (ctx, mode, "1", "10") asks for page "1"
     * with size "10".
     */
    @Override
    public Observable<NbybHttpResponse<TaskListBean>> requestTaskList(Context context, String mode, String pageNumber, String pageSize) {
        return RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getTaskList(ApiParams.taskList(mode, pageNumber, pageSize))
                .compose(new HttpTransformer<>());
    }
}
