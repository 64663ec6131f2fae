/*
 * Shows a screen of topic lists split into tabs. On setup it asks the presenter for topic types,
 * and when they arrive it builds an indicator strip and a ViewPager whose pages line up one to
 * one. The first tab is a fixed hot list, followed by one tab per returned type in server order.
 * The indicator and the pager each drive the other, so tapping a title moves the pager and swiping
 * the pager selects the title. Only the topic-type callback of the shared view contract does work
 * here.
 */
package com.nb350.nbyb.v150.topic_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cbo_dynListOfTopic;
import com.nb350.nbyb.bean.cmty.cbo_topicInfo;
import com.nb350.nbyb.bean.cmty.cbo_topicList;
import com.nb350.nbyb.bean.cmty.cbo_topicType;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.TopicContract;
import com.nb350.nbyb.api.impl.TopicApiImpl;
import com.nb350.nbyb.presenter.TopicPresenter;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nb350.nbyb.widget.indicator.Indicator;
import com.nb350.nbyb.widget.indicator.IndicatorItem;
import com.nb350.nbyb.widget.indicator.IndicatorSelectListener;

import java.util.ArrayList;
import java.util.List;

public class TopicListActivity extends BaseActivity<TopicApiImpl, TopicPresenter> implements TopicContract.TopicView {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.indicator)
    Indicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Builds one indicator item per title in list order, so indicator position n must match pager
     * page n. Selecting an item only forwards the position to the pager and returns true.
     */
    private void initIndicator(Indicator indicator, List<String> titles) {
        ArrayList<IndicatorItem> items = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            items.add(new IndicatorItem(titles.get(i)));
        }
        indicator.setNewData(items);
        indicator.setOnItemClickListener(new IndicatorSelectListener() {
            @Override
            public boolean onSelect(int position, List<IndicatorItem> indicatorItemList) {
                viewPager.setCurrentItem(position);
                return true;
            }
        });
    }

    /**
     * The adapter gets the raw types and adds its own leading page, which keeps the page count
     * equal to the title count built in onTopicTypes. For example, 3 types give 4 titles and 4
     * pages.
     */
    private void initViewPager(ViewPager viewPager, List<cbo_topicType> topicTypes) {
        TopicListPagerAdapter adapter = new TopicListPagerAdapter(getSupportFragmentManager(), topicTypes);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator.selectPosition(position);
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TopicListActivity.class);
        context.startActivity(intent);
    }

    private void loadTopicTypes() {
        // 加载话题类型
        presenter.loadTopicTypes();
    }

    /**
     * This is the screen's only request, so the tabs and pages stay empty until onTopicTypes
     * returns.
     */
    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        titleBar.setTitle("话题");
        loadTopicTypes();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_topic_list;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    public void onTopicList(NbybHttpResponse<List<cbo_topicList>> r) {}

    /**
     * Title 0 is the fixed hot list, so type i gets title i+1; for example, types A and B give the
     * titles [hot, A, B]. On a failed response only the server message is toasted and no tabs are
     * built.
     */
    @Override
    public void onTopicTypes(NbybHttpResponse<List<cbo_topicType>> r) {
        if (r.ok) {
            List<cbo_topicType> topicTypes = r.data;
            List<String> titles = new ArrayList<>();
            titles.add("热门榜");
            for (int i = 0; i < topicTypes.size(); i++) {
                titles.add(topicTypes.get(i).getName());
            }
            initIndicator(indicator, titles);
            initViewPager(viewPager, topicTypes);
        } else {
            ToastUtils.show(r.msg);
        }
    }

    @Override
    public void onTopicDynamics(NbybHttpResponse<cbo_dynListOfTopic> r) {}

    @Override
    public void onTopicInfo(NbybHttpResponse<cbo_topicInfo> r) {}

    @Override
    public void showMessage(ApiException e) {

    }
}
