/*
 * Declares the MVP contract for a paged cost list. The view's one callback takes the
 * UsercostListBean response that the model's one fetch emits through an rx Observable.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UsercostListBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface UserCostContract{

    interface UserCostView extends BaseView {

        void onCostList(NbybHttpResponse<UsercostListBean> resp);
    }

    abstract class UserCostPresenter extends BasePresenter<UserCostView, UserCostModel> {

        /**
         * The caller passes the token in here.
         */
        public abstract void requestCostList(String tokenId,String pageIndex,String pageSize,String intent);
    }

    interface UserCostModel extends BaseModel {

        /**
         * endtime sits between pageNumber and pageSize, and begintime comes last. All are Strings,
         * so the compiler does not check their order.
         */
        Observable<NbybHttpResponse<UsercostListBean>> fetchCostList(Context context,String pageNumber,String endtime,String pageSize,String begintime);
    }


}
