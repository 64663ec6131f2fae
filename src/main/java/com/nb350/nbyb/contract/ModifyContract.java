package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import rx.Observable;

/**
 * desc：信息修改Contract接口类
 */
public interface ModifyContract {
    interface ModifyView extends BaseView{
        void showModify(NbybHttpResponse<String> nbybHttpResponse);
    }
    /**
     * submitModify takes the same key and value pair in the same order; both are plain strings.
     */
    interface ModifyModel extends BaseModel{
        Observable<NbybHttpResponse<String>> fetchModify(Context context,String key,String value);
    }
    abstract class ModifyPresenter extends BasePresenter<ModifyView,ModifyModel>{
        public abstract void submitModify(String key, String value);
    }
}
