/*
 * One page of the topic picker. It reads its type code from the arguments, attaches a
 * ContentListAdapter to rv_content and asks its own presenter for the topic list of that code.
 * onTopicList passes the result to the adapter and marks the items as recommended when there is no
 * code. It has to be hosted by TopicSelectActivity, because the adapter reports a picked topic
 * through finishWithResult.
 */
package com.nb350.nbyb.v150.topic_select.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_dynListOfTopic;
import com.nb350.nbyb.bean.cmty.cbo_topicInfo;
import com.nb350.nbyb.bean.cmty.cbo_topicList;
import com.nb350.nbyb.bean.cmty.cbo_topicType;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.TopicContract;
import com.nb350.nbyb.api.impl.TopicApiImpl;
import com.nb350.nbyb.presenter.TopicPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.v150.topic_select.TopicSelectActivity;

import java.util.List;

public class ContentFragment extends BaseFragment<TopicApiImpl, TopicPresenter> implements TopicContract.TopicView {
    private TopicSelectActivity activity;
    private ContentListAdapter listAdapter;
    private String typeCode;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    public static ContentFragment newInstance(String typeCode) {
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        // The code survives fragment recreation in the arguments bundle, and initData reads it
        // back from there.
        args.putString("_typecode", typeCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic_select_content;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    private void loadTopics() {
        presenter.loadTopicList(typeCode);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Under any other host activity this cast throws ClassCastException.
        activity = (TopicSelectActivity) getActivity();
        Bundle args = getArguments();
        if (args != null) {
            typeCode = args.getString("_typecode");
        }

        // Without a host activity, the adapter is not built and no list is requested.
        if (activity == null) return;

        listAdapter = new ContentListAdapter(activity, rvContent);

        loadTopics();
    }

    @Override
    public void onTopicList(NbybHttpResponse<List<cbo_topicList>> response) {
        if (response.ok) {
            List<cbo_topicList> data = response.data;
            // The hot tab has no type code
            boolean isRecommend = typeCode == null;
            // The flag is applied to every item before display. For example, the first page, built
            // from the hot entry, has no code, so its items get true.
            listAdapter.setTopicList(data, isRecommend);
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onTopicInfo(NbybHttpResponse<cbo_topicInfo> response) {

    }

    @Override
    public void onTopicTypes(NbybHttpResponse<List<cbo_topicType>> response) {

    }

    @Override
    public void onTopicDynamics(NbybHttpResponse<cbo_dynListOfTopic> response) {

    }

    @Override
    public void showMessage(ApiException e) {

    }
}
