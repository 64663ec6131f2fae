/*
 * Loads the app configuration: loadAppConfig takes nothing and returns void, getAppConfig needs
 * only a Context and yields an Observable whose NbybHttpResponse wraps an app_conf, and that
 * response type is what onAppConfigLoaded receives.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.common.app_conf;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

/**
 * APP配置 契约
 */
public interface AppConfigContract {

    interface AppConfigView extends BaseView {
        void onAppConfigLoaded(NbybHttpResponse<app_conf> data);
    }

    abstract class AppConfigPresenter extends BasePresenter<AppConfigView, AppConfigApi> {
        public abstract void loadAppConfig();
    }

    interface AppConfigApi extends BaseModel {
        Observable<NbybHttpResponse<app_conf>> getAppConfig(Context context);
    }
}
