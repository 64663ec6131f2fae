/*
 * Loads app-wide configuration and an ImServerBean for a given uid: each of the two model requests
 * returns an Observable whose NbybHttpResponse payload matches one ConfigView callback, and the
 * presenter exposes both calls without a Context.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.common.app_conf;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.ImServerBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface ConfigContract {
    interface ConfigModel extends BaseModel {
        Observable<NbybHttpResponse<app_conf>> requestAppConf(Context context);

        Observable<NbybHttpResponse<ImServerBean>> requestImServer(Context context, String uid);
    }

    interface ConfigView extends BaseView {
        void onAppConf(NbybHttpResponse<app_conf> rps);

        void onImServer(NbybHttpResponse<ImServerBean> rps);
    }

    abstract class ConfigPresenter extends BasePresenter<ConfigView, ConfigModel> {

        public abstract void loadAppConf();

        /**
         * Returns void despite the request prefix; onImServer is the channel this contract
         * declares for the response.
         */
        public abstract void requestImServer(String uid);
    }
}
