/*
 * Builds every tab page up front in the constructor. Position 0 is a recommend page that gets the
 * whole media type list, followed by one LiveOtherFragment per entry in its list, each given its
 * ListBean as an argument. titles and fragments are filled in the same order, so getPageTitle(i)
 * always names getItem(i). For example, a list of three entries gives four tabs.
 */
package com.nb350.nbyb.module.live;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;
import com.nb350.nbyb.module.live.other.LiveOtherFragment;
import com.nb350.nbyb.module.live.recommend.LiveRecommendFragment;

import java.util.ArrayList;
import java.util.List;

class LiveTabAdapter extends FragmentPagerAdapter {

    // 页面标题
    private final List<String> titles = new ArrayList<>();
    // 页面
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * 创建tab页面
     */
    LiveTabAdapter(FragmentManager fm, mediatype_mediaTypeList mediaTypeListData) {
        // mediaTypeListData and its list must be non-null. An empty list yields only the recommend
        // tab.
        super(fm);

        // 设置分类标签
        List<mediatype_mediaTypeList.ListBean> tagList = mediaTypeListData.list;

        // 添加推荐tab
        titles.add("推荐");
        fragments.add(createRecommendFragment(mediaTypeListData));

        // 添加其他tab
        for (int i = 0; i < tagList.size(); i++) {
            // The tag name becomes the tab title that TabLayoutHelper shows in the strip.
            titles.add(tagList.get(i).name);
            fragments.add(createOtherFragment(tagList.get(i)));
        }
    }

    /**
     * 创建Other页面
     */
    private LiveOtherFragment createOtherFragment(mediatype_mediaTypeList.ListBean mediaTypeBean) {
        LiveOtherFragment f = new LiveOtherFragment();

        Bundle args = new Bundle();
        // This key must match the one read in LiveOtherFragment.getMediaTypeArg; otherwise that
        // page shows its init-failure toast.
        args.putSerializable("mediaTypeBean_key", mediaTypeBean);
        f.setArguments(args);

        return f;
    }

    /**
     * 创建推荐页面
     */
    private LiveRecommendFragment createRecommendFragment(mediatype_mediaTypeList mediaTypeList) {
        LiveRecommendFragment f = new LiveRecommendFragment();

        Bundle args = new Bundle();
        args.putSerializable("bundle_mediatype_mediaTypeList", mediaTypeList);
        f.setArguments(args);

        return f;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance created in the constructor rather than a new one, so each position
        // maps to a single fragment object.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
