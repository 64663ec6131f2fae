/*
 * Serves the favorites list: one call pages the user's favorites, another sends an operation on a
 * video. Presenter methods return void, and each api response type has its own view callback.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.favorite_favoriteList;
import com.nb350.nbyb.bean.video.nmvideo_operator;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;
import rx.Observable;

/**
 * 收藏列表 契约
 */
public interface FavoriteContract {

    interface FavoriteView extends BaseView {
        void onFavoriteListLoaded(NbybHttpResponse<favorite_favoriteList> data);
        void onOperatorResult(NbybHttpResponse<nmvideo_operator> data);
    }

    abstract class FavoritePresenter extends BasePresenter<FavoriteView, FavoriteApi> {
        /**
         * pageNumber then pageSize, the order getFavoriteList takes after the Context.
         */
        public abstract void loadFavoriteList(String pageNumber, String pageSize);
        /**
         * The six strings match getOperator after the Context in order: vid, score, touid,
         * comment, aid, operator; its nmvideo_operator response is what onOperatorResult takes.
         */
        public abstract void loadOperator(String vid, String score, String touid, String comment, String aid, String operator);
    }

    interface FavoriteApi extends BaseModel {
        Observable<NbybHttpResponse<favorite_favoriteList>> getFavoriteList(Context context, String pageNumber, String pageSize);
        Observable<NbybHttpResponse<nmvideo_operator>> getOperator(Context context, String vid, String score, String touid, String comment, String aid, String operator);
    }
}
