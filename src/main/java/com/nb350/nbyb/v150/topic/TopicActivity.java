/*
 * Shows one topic: a header filled from the topic's info and a paged list of the topic's dynamics
 * below it. initData reads the topic id from the launching intent, builds the adapter and asks the
 * presenter for the info and the first page. The replies come back through onTopicInfo and
 * onTopicDynamics. pageNum is shared by loadFirstPage, onLoadMoreRequested and the failure path in
 * onTopicDynamics, and it always holds the page most recently requested.
 */
package com.nb350.nbyb.v150.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.cmty.cbo_dynListOfTopic;
import com.nb350.nbyb.bean.cmty.cbo_topicInfo;
import com.nb350.nbyb.bean.cmty.cbo_topicList;
import com.nb350.nbyb.bean.cmty.cbo_topicType;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.comm.item.cmty.HeaderLineItem;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.TopicContract;
import com.nb350.nbyb.api.impl.TopicApiImpl;
import com.nb350.nbyb.presenter.TopicPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.zenrovan.rxtools.StatusBarUtils;

import java.util.List;

public class TopicActivity extends BaseActivity<TopicApiImpl, TopicPresenter>
        implements TopicContract.TopicView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The id is stored under the "_topicId" extra, which initData reads back, so both keys must
     * stay identical.
     */
    public static void start(Activity activity, int topicId) {
        Intent intent = new Intent(activity, TopicActivity.class);
        intent.putExtra("_topicId", topicId);
        activity.startActivity(intent);
    }

    @BindView(R.id.topicHeader)
    TopicHeader topicHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int topicId;
    private TopicAdapter adapter;

    /**
     * This is a 1-based page index. onLoadMoreRequested raises it before each request, and
     * onTopicDynamics lowers it again if that request fails.
     */
    private int pageNum = 1;
    private int pageSize = 20;


    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        topicId = getIntent().getIntExtra("_topicId", -1);
        // With no id in the intent, nothing is requested and no adapter is built.
        if (topicId == -1) return;
        // The adapter's constructor sets the layout manager and attaches itself to recyclerView,
        // so this call is enough to wire the list.
        adapter = new TopicAdapter(this, recyclerView, new HeaderLineItem());
        adapter.setOnLoadMoreListener(this, recyclerView);
        loadFirstPage();
    }

    private void loadFirstPage() {
        presenter.loadTopicInfo("" + topicId);
        // The assignment resets pageNum to 1 inside the argument, so a later load-more asks for
        // page 2. The two requests are independent, and their replies may arrive in either order.
        presenter.loadTopicDynamics("" + topicId, (pageNum = 1) + "", pageSize + "");
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
        // This needs topicHeader to be bound already, because it pads the header's statusBarHolder
        // to cover the now transparent status bar.
        StatusBarUtils.fillStatusBarView(topicHeader.statusBarHolder, 0, 0);
    }

    @Override
    public void showMessage(ApiException e) {

    }

    @Override
    public void onTopicTypes(NbybHttpResponse<List<cbo_topicType>> response) {

    }

    @Override
    public void onTopicInfo(NbybHttpResponse<cbo_topicInfo> response) {
        if (response.ok) {
            cbo_topicInfo data = response.data;
            topicHeader.set_cbo_topicInfo(data);
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onTopicList(NbybHttpResponse<List<cbo_topicList>> response) {

    }

    @Override
    public void onTopicDynamics(NbybHttpResponse<cbo_dynListOfTopic> response) {
        if (!response.ok) {
            // Only a failed load-more is rolled back. For example, if page 3 fails, pageNum drops
            // to 2 and the next load-more asks for page 3 again. A failed first page leaves the
            // list as it was.
            if (pageNum > 1) {
                pageNum--;
                adapter.loadMoreFail();
            }
            return;
        }

        cbo_dynListOfTopic data = response.data;
        List<cbo_dynListOfTopic.ListBean> list = data.getList();
        // The server's flags, not pageNum, decide whether the list is replaced or extended.
        if (data.isFirstPage()) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

        // loadMoreEnd stops further load-more callbacks, while loadMoreComplete lets the next
        // scroll to the bottom trigger one.
        if (data.isLastPage()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNum holds the last requested page, so ask for the next one
        presenter.loadTopicDynamics("" + topicId, ++pageNum + "", pageSize + "");
    }
}
