package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCoinInfoBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.UserGetSignBean;
import com.nb350.nbyb.bean.user.UserSignBean;
import com.nb350.nbyb.bean.user.coupon_center;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

/**
 * 签到 契约类
 */
public interface SignContract {


    /**
     * Every call takes a Context first and all other values as Strings. signIn takes only the
     * Context.
     */
    interface SignModel extends BaseModel {

        /**
         * 接口_获取用户nb币信息
         */
        Observable<NbybHttpResponse<UserCoinInfoBean>> getCoinInfo(Context context);


        /**
         * 接口_获取nb券
         */
        Observable<NbybHttpResponse<UserCurrBean>> getCurrency(Context context);


        /**
         * 接口_取签到信息
         */
        Observable<NbybHttpResponse<UserGetSignBean>> getSignInfo(Context context);


        /**
         * 券点中心_券点券_列表
         *
         * @param status        券点类型
         */
        Observable<NbybHttpResponse<coupon_center>> getCoupons(Context context,
                                                        String status,
                                                        String pageNumber,
                                                        String pageSize);


        /**
         * 接口_我的课程列表
         *
         * @param tpcode        课程标识
         * @param pageNumber    分页页码
         * @param pageSize      每页数量
         */
        Observable<NbybHttpResponse<edu_cList>> getEduCourses(Context context,
                                                       String tpcode,
                                                       String pageNumber,
                                                       String mcode,
                                                       String pageSize);


        /**
         * 接口_签到
         */
        Observable<NbybHttpResponse<UserSignBean>> signIn(Context context);
    }


    /**
     * There is one callback per model call, and each is given the full response rather than only
     * its data.
     */
    interface SignView extends BaseView {


        /**
         * 接口_签到
         */
        void onSignIn(NbybHttpResponse<UserSignBean> response);


        /**
         * 接口_获取用户nb币信息
         */
        void onCoinInfo(NbybHttpResponse<UserCoinInfoBean> response);


        /**
         * 接口_获取nb券
         */
        void onCurrency(NbybHttpResponse<UserCurrBean> response);


        /**
         * 接口_取签到信息
         */
        void onSignInfo(NbybHttpResponse<UserGetSignBean> response);


        /**
         * 券点中心_券点券_列表
         */
        void onCoupons(NbybHttpResponse<coupon_center> response);


        /**
         * 接口_我的课程列表
         */
        void onEduCourses(NbybHttpResponse<edu_cList> response);

    }


    /**
     * Methods mirror SignModel without the Context and keep its argument order. loadCoupons(type,
     * state, is_use) maps to status, pageNumber, pageSize. loadEduCourses(course_flag,
     * page_index, page_size, is_buy) maps to tpcode, pageNumber, mcode, pageSize. All are
     * Strings, so a swapped pair still compiles.
     */
    abstract class SignPresenter extends BasePresenter<SignView, SignModel> {


        /**
         * 接口_获取用户nb币信息
         */
        public abstract void loadCoinInfo();


        /**
         * 接口_获取nb券
         */
        public abstract void loadCurrency();


        /**
         * 接口_取签到信息
         */
        public abstract void loadSignInfo();


        /**
         * 接口_签到
         */
        public abstract void signIn();


        /**
         * 券点中心_券点券_列表
         * @param type      券点类型
         * @param state     券点状态
         */
        public abstract void loadCoupons(String type, String state, String is_use);


        /**
         * 接口_我的课程列表
         */
        public abstract void loadEduCourses(String course_flag, String page_index, String page_size, String is_buy);
    }
}
