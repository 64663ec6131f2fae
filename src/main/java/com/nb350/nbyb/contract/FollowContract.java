/*
 * Declares the follow feature's MVP contract: FollowPresenter methods are called by the screen,
 * get Observables of NbybHttpResponse from FollowModel, and pass each result to the FollowView
 * show method with the same payload type. Every model call needs a Context as its first argument,
 * but no presenter method takes one, so an implementation has to supply it.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.bean.user.attention_attentionList;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import rx.Observable;

/**
 * desc：关注用户
 */
public interface FollowContract {
    /**
     * Following takes a remindFlag and an id, unfollowing only a remindflag; both return a plain string
     * payload.
     */
    interface FollowModel extends BaseModel{
        Observable<NbybHttpResponse<String>> fetchFollowResult(Context context, String remindFlag, String id);
        Observable<NbybHttpResponse<String>> fetchUnfollowResult(Context context, String remindflag);
        /**
         * fetchCurrentUser and fetchFollowList pair with showCurrentUser and showFollowList;
         * paging values are passed as strings, not numbers.
         */
        Observable<NbybHttpResponse<UserCurrBean>> fetchCurrentUser(Context context);
        Observable<NbybHttpResponse<attention_attentionList>> fetchFollowList(Context context,String pageNumber,String pageSize);
    }
    interface FollowView extends BaseView{
        /**
         * Follow and unfollow results both carry only a String payload, so the view tells them
         * apart by which callback is called.
         */
        void showFollowResult(NbybHttpResponse<String> nbybHttpResponse);
        void showUnfollowResult(NbybHttpResponse<String> nbybHttpResponse);
        void showCurrentUser(NbybHttpResponse<UserCurrBean> nbybHttpResponse);
        void showFollowList(NbybHttpResponse<attention_attentionList> nbybHttpResponse);
    }
    /**
     * followUser takes pageNumber then pageSize, as fetchFollowList does; unfollowUser takes
     * remindFlag then id.
     */
    abstract class FollowPresenter extends BasePresenter<FollowView,FollowModel>{
        public abstract void followUser(String pageNumber,String pageSize);
        public abstract void loadFollowList(String remindflag);
        public abstract void unfollowUser(String remindFlag,String id);
        /**
         * loadCurrentUser takes no argument, matching fetchCurrentUser, which needs only the
         * Context.
         */
        public abstract void loadCurrentUser();
    }
}
