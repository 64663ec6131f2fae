/*
 * Turns a SearchBean into one flat list of section headers and items for a two-column grid, and
 * picks a row provider for each item. buildItems walks seven result groups in a fixed order and
 * adds a header before each non-empty group. It wraps every bean in a SearchItem, whose itemType
 * selects the provider registered in registerItemProvider. Video and live beans first get side
 * padding, so their half-width cells line up in pairs.
 */
package com.nb350.nbyb.v150.search.content.all;

import android.graphics.Rect;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.v150.search.NewSearchActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class AllResultAdapter extends MultipleItemRvAdapter<SearchItem, BaseViewHolder> {

    /**
     * Shared with every provider, so none of them holds the Activity strongly.
     */
    private WeakReference<NewSearchActivity> activityRef;

    AllResultAdapter(NewSearchActivity act) {
        // Starts with no data; buildItems output is supplied later through setNewData.
        super(null);
        activityRef = new WeakReference<>(act);
        // Must run after activityRef is set, because registerItemProvider, which the library calls
        // from here, hands activityRef to each provider.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        // Eight providers, each given the same weak Activity reference.
        mProviderDelegate.registerProvider(new SectionItemProvider(activityRef));
        mProviderDelegate.registerProvider(new CourseItemProvider(activityRef));
        mProviderDelegate.registerProvider(new CommunityItemProvider(activityRef));
        mProviderDelegate.registerProvider(new VideoItemProvider(activityRef));
        mProviderDelegate.registerProvider(new AlbumItemProvider(activityRef));
        mProviderDelegate.registerProvider(new LiveItemProvider(activityRef));
        mProviderDelegate.registerProvider(new MediaOwnerItemProvider(activityRef));
        mProviderDelegate.registerProvider(new DynamicItemProvider(activityRef));
    }

    @Override
    protected int getViewType(SearchItem item) {
        // The item's itemType, one of the SearchItem TYPE_ constants, chooses the provider.
        return item.itemType;
    }

    /**
     * A null list becomes a new empty list so the caller can size and loop over it. Otherwise the
     * beans in the given list are changed in place and the same list is returned.
     */
    private List<SearchBean.LivesBean.ListBean> applyLivePadding(List<SearchBean.LivesBean.ListBean> _lives) {
        List<SearchBean.LivesBean.ListBean> lives;
        if (_lives == null) {
            lives = new ArrayList<>();
        } else {
            lives = _lives;
        }
        for (int i = 0; i < lives.size(); i++) {
            // Even indexes sit in the left column and odd ones in the right. Left cells get 14dp
            // outside and 5dp inside, and right cells the mirror, so a pair has 14dp margins and a
            // 10dp gap. This holds because the full-width header just before index 0 starts a new
            // row. With 3 lives, the third sits alone on the left with left-cell padding.
            if (i % 2 == 0) {
                SearchBean.LivesBean.ListBean item = lives.get(i);
                item.setPadding(new Rect(
                        DensityUtil.dp2px(14),
                        DensityUtil.dp2px(10),
                        DensityUtil.dp2px(5),
                        DensityUtil.dp2px(10)
                ));
            } else {
                SearchBean.LivesBean.ListBean item = lives.get(i);
                item.setPadding(new Rect(
                        DensityUtil.dp2px(5),
                        DensityUtil.dp2px(10),
                        DensityUtil.dp2px(14),
                        DensityUtil.dp2px(10)
                ));
            }
        }
        return lives;
    }

    /**
     * Same null handling and in-place padding as applyLivePadding, applied to video beans.
     */
    private List<SearchBean.VideosBean.ListBean> applyVideoPadding(List<SearchBean.VideosBean.ListBean> _videos) {
        List<SearchBean.VideosBean.ListBean> videos;
        if (_videos == null) {
            videos = new ArrayList<>();
        } else {
            videos = _videos;
        }
        for (int i = 0; i < videos.size(); i++) {
            // Index 0 lands in the left column only because the full-width video header comes
            // right before it.
            if (i % 2 == 0) {
                SearchBean.VideosBean.ListBean item = videos.get(i);
                item.setPadding(new Rect(
                        DensityUtil.dp2px(14),
                        DensityUtil.dp2px(10),
                        DensityUtil.dp2px(5),
                        DensityUtil.dp2px(10)
                ));
            } else {
                SearchBean.VideosBean.ListBean item = videos.get(i);
                item.setPadding(new Rect(
                        DensityUtil.dp2px(5),
                        DensityUtil.dp2px(10),
                        DensityUtil.dp2px(14),
                        DensityUtil.dp2px(10)
                ));
            }
        }
        return videos;
    }

    /**
     * Returns an empty list for null results. Otherwise the groups go in this order: courses,
     * media owners, videos, dyns, albums, lives, communities. Each group object is read without a
     * null check, so every one must be present. The same holds for each group's list, except
     * videos and lives, whose null lists become empty.
     */
    public List<SearchItem> buildItems(SearchBean results) {
        List<SearchItem> items = new ArrayList<>();
        if (results == null) {
            return items;
        }
        {
            //课程
            SearchBean.CoursesBean coursesBean = results.getCourses();
            List<SearchBean.CoursesBean.ListBean> courses = coursesBean.getList();
            //添加到列表
            if (courses.size() > 0) {
                //有课程才添加头部
                SectionHeader section = new SectionHeader();
                section.title = "课程";
                // The "more" link shows only when the group has more than 4 rows in total; for
                // example, totalRow 4 hides it and 5 shows it.
                section.visibility = coursesBean.getTotalRow() > 4 ? View.VISIBLE : View.GONE;
                section.moreText = "更多相关课程";
                // sectionType numbers the groups 1 to 7 in the order they are added here.
                section.sectionType = 1;
                items.add(new SearchItem(section));
            }
            for (int i = 0; i < courses.size(); i++) {
                // Items follow their header directly, so the header is always the group's first
                // row.
                items.add(new SearchItem(courses.get(i)));
            }
        }
        {
            //大咖
            SearchBean.MediaOwners mediaownersBean = results.getMediaowners();
            List<SearchBean.MediaOwners.ListBean> mediaowners = mediaownersBean.getList();
            //添加到列表
            if (mediaowners.size() > 0) {
                //有大咖才添加头部
                SectionHeader section = new SectionHeader();
                section.title = "大咖";
                section.visibility = mediaownersBean.getTotalRow() > 4 ? View.VISIBLE : View.GONE;
                section.moreText = "更多相关大咖";
                section.sectionType = 2;
                items.add(new SearchItem(section));
            }
            for (int i = 0; i < mediaowners.size(); i++) {
                items.add(new SearchItem(mediaowners.get(i)));
            }
        }
        {
            //视频
            SearchBean.VideosBean videosBean = results.getVideos();
            // Padding runs before the size check and also swaps a null list for an empty one.
            List<SearchBean.VideosBean.ListBean> videos = applyVideoPadding(videosBean.getList());
            //添加到列表
            if (videos.size() > 0) {
                //有视频才添加头部
                SectionHeader section = new SectionHeader();
                section.title = "视频";
                section.visibility = videosBean.getTotalRow() > 4 ? View.VISIBLE : View.GONE;
                section.moreText = "更多相关视频";
                section.sectionType = 3;
                items.add(new SearchItem(section));
            }
            for (int i = 0; i < videos.size(); i++) {
                items.add(new SearchItem(videos.get(i)));
            }
        }
        {
            //动态
            SearchBean.Dyns dynsBean = results.getDyns();
            List<SearchBean.Dyns.ListBean> dyns = dynsBean.getList();
            //添加到列表
            if (dyns.size() > 0) {
                //有动态才添加头部
                SectionHeader section = new SectionHeader();
                section.title = "动态";
                section.visibility = dynsBean.getTotalRow() > 4 ? View.VISIBLE : View.GONE;
                section.moreText = "更多相关动态";
                section.sectionType = 4;
                items.add(new SearchItem(section));
            }
            for (int i = 0; i < dyns.size(); i++) {
                items.add(new SearchItem(dyns.get(i)));
            }
        }
        {
            //专辑
            SearchBean.AlbumsBean albumBean = results.getAlbums();
            List<SearchBean.AlbumsBean.ListBean> albums = albumBean.getList();
            //添加到列表
            if (albums.size() > 0) {
                //有专辑才添加头部
                SectionHeader section = new SectionHeader();
                section.title = "专辑";
                section.visibility = albumBean.getTotalRow() > 4 ? View.VISIBLE : View.GONE;
                section.moreText = "更多相关专辑";
                section.sectionType = 5;
                items.add(new SearchItem(section));
            }
            for (int i = 0; i < albums.size(); i++) {
                items.add(new SearchItem(albums.get(i)));
            }
        }
        {
            //公开课
            SearchBean.LivesBean livesBean = results.getLives();
            // As with videos, padding runs first and a null list becomes empty.
            List<SearchBean.LivesBean.ListBean> lives = applyLivePadding(livesBean.getList());
            //添加到列表
            if (lives.size() > 0) {
                //有公开课才添加头部
                SectionHeader section = new SectionHeader();
                section.title = "公开课";
                section.visibility = livesBean.getTotalRow() > 4 ? View.VISIBLE : View.GONE;
                section.moreText = "更多相关公开课";
                section.sectionType = 6;
                items.add(new SearchItem(section));
            }
            for (int i = 0; i < lives.size(); i++) {
                items.add(new SearchItem(lives.get(i)));
            }
        }
        {
            //社群
            SearchBean.CmtysBean cmtysBean = results.getCmtys();
            List<SearchBean.CmtysBean.ListBean> cmtys = cmtysBean.getList();
            //添加到列表
            if (cmtys.size() > 0) {
                //有社群才添加头部
                SectionHeader section = new SectionHeader();
                section.title = "社群";
                section.visibility = cmtysBean.getTotalRow() > 4 ? View.VISIBLE : View.GONE;
                section.moreText = "更多相关社群";
                section.sectionType = 7;
                items.add(new SearchItem(section));
            }
            for (int i = 0; i < cmtys.size(); i++) {
                items.add(new SearchItem(cmtys.get(i)));
            }
        }
        // Headers and items share one list; these positions are what the span lookup in
        // AllFragment indexes.
        return items;
    }
}
