/*
 * Declares the user info MVP contract: UserInfoPresenter receives profile, tag, dictionary,
 * update, avatar and logout requests, UserInfoModel returns Observables of NbybHttpResponse, and
 * UserInfoView has one show callback for each kind of result.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserInfoBean;
import com.nb350.nbyb.bean.user.dict_child;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;

import rx.Observable;

/**
 * desc：用户信息Contract接口类
 */
public interface UserInfoContract {
    interface UserInfoView extends BaseView{
        void showUserInfo(NbybHttpResponse<UserInfoBean> nbybHttpResponse);
        /**
         * showUpdateResult is the only callback with a second argument, the type string, so one
         * callback can report the results of different updates.
         */
        void showUpdateResult(NbybHttpResponse<String> nbybHttpResponse,String type);
        void showToken(NbybHttpResponse<String> nbybHttpResponse);
        void showTags(NbybHttpResponse<List<String>> nbybHttpResponse);
        void showDictList(NbybHttpResponse<List<dict_child>> nbybHttpResponse);
        /**
         * showTags and showSavedTags both receive lists of strings, so which one is called is what
         * tells the view which request returned.
         */
        void showSavedTags(NbybHttpResponse<List<String>> nbybHttpResponse);
    }
    interface UserInfoModel extends BaseModel{
        Observable<NbybHttpResponse<UserInfoBean>> fetchUserInfo(Context context);
        /**
         * categoryIds is a list and imgType a string, the same pair updateTags takes.
         */
        Observable<NbybHttpResponse<List<String>>> fetchTags(Context context, List<String> categoryIds, String imgType);
        Observable<NbybHttpResponse<List<dict_child>>> fetchDictList(Context context, String code);
        /**
         * fetchSavedTags takes the same userToken and imgType pair that updateInfo takes.
         */
        Observable<NbybHttpResponse<List<String>>> fetchSavedTags(Context context, String userToken, String imgType);
        Observable<NbybHttpResponse<String>> fetchToken(Context context);
        /**
         * Each call sends one key and value pair, both as strings.
         */
        Observable<NbybHttpResponse<String>> fetchUpdateResult(Context context, String key, String value);
    }
    abstract class UserInfoPresenter extends BasePresenter<UserInfoView,UserInfoModel>{
        public abstract void fetchDict(String code);
        /**
         * logout takes no arguments, and no view callback in this contract is named for it.
         */
        public abstract void logout();
        public abstract void updateInfo(String userToken, String imgType);
        public abstract void updateTags(List<String> categoryIds, String imgType);
        public abstract void loadUserInfo();
        public abstract void updateAvatar(String filePath, String token);
    }
}
