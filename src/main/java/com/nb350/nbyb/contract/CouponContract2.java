/*
 * Declares a coupon MVP contract with two paged lists. The view callbacks take the same
 * NbybHttpResponse payload types, coupon_center and coupon_use, that the model's two fetches emit
 * through rx Observables.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.bean.user.coupon_use;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

public interface CouponContract2{

    interface CouponView extends BaseView {

        void onCouponCenter(NbybHttpResponse<coupon_center> bean);

        void onCouponUse(NbybHttpResponse<coupon_use> bean);
    }

    abstract class CouponPresenter extends BasePresenter<CouponView, CouponModel> {

        public abstract void requestCouponCenter(String type, String indexNum, String pageSize);

        public abstract void requestCouponUse(String type, String couponType,String indexNum, String pageSize,String couponRuleCode,String discountCode);
    }

    interface CouponModel extends BaseModel {

        Observable<NbybHttpResponse<coupon_center>> fetchCouponCenter(Context context,String status, String pageNumber, String pageSize);

        /**
         * All six parameters after the Context are Strings, including realValue and useFlag, so
         * the caller must supply these values as text.
         */
        Observable<NbybHttpResponse<coupon_use>> fetchCouponUse(Context context,String pageNumber, String pageSize,String realValue, String useFlag,String bizId,String cardMode);
    }


}
