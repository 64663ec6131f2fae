/*
 * Loads the favorite list one page at a time and sends operator actions through model.getOperator.
 * loadFavoriteList reports failures as a response with ok false through onFavoriteListLoaded,
 * while loadOperator sends them to showMessage. Both repeat their call with the same arguments on
 * onCookieReady and register each subscription with addSubscription.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.favorite_favoriteList;
import com.nb350.nbyb.bean.video.nmvideo_operator;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.FavoriteContract;

public class FavoritePresenter extends FavoriteContract.FavoritePresenter{
    @Override
    public void loadFavoriteList(String pageNumber, String pageSize) {
        addSubscription(model.getFavoriteList(context,pageNumber,pageSize).subscribe(new ResponseSubscriber<favorite_favoriteList>(){

            @Override
            public void onFailure(ApiException e) {
                // Only ok and msg are set, so the view sees the failure in the same callback as a
                // loaded page.
                NbybHttpResponse<favorite_favoriteList> rs = new NbybHttpResponse<>();
                rs.ok = false;
                rs.msg = e.errorMessage;
                view.onFavoriteListLoaded(rs);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<favorite_favoriteList> response) {
                loadFavoriteList(pageNumber,pageSize);
            }

            @Override
            public void onSuccess(NbybHttpResponse<favorite_favoriteList> response) {
                view.onFavoriteListLoaded(response);
            }
        }));
    }

    @Override
    public void loadOperator(String vid, String score, String touid, String comment, String aid, String operator) {
        // operator is sent to the model but is not handed back to onOperatorResult, unlike the
        // loadOperator in CourseInfoPresenter.
        addSubscription(model.getOperator(context, vid, score, touid, comment, aid, operator).subscribe(new ResponseSubscriber<nmvideo_operator>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<nmvideo_operator> response) {
                loadOperator(vid,score,touid,comment,aid,operator);
            }

            @Override
            public void onSuccess(NbybHttpResponse<nmvideo_operator> response) {
                view.onOperatorResult(response);
            }
        }));
    }
}
