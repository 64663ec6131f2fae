/*
 * Backs SysUpdateContract.SysUpdateModel with two unrelated reads: an update check that takes only
 * the context, and a read-flag query keyed by msgType. Both follow the shared chain of
 * RetrofitManager, ServerUrls.getBaseUrl(), an NbybApiService endpoint fed by ApiParams, and
 * HttpTransformer for the reply bean. No fields are kept, so the calls are independent.
 */
package com.nb350.nbyb.api.impl;

import android.content.Context;

import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.common.SysUpdateBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.MsgReadFlagBean;
import com.nb350.nbyb.contract.SysUpdateContract;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.network.retrofit.RetrofitManager;

import rx.Observable;

public class SystemApiImpl implements SysUpdateContract.SysUpdateModel {

    /**
     * All parameters come from ApiParams.sysUpdate(), since the method takes nothing but context.
     * The reply is read as SysUpdateBean.
     */
    @Override
    public Observable<NbybHttpResponse<SysUpdateBean>> fetchSysUpdate(Context context) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getSysUpdate(ApiParams.sysUpdate())
                .compose(new HttpTransformer<SysUpdateBean>());
    }

    /**
     * msgType is the only field passed to ApiParams.msgReadFlag. It is forwarded unchanged, so an
     * empty or null msgType reaches ApiParams as is.
     */
    @Override
    public Observable<NbybHttpResponse<MsgReadFlagBean>> fetchMsgReadFlag(Context context, String msgType) {
        return RetrofitManager
                .getInstance(context)
                .newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class)
                .getMsgReadFlag(ApiParams.msgReadFlag(msgType))
                .compose(new HttpTransformer<MsgReadFlagBean>());
    }
}
