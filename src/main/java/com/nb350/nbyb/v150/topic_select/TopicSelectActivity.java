/*
 * Topic picker screen. initData sets the title, turns off swiping on the pager and asks the
 * presenter for topic types. onTopicTypes then puts a hot entry first and builds both the category
 * indicator and the pager from that same list, so indicator position i and page i match. Picking a
 * topic on a page, or tapping nonTopicView, ends in finishWithResult, which returns
 * RESULT_TOPIC_SELECTED to the activity that called start. Of the view callbacks, only the
 * topic-types one does any work.
 */
package com.nb350.nbyb.v150.topic_select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_dynListOfTopic;
import com.nb350.nbyb.bean.cmty.cbo_topicInfo;
import com.nb350.nbyb.bean.cmty.cbo_topicList;
import com.nb350.nbyb.bean.cmty.cbo_topicType;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.TopicContract;
import com.nb350.nbyb.api.impl.TopicApiImpl;
import com.nb350.nbyb.presenter.TopicPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nb350.nbyb.widget.NoScrollViewPager;
import com.nb350.nbyb.widget.categoryindicator.CategoryClickInterceptor;
import com.nb350.nbyb.widget.categoryindicator.CategoryIndicator;
import com.nb350.nbyb.widget.categoryindicator.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public class TopicSelectActivity extends BaseActivity<TopicApiImpl, TopicPresenter> implements TopicContract.TopicView {
    /**
     * This result code is returned both when a topic is picked and when none is, so callers tell
     * the two apart by the extras.
     */
    public static final int RESULT_TOPIC_SELECTED = 1001;

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;
    @BindView(R.id.categoryIndicator)
    CategoryIndicator categoryIndicator;
    @BindView(R.id.nonTopicView)
    NonTopicView nonTopicView;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_topic_select;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    private void setupCategoryIndicator(List<cbo_topicType> types) {
        categoryIndicator.setItemClickListener(new CategoryClickInterceptor() {
            @Override
            public boolean shouldSelect(int position, List<CategoryItem> items) {
                // The page switches without animation because swiping is disabled and a tab click
                // is the only way to change pages. Returning true lets the indicator mark the tab
                // as selected.
                viewPager.setCurrentItem(position, false);
                return true;
            }
        });
        List<CategoryItem> data = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            data.add(new CategoryItem(types.get(i).getName()));
        }
        categoryIndicator.setNewData(data);
    }

    private void setupViewPager(List<cbo_topicType> types) {
        TopicPagerAdapter adapter = new TopicPagerAdapter(getSupportFragmentManager(), types);
        viewPager.setAdapter(adapter);
    }

    /**
     * The caller receives the outcome in onActivityResult under requestCode, with
     * RESULT_TOPIC_SELECTED as the result code.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, TopicSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void requestTopicTypes() {
        presenter.loadTopicTypes();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        commonTitleBar.setTitle("添加话题");
        viewPager.setCanScroll(false);
        requestTopicTypes();
    }

    /**
     * A null name or an id of 0 is left out of the intent. So finishWithResult(null, 0) returns an
     * intent with no extras, and a topic whose id is 0 returns only topicName.
     */
    public void finishWithResult(String topicName, int topicId) {
        Intent intent = new Intent();
        if (topicName != null) intent.putExtra("topicName", topicName);
        if (topicId != 0) intent.putExtra("topicId", topicId);
        setResult(RESULT_TOPIC_SELECTED, intent);
        finish();
    }

    @Override
    public void onTopicTypes(NbybHttpResponse<List<cbo_topicType>> response) {
        if (response.ok) {
            List<cbo_topicType> data = response.data;
            // A successful response with no data leaves the screen without tabs or pages.
            if (data == null) return;

            List<cbo_topicType> newData = new ArrayList<>();
            // 热门标签
            cbo_topicType common = new cbo_topicType();
            common.setName("热门");
            newData.add(common);
            // 服务器给的标签
            newData.addAll(data);

            // Both calls take newData, so tab 0 is the hot entry, which has no code set, and tab k
            // maps to server type k-1.
            setupCategoryIndicator(newData);
            setupViewPager(newData);
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onTopicInfo(NbybHttpResponse<cbo_topicInfo> response) {

    }

    @Override
    public void onTopicDynamics(NbybHttpResponse<cbo_dynListOfTopic> response) {

    }

    @Override
    public void onTopicList(NbybHttpResponse<List<cbo_topicList>> response) {

    }

    @Override
    public void showMessage(ApiException e) {

    }

    @OnClick(R.id.nonTopicView)
    public void onViewClicked() {
        finishWithResult(null, 0);
    }
}
