/*
 * One page of the topic list screen. It stores its type code in its arguments, reads it back
 * during setup and asks the presenter for the topics of that code. When the response arrives it
 * fills a TopicListAdapter, marking rows as recommended exactly when the code is null, which is
 * how the first page becomes the ranked hot list. Only the topic-list callback of the shared view
 * contract does work.
 */
package com.nb350.nbyb.v150.topic_list.other;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_dynListOfTopic;
import com.nb350.nbyb.bean.cmty.cbo_topicInfo;
import com.nb350.nbyb.bean.cmty.cbo_topicList;
import com.nb350.nbyb.bean.cmty.cbo_topicType;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.TopicContract;
import com.nb350.nbyb.api.impl.TopicApiImpl;
import com.nb350.nbyb.presenter.TopicPresenter;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.topic_list.TopicListActivity;

import java.util.List;

public class TopicListFragment extends BaseFragment<TopicApiImpl, TopicPresenter> implements TopicContract.TopicView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TopicListActivity activity;
    private TopicListAdapter adapter;
    private String typeCode;

    /**
     * The code goes into the arguments rather than a field, so it survives the fragment being
     * recreated. Null is a valid value here.
     */
    public static TopicListFragment newInstance(String typeCode) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle args = new Bundle();
        args.putString("_typecode", typeCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when no arguments were set, which the fragment then treats the same as the hot
     * list.
     */
    private String getTypeCodeArg() {
        Bundle arguments = getArguments();
        return arguments != null
                ? arguments.getString("_typecode") : null;
    }

    private void loadTopics() {
        // 加载话题列表
        presenter.loadTopicList(typeCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        typeCode = getTypeCodeArg();
        // The host is cast to TopicListActivity because the adapter takes one for its layout
        // manager and for starting the topic screen.
        activity = (TopicListActivity) getActivity();
        adapter = new TopicListAdapter(activity, recyclerView);
        loadTopics();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_list;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    public void onTopicList(NbybHttpResponse<List<cbo_topicList>> r) {
        if (r.ok) {
            List<cbo_topicList> list = r.data;
            boolean isRecommend = typeCode == null;
            adapter.setTopics(list, isRecommend);
        } else {
            ToastUtils.show(r.msg);
        }
    }

    @Override
    public void onTopicTypes(NbybHttpResponse<List<cbo_topicType>> r) {}

    @Override
    public void onTopicDynamics(NbybHttpResponse<cbo_dynListOfTopic> r) {}

    @Override
    public void onTopicInfo(NbybHttpResponse<cbo_topicInfo> r) {}

    @Override
    public void showMessage(ApiException e) {

    }
}
