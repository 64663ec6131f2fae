/*
 * Declares the MVP contract for loading IM server data and the current user: each of ImPresenter's
 * two load methods matches one ImModel fetch and one ImView show callback by payload type.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import rx.Observable;

/**
 * desc：Im服务器相关Contract接口类
 */
public interface ImServerContract {
    interface ImView extends BaseView{
        void showImServer(NbybHttpResponse<ImServerBean> nbybHttpResponse);
        /**
         * The view gets the whole NbybHttpResponse, so it can read the ok flag and msg as well as
         * the payload.
         */
        void showCurrentUser(NbybHttpResponse<UserCurrBean> nbybHttpResponse);
    }
    /**
     * fetchImServer needs the uid given to loadImServer; fetchCurrentUser needs only a context.
     */
    interface ImModel extends BaseModel{
        Observable<NbybHttpResponse<ImServerBean>> fetchImServer(Context context, String uid);
        Observable<NbybHttpResponse<UserCurrBean>> fetchCurrentUser(Context context);
    }
    abstract class ImPresenter extends BasePresenter<ImView,ImModel>{
        public abstract void loadImServer(String uid);
        public abstract void loadCurrentUser();
    }
}
