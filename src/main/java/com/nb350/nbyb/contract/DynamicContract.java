/*
 * Declares the MVP contract for a paged dynamic list. The view's only callback takes the
 * cbo_dynList response that the model's only fetch emits through an rx Observable.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.cmty.cbo_dynList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface DynamicContract{

    interface DynamicView extends BaseView {

        void onDynList(NbybHttpResponse<cbo_dynList> resp);
    }

    abstract class DynamicPresenter extends BasePresenter<DynamicView, DynamicModel> {

        public abstract void requestDynList(String userId,String pageIndex,String pageSize);
    }

    interface DynamicModel extends BaseModel {

        /**
         * viewtype has no matching parameter among requestDynList's.
         */
        Observable<NbybHttpResponse<cbo_dynList>> fetchDynList(Context context,String pageNumber,String pageSize,String viewtype);
    }


}
