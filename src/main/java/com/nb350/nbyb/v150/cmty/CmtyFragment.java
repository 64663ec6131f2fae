/*
 * Community home screen: a tab strip over a ViewPager. setupTabs fills four tabs. The first two
 * switch pager pages, the third opens a web Q&A page and the fourth opens the topic list, while a
 * page listener keeps the tab highlight in step with swipes. initData disables the refresh layout
 * and then runs setupTabs, and onDestroy releases the header.
 */
package com.nb350.nbyb.v150.cmty;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.v150.cmty.header.CmtyHomeHeader;
import com.nb350.nbyb.v150.topic_list.TopicListActivity;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.nortanex.widgetlibrary.tablayout.OnTabClickListener;
import com.nortanex.widgetlibrary.tablayout.TabViewHolder;
import com.nortanex.widgetlibrary.tablayout.TabAdapter;

import java.util.Arrays;

public class CmtyFragment extends BaseFragment {
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.srl_refresh)
    NbRefreshLayout srlRefresh;
    @BindView(R.id.homeHeader)
    CmtyHomeHeader header;

    /**
     * Context for the screens launched from the tabs. It is set in initData before setupTabs, and
     * the click handler relies on it.
     */
    private MainActivity mainActivity;

    private void setupTabs() {
        final TabAdapter homeHeadlineTabAdapter = new TabAdapter(rvTab);
        homeHeadlineTabAdapter.setNewData(Arrays.asList("推荐", "头条", "问答", "话题"));
        homeHeadlineTabAdapter.setOnTabClickListener(new OnTabClickListener() {
            @Override
            public boolean onTabClick(TabViewHolder tabItem) {
                // Position in the tab strip: 0 and 1 map directly to pager pages. 2 and 3 start
                // other activities and return false, whereas pager tabs return true.
                int i = tabItem.getLayoutPosition();
                if (i == 0 || i == 1) {
                    vpPager.setCurrentItem(i);
                } else if (i == 2) {
                    WebViewH5Activity.start(mainActivity, ServerUrls.resolveUrl("/h5/appinlay/clubarea/queAns/queAnsPage.html"));
                    return false;
                } else {
                    TopicListActivity.start(mainActivity);
                    return false;
                }
                return true;
            }
        });

        // The child fragment manager is used because the pager's pages are nested inside this
        // fragment.
        vpPager.setAdapter(new CmtyPagerAdapter(getChildFragmentManager()));
        vpPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Swiping the pager to page 1 moves the highlight to tab 1.
                homeHeadlineTabAdapter.setSelectedPosition(position);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();

        srlRefresh.setEnabled(false);

        setupTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cmty;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The check skips release when the field is already null, as unbind leaves it. Setting it
        // to null afterwards prevents a second release.
        if (header != null) {
            header.release();
            header = null;
        }
    }
}
