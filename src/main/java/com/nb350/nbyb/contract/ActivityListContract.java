/*
 * Declares the three roles of the activity list screen: a view callback, an abstract presenter
 * tied to that view and api through BasePresenter's type parameters, and an api that returns an rx
 * Observable of the list response. loadActivityList returns void, so the loaded list can only come
 * back through onActivityListLoaded.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.news.ActActListBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

/**
 * 活动列表页 契约
 */
public interface ActivityListContract {

    interface ActivityListView extends BaseView {
        void onActivityListLoaded(NbybHttpResponse<ActActListBean> data);
    }

    abstract class ActivityListPresenter extends BasePresenter<ActivityListView, ActivityListApi> {
        /**
         * pageNumber comes before pageSize, the same order getActivityList uses after the Context.
         */
        public abstract void loadActivityList(String pageNumber, String pageSize);
    }

    interface ActivityListApi extends BaseModel {
        Observable<NbybHttpResponse<ActActListBean>> getActivityList(Context context, String pageNumber, String pageSize);
    }
}
