package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.cmty.cbo_brokerList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

/**
 * Broker list contract with one paged request and one callback. The page number, size and type
 * go as Strings.
 */
public interface BrokerContract{

    interface BrokerView extends BaseView {

        void onBrokerList(NbybHttpResponse<cbo_brokerList> resp);
    }

    abstract class BrokerPresenter extends BasePresenter<BrokerView, BrokerModel> {

        public abstract void requestBrokerList(String token,String pageIndex,String pageSize);
    }

    interface BrokerModel extends BaseModel {

        /**
         * Its response type has to stay the same as the one onBrokerList receives.
         */
        Observable<NbybHttpResponse<cbo_brokerList>> fetchBrokerList(Context context,String pageNumber,String pageSize,String type);
    }
}
