package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import rx.Observable;

/**
 * desc：优惠券相关
 */
public interface CouponContract {

    /**
     * Each fetch takes a Context first and returns an Observable of the full response.
     */
    interface CouponModel extends BaseModel{
        Observable<NbybHttpResponse<coupon_center>> fetchCoupons(Context context, String status, String pageNumber, String pageSize);
        Observable<NbybHttpResponse<UserCoinInfoBean>> fetchCoinInfo(Context context);
    }
    /**
     * One display method per model fetch: showCoupons receives the fetchCoupons result,
     * showCoinInfo the fetchCoinInfo result.
     */
    interface CouponView extends BaseView{
        void showCoinInfo(NbybHttpResponse<UserCoinInfoBean> nbybHttpResponse);
        void showCoupons(NbybHttpResponse<coupon_center> nbybHttpResponse);
    }
    /**
     * Paging arguments are strings, kept in the order status, pageNumber, pageSize.
     */
    abstract class CouponPresenter extends BasePresenter<CouponView,CouponModel>{
        public abstract void loadCoupons(String status, String pageNumber, String pageSize);
        public abstract void loadCoinInfo();
    }
}
