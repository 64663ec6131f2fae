/*
 * Sends community image uploads and posts through the model and returns their results to a publish
 * view. Both methods subscribe a ResponseSubscriber and register it with addSubscription. Each
 * turns any ApiException into a response with ok false and msg set to errorMessage, so the view
 * sees failure and success through the same callback. onCookieReady repeats the original call with
 * the same arguments.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.cmty.cbo_operator;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.CommunityApi;

import java.util.List;

public class CmtyOperatorPresenter extends CommunityApi.CmtyPresenter{
    @Override
    public void uploadImage(String imgPath, String imgType) {
        // view is cast to CommunityApi.PublishDynamicView in both result paths, so this presenter
        // must be attached to a view of that type or the cast throws ClassCastException.
        addSubscription(model.uploadImage(context,imgPath,imgType).subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            public void onFailure(ApiException e) {
                // Only ok and msg are set on the built response; any other fields keep their
                // defaults.
                NbybHttpResponse<List<String>> rs = new NbybHttpResponse<>();
                rs.ok = false;
                rs.msg = e.errorMessage;
                ((CommunityApi.PublishDynamicView)view).onListResult(rs);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<String>> response) {
                uploadImage(imgPath,imgType);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<String>> response) {
                ((CommunityApi.PublishDynamicView)view).onListResult(response);
            }
        }));
    }

    @Override
    public void saveOperator(String mode, String imgs, String level, String prid, String oper, String comment, String comid, String title, String repid, String content, String did, String torepid, String cover, String topicid, String bizid) {
        // All fifteen strings go to model.publishPost in the order received, after context. Since
        // every argument is a String, swapping two would still compile but would send the wrong
        // values.
        addSubscription(model.publishPost(context,mode,imgs,level,prid,oper,comment,comid,title,repid,content,did,torepid,cover,topicid,bizid).subscribe(new ResponseSubscriber<cbo_operator>() {
            @Override
            public void onFailure(ApiException e) {
                NbybHttpResponse<cbo_operator> rs = new NbybHttpResponse<>();
                rs.ok = false;
                rs.msg = e.errorMessage;
                ((CommunityApi.PublishDynamicView)view).onPublishResult(rs);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<cbo_operator> response) {
                saveOperator(mode,imgs,level,prid,oper,comment,comid,title,repid,content,did,torepid,cover,topicid,bizid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<cbo_operator> response) {
                ((CommunityApi.PublishDynamicView)view).onPublishResult(response);
            }
        }));
    }
}
