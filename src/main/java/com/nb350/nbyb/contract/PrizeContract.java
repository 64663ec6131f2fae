/*
 * Declares the prize feature's MVP contract, covering prize info, claiming a prize, the user's
 * prize list and the user's Ads records (list, save, update). Each PrizePresenter method takes the
 * same strings in the same order as its PrizeModel fetch, minus the Context, and each fetch's
 * payload type matches exactly one PrizeView show method.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.ActPrizeBizInfoBean;
import com.nb350.nbyb.bean.user.ActReceiveBean;
import com.nb350.nbyb.bean.user.ActUserActPrizeBean;
import com.nb350.nbyb.bean.user.UserAdsBean;
import com.nb350.nbyb.bean.user.UserSaveAdsBean;
import com.nb350.nbyb.bean.user.UserUpdateAdsBean;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;

import rx.Observable;

/**
 * desc：抽奖相关Contract接口类
 */
public interface PrizeContract {
    interface PrizeView extends BaseView{
        void showPrizeInfo(NbybHttpResponse<ActPrizeBizInfoBean> nbybHttpResponse);
        void showReceive(NbybHttpResponse<ActReceiveBean> nbybHttpResponse);
        void showUserPrize(NbybHttpResponse<ActUserActPrizeBean> nbybHttpResponse);
        /**
         * showAds is the only view callback whose payload is a list, with one UserAdsBean per
         * entry.
         */
        void showAds(NbybHttpResponse<List<UserAdsBean>> nbybHttpResponse);
        void showSaveAds(NbybHttpResponse<UserSaveAdsBean> nbybHttpResponse);
        void showUpdateAds(NbybHttpResponse<UserUpdateAdsBean> nbybHttpResponse);
    }
    interface PrizeModel extends BaseModel{
        Observable<NbybHttpResponse<ActPrizeBizInfoBean>> fetchPrizeInfo(Context context, String userPid);
        /**
         * userPid is also the single argument of fetchPrizeInfo.
         */
        Observable<NbybHttpResponse<ActReceiveBean>> fetchReceive(Context context, String floginName, String userPid, String adrid);
        /**
         * Paging values are strings, passed in the order pageNumber then pageSize.
         */
        Observable<NbybHttpResponse<ActUserActPrizeBean>> fetchUserPrize(Context context, String pageNumber, String pageSize);
        Observable<NbybHttpResponse<List<UserAdsBean>>> fetchAds(Context context);
        /**
         * Saving sends the same fields as fetchUpdateAds except id.
         */
        Observable<NbybHttpResponse<UserSaveAdsBean>> fetchSaveAds(Context context, String other, String detailaddress, String province, String phone, String city, String name);
        Observable<NbybHttpResponse<UserUpdateAdsBean>> fetchUpdateAds(Context context, String other, String detailaddress, String province, String phone, String city, String name, String id);
    }
    /**
     * Presenter methods take no Context, so an implementation has to supply one for every model
     * call.
     */
    abstract class PrizePresenter extends BasePresenter<PrizeView,PrizeModel>{
        public abstract void loadPrizeInfo(String userPid);
        public abstract void receivePrize(String floginName,String userPid,String adrid);
        public abstract void loadUserPrize(String pageNumber,String pageSize);
        public abstract void loadAds();
        public abstract void saveAds(String other,String detailaddress,String province,String phone,String city,String name);
        /**
         * The order other, detailaddress, province, phone, city, name (then id) has to be kept:
         * all are Strings, so a swap would still compile but would send values in the wrong
         * fields.
         */
        public abstract void updateAds(String other,String detailaddress,String province,String phone,String city,String name,String id);
    }
}
