/*
 * Loads community topic data: topic types, the topics of one type, one topic's details, and one
 * page of a topic's dynamics. Each method asks model for the data, registers the subscription with
 * addSubscription, reruns itself with the same arguments on onCookieReady, and hands success to a
 * matching view callback.
 */
package com.nb350.nbyb.presenter;

import com.nb350.nbyb.bean.cmty.cbo_dynListOfTopic;
import com.nb350.nbyb.bean.cmty.cbo_topicInfo;
import com.nb350.nbyb.bean.cmty.cbo_topicList;
import com.nb350.nbyb.bean.cmty.cbo_topicType;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.contract.TopicContract;

import java.util.List;

/**
 * Only loadTopicDynamics returns a failure to the view as a response. The other loads send failures to
 * showMessage.
 */
public class TopicPresenter extends TopicContract.TopicPresenter {

    @Override
    public void loadTopicDynamics(String topicid, String pageNumber, String pageSize) {
        // Requests the dynamics of one topic for one page. topicid, pageNumber and pageSize are
        // strings passed through unchanged.
        addSubscription(model.getTopicDynamics(context, topicid, pageNumber, pageSize).subscribe(new ResponseSubscriber<cbo_dynListOfTopic>() {
            @Override
            public void onFailure(ApiException e) {
                // On failure a response is built by hand so onTopicDynamics is called for success
                // and failure alike; only ok, set to false, and msg, copied from errorMessage, are
                // filled, and the other fields keep their defaults, so the view should check ok
                // before reading the payload.
                NbybHttpResponse result = new NbybHttpResponse<>();
                result.ok = false;
                result.msg = e.errorMessage;

                view.onTopicDynamics(result);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<cbo_dynListOfTopic> response) {
                // The rerun repeats the same page; pageNumber is not advanced.
                loadTopicDynamics(topicid, pageNumber, pageSize);
            }

            @Override
            public void onSuccess(NbybHttpResponse<cbo_dynListOfTopic> response) {
                view.onTopicDynamics(response);
            }
        }));
    }

    @Override
    public void loadTopicInfo(String topicid) {
        // Failures here, unlike in loadTopicDynamics, never reach onTopicInfo.
        addSubscription(model.getTopicInfo(context, topicid).subscribe(new ResponseSubscriber<cbo_topicInfo>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<cbo_topicInfo> response) {
                loadTopicInfo(topicid);
            }

            @Override
            public void onSuccess(NbybHttpResponse<cbo_topicInfo> response) {
                view.onTopicInfo(response);
            }
        }));
    }

    @Override
    public void loadTopicList(String typecode) {
        // Requests the topics of one topic type. The result goes to onTopicList.
        addSubscription(model.getTopicList(context, typecode).subscribe(new ResponseSubscriber<List<cbo_topicList>>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<cbo_topicList>> response) {
                // typecode is captured, so the rerun asks for the same type.
                loadTopicList(typecode);
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<cbo_topicList>> response) {
                view.onTopicList(response);
            }
        }));
    }

    @Override
    public void loadTopicTypes() {
        // Only context is sent; the list of types reaches onTopicTypes.
        addSubscription(model.getTopicTypes(context).subscribe(new ResponseSubscriber<List<cbo_topicType>>() {
            @Override
            public void onFailure(ApiException e) {
                view.showMessage(e);
            }

            @Override
            public void onCookieReady(NbybHttpResponse<List<cbo_topicType>> response) {
                loadTopicTypes();
            }

            @Override
            public void onSuccess(NbybHttpResponse<List<cbo_topicType>> response) {
                view.onTopicTypes(response);
            }
        }));
    }
}
