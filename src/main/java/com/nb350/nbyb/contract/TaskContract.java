/*
 * Lists tasks and submits a receive for one: requestTaskList pages by mode, requestTaskReceive
 * takes two ids, and each Observable's NbybHttpResponse payload goes to one TaskView callback,
 * with the presenter repeating both signatures without the Context.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.TaskListBean;
import com.nb350.nbyb.bean.user.TaskReceiveBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface TaskContract {
    interface TaskView extends BaseView {
        void onTaskList(NbybHttpResponse<TaskListBean> rps);

        void onTaskReceived(NbybHttpResponse<TaskReceiveBean> rps);
    }

    interface TaskModel extends BaseModel {
        /**
         * usertaskid and taskId are both Strings and come in that order, so swapping them
         * compiles.
         */
        Observable<NbybHttpResponse<TaskReceiveBean>> requestTaskReceive(Context context, String usertaskid, String taskId);

        /**
         * mode comes before the paging pair.
         */
        Observable<NbybHttpResponse<TaskListBean>> requestTaskList(Context context, String mode, String pageNumber, String pageSize);
    }

    abstract class TaskPresenter extends BasePresenter<TaskView, TaskModel> {

        public abstract void loadTaskList(String mode, String pageNumber, String pageSize);

        public abstract void receiveTask(String usertaskid, String taskId);
    }
}
