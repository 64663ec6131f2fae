/*
 * Declares an MVP contract for the system update check and a message read-flag query.
 * SysUpdatePresenter's two requests correspond to SysUpdateModel's two fetches, whose rx
 * Observables emit NbybHttpResponse payloads of the types that SysUpdateView's callbacks take.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.common.SysUpdateBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MsgReadFlagBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface SysUpdateContract{

    interface SysUpdateView extends BaseView {

        void onSysUpdate(NbybHttpResponse<SysUpdateBean> bean);

        void onMsgReadFlag(NbybHttpResponse<MsgReadFlagBean> bean);
    }

    abstract class SysUpdatePresenter extends BasePresenter<SysUpdateView, SysUpdateModel> {

        public abstract void requestSysUpdate();

        public abstract void requestMsgRead(String id);
    }

    interface SysUpdateModel extends BaseModel {

        Observable<NbybHttpResponse<SysUpdateBean>> fetchSysUpdate(Context context);

        /**
         * It has the same parameter and payload types as MessageContract's fetchReadFlag, under
         * another name.
         */
        Observable<NbybHttpResponse<MsgReadFlagBean>> fetchMsgReadFlag(Context context,String msgType);
    }


}
