/*
 * Declares the model, view and presenter sides of community publishing. Api sends the requests and
 * returns Observables of the app's response envelope. CmtyPresenter offers the same two calls to a
 * screen without needing a Context. PublishDynamicView receives the results: a list of strings for
 * an image upload and a cbo_operator for a post.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.cmty.cbo_operator;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;

import rx.Observable;

/**
 * Contract for publishing to the community: photo upload (/upload/img) and the post itself
 * (/cbo/operator).
 */
public interface CommunityApi {

    interface Api extends BaseModel {
        /**
         * Sends one image given by its local path and type; the answer's data is a list of
         * strings.
         */
        Observable<NbybHttpResponse<List<String>>> uploadImage(Context context, String imgPath, String imgType);

        /**
         * Carries the fifteen post fields as strings, in the same order as
         * CmtyPresenter.saveOperator, plus the Context the request needs.
         */
        Observable<NbybHttpResponse<cbo_operator>> publishPost(Context context, String mode, String imgs, String level,
                                                               String prid, String oper, String comment,
                                                               String comid, String title, String repid,
                                                               String content, String did, String torepid, String cover,
                                                               String topicid, String bizid);
    }

    interface PublishDynamicView extends BaseView {
        /**
         * Gets the envelope of a post request; check its ok flag before reading data.
         */
        void onPublishResult(NbybHttpResponse<cbo_operator> response);

        /**
         * Gets the envelope of an image upload, whose data is the string list returned by
         * Api.uploadImage.
         */
        void onListResult(NbybHttpResponse<List<String>> response);
    }

    /**
     * Typed on BaseView rather than PublishDynamicView, so the contract itself does not tie this
     * presenter to the publish view.
     */
    abstract class CmtyPresenter extends BasePresenter<BaseView, Api> {
        /** Uploads one image (path, type); the server paths come back in onListResult. */
        public abstract void uploadImage(String imgPath, String imgType);

        /** The fifteen /cbo/operator fields, in ApiParams.cboOperator's order. */
        public abstract void saveOperator(String mode, String imgs, String level, String prid,
                                          String oper, String comment, String comid,
                                          String title, String repid, String content,
                                          String did, String torepid, String cover,
                                          String topicid, String bizid);
    }
}
