/*
 * Builds every page of the video channel once, in the constructor. Page 0 is always the recommend
 * fragment. Each video type then adds one page in list order, and that page receives the type and
 * its index as arguments. titles and fragments are parallel lists, so getPageTitle, getItem and
 * getCount stay in step.
 */
package com.nb350.nbyb.module.video;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nb350.nbyb.bean.video.nmvideo_videoType;
import com.nb350.nbyb.module.video.other.VideoOtherFragment;
import com.nb350.nbyb.module.video.recommend.VideoRecommendFragment;

import java.util.ArrayList;
import java.util.List;

/*** 视频频道的 Tabs */
class VideoPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    VideoPagerAdapter(FragmentManager fm, List<nmvideo_videoType> videoTypes) {
        super(fm);
        this.titles.clear();
        this.fragments.clear();
        this.titles.add("推荐");
        this.fragments.add(new VideoRecommendFragment());
        for (int i = 0; i < videoTypes.size(); i++) {
            this.titles.add(videoTypes.get(i).getName());
            this.fragments.add(createOtherFragment(i, videoTypes.get(i)));
        }
    }

    private VideoOtherFragment createOtherFragment(int position, nmvideo_videoType videoType) {
        VideoOtherFragment videoOtherFragment = new VideoOtherFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_nmvideo_videoType", videoType);
        // The stored position is the index in videoTypes, which is one less than the pager page.
        // For example, the first type sits on page 1 with bundle_position 0.
        bundle.putInt("bundle_position", position);
        videoOtherFragment.setArguments(bundle);
        return videoOtherFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance prebuilt in the constructor, so each page keeps the arguments set
        // in createOtherFragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
