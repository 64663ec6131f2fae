/*
 * Declares the topic-browsing contract. The model fetches topic types, the topics under a type
 * code, one topic's details and a page of that topic's dynamics, each as an RxJava Observable of
 * NbybHttpResponse. The view receives each result through a dedicated callback, and the presenter
 * issues the same requests without the Context.
 */
package com.nb350.nbyb.contract;

import android.content.Context;

import com.nb350.nbyb.bean.cmty.cbo_dynListOfTopic;
import com.nb350.nbyb.bean.cmty.cbo_topicInfo;
import com.nb350.nbyb.bean.cmty.cbo_topicList;
import com.nb350.nbyb.bean.cmty.cbo_topicType;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseModel;
import com.nb350.nbyb.mvp.BasePresenter;
import com.nb350.nbyb.mvp.BaseView;

import java.util.List;
import rx.Observable;

public interface TopicContract {

    interface TopicModel extends BaseModel {

        Observable<NbybHttpResponse<List<cbo_topicType>>> getTopicTypes(Context context);


        Observable<NbybHttpResponse<List<cbo_topicList>>> getTopicList(
                Context context,
                String typecode
        );


        Observable<NbybHttpResponse<cbo_topicInfo>> getTopicInfo(
                Context context,
                String topicid
        );


        Observable<NbybHttpResponse<cbo_dynListOfTopic>> getTopicDynamics(
                Context context,
                String topicid,
                String pageNumber,
                String pageSize
        );

    }


    interface TopicView extends BaseView {

        void onTopicTypes(NbybHttpResponse<List<cbo_topicType>> response);


        void onTopicList(NbybHttpResponse<List<cbo_topicList>> response);


        void onTopicInfo(NbybHttpResponse<cbo_topicInfo> response);


        void onTopicDynamics(NbybHttpResponse<cbo_dynListOfTopic> response);
    }


    abstract class TopicPresenter extends BasePresenter<TopicView, TopicModel> {


        public abstract void loadTopicTypes();


        /** The topics of one topic type. */
        public abstract void loadTopicList(String typecode);


        /**
         * Takes the same topicid that loadTopicDynamics takes first, so one id selects both a
         * topic's details and its paged dynamics.
         */
        public abstract void loadTopicInfo(String topicid);


        /**
         * One page of a topic's dynamics: same argument order as getTopicDynamics, without the
         * Context.
         */
        public abstract void loadTopicDynamics(String topicid, String pageNumber, String pageSize);

    }

}
