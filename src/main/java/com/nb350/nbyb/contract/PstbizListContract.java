/*
 * Serves a list page with two shapes of result: a paged PstbizPageList2Bean chosen by periodType,
 * page values, pstMode and tid, and a flat List of PstbizListBean_old chosen by pstCode, pageSize
 * and tid. Presenter methods return void, and each shape has its own view callback.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.home.PstbizPageList2Bean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.PstbizListBean_old;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import rx.Observable;

/**
 * 列表页 契约
 */
public interface PstbizListContract {

    interface PstbizListView extends BaseView {
        void onPbizPageLoaded(NbybHttpResponse<PstbizPageList2Bean> data);
        void onPbizListLoaded(NbybHttpResponse<List<PstbizListBean_old>> data);
    }

    abstract class PstbizListPresenter extends BasePresenter<PstbizListView, PstbizListApi> {
        /**
         * Five strings in a fixed order.
         */
        public abstract void loadPbizPage(String periodType, String pageNumber, String pageSize, String pstMode, String tid);
        /**
         * The three strings match getPbizListItems after the Context: pstCode, pageSize, tid.
         */
        public abstract void loadPbizList(String pstCode, String pageSize, String tid);
    }

    interface PstbizListApi extends BaseModel {
        /**
         * Order after the Context matches loadPbizPage: periodType, pageNumber, pageSize, pstMode,
         * tid.
         */
        Observable<NbybHttpResponse<PstbizPageList2Bean>> getPbizPage(Context context, String periodType, String pageNumber, String pageSize, String pstMode, String tid);
        Observable<NbybHttpResponse<List<PstbizListBean_old>>> getPbizListItems(Context context, String pstCode, String pageSize, String tid);
    }
}
