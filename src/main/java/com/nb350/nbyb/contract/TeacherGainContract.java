/*
 * Loads a teacher's gain list: the api is declared first, then the view callback, then the
 * presenter, whose void method takes five strings, so the TeacherGainListBean response reaches the
 * view only through onTeacherGainLoaded.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.TeacherGainListBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

/**
 * 讲师收益列表 - MVP契约
 */
public interface TeacherGainContract {

    /** Model层 */
    interface TeacherGainApi extends BaseModel {
        /**
         * After the Context it takes pageNumber, endtime, pageSize, begintime and giftType, the
         * same names in the same order as loadTeacherGain.
         */
        Observable<NbybHttpResponse<TeacherGainListBean>> getTeacherGainList(Context context, String pageNumber, String endtime, String pageSize, String begintime, String giftType);
    }

    /** View层回调 */
    interface TeacherGainView extends BaseView {
        /**
         * Receives the TeacherGainListBean response, the only result this contract returns.
         */
        void onTeacherGainLoaded(NbybHttpResponse<TeacherGainListBean> bean);
    }

    /** Presenter层 */
    abstract class TeacherGainPresenter extends BasePresenter<TeacherGainView, TeacherGainApi> {
        /**
         * Arguments must be reordered for getTeacherGainList rather than forwarded position for
         * position.
         */
        public abstract void loadTeacherGain(String pageNumber, String endtime, String pageSize, String begintime, String giftType);
    }
}
