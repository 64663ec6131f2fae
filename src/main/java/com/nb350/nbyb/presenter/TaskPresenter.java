/*
 * Runs the two task requests and keeps their handling uniform: both send a failed request's
 * ApiException to showMessage, both register their subscription with addSubscription, and both
 * restart themselves with the captured arguments when onCookieReady fires.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.TaskListBean;
import com.nb350.nbyb.bean.user.TaskReceiveBean;
import com.nb350.nbyb.contract.TaskContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;

/**
 * loadTaskList calls requestTaskList and answers through onTaskList. receiveTask calls
 * requestTaskReceive and answers through onTaskReceived.
 */
public class TaskPresenter extends TaskContract.TaskPresenter {

    @Override
    public void loadTaskList(String mode, String pageNumber, String pageSize) {
        addSubscription(model.requestTaskList(context, mode, pageNumber, pageSize).subscribe(new ResponseSubscriber<TaskListBean>() {
            @Override
            public void onSuccess(NbybHttpResponse<TaskListBean> response) {
                view.onTaskList(response);
            }

            @Override
            public void onFailure(ApiException exception) {
                view.showMessage(exception);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<TaskListBean> response) {
                // The retry reuses mode, pageNumber and pageSize, so the same page of tasks is
                // requested again.
                loadTaskList(mode, pageNumber, pageSize);
            }
        }));
    }

    @Override
    public void receiveTask(String usertaskid, String taskId) {
        // Both ids are forwarded unchanged, usertaskid before taskId, to requestTaskReceive.
        addSubscription(model.requestTaskReceive(context, usertaskid, taskId).subscribe(new ResponseSubscriber<TaskReceiveBean>() {
            @Override
            public void onSuccess(NbybHttpResponse<TaskReceiveBean> response) {
                view.onTaskReceived(response);
            }

            @Override
            public void onFailure(ApiException exception) {
                view.showMessage(exception);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<TaskReceiveBean> response) {
                // The receive request is sent again for the same usertaskid and taskId, adding
                // another subscription.
                receiveTask(usertaskid, taskId);
            }
        }));
    }

}
