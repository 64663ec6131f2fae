/*
 * Draws topic title rows and makes their more button switch the parent course page to that topic.
 * convert sets the topic name and installs a click listener that captures the topic. On click,
 * findCourseFragment goes from the recommendation fragment to its parent and, if that parent is a
 * CourseFragment, asks it to select the topic by id.
 */
package com.nb350.nbyb.v160.course.recommend.multiList;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.v160.course.CourseFragment;
import com.nb350.nbyb.v160.course.recommend.CourseRecommendFragment;
import com.nb350.nbyb.v160.home.header.common.MoreButton;

import java.lang.ref.WeakReference;

/**
 * 目录标题
 */
class TitleItemProvider extends BaseItemProvider<MultiItem, BaseViewHolder> {
    private final WeakReference<CourseRecommendFragment> fragmentRef;

    TitleItemProvider(WeakReference<CourseRecommendFragment> fragmentRef) {
        this.fragmentRef = fragmentRef;
    }

    @Override
    public int viewType() {
        return MultiItem.TYPE_TITLE;
    }

    @Override
    public int layout() {
        return R.layout.item_course_title;
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItem item, int position) {
        // topic is final so the click listener below can capture it. Each bind installs a new
        // listener in place of the old one, so a recycled row acts on the topic it now shows.
        final edu_topic topic = item.topicItem.topic;
        ((TextView) helper.getView(R.id.title)).setText(topic.getName());
        ((MoreButton) helper.getView(R.id.moreButton))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CourseFragment fragment = findCourseFragment();
                        if (fragment != null) {
                            fragment.selectTopicById(topic.getId());
                        }
                    }
                });
    }

    private CourseFragment findCourseFragment() {
        // Returns null when the reference is unset, the fragment has been collected, or its parent
        // is not a CourseFragment; in those cases the click does nothing.
        if (fragmentRef != null && fragmentRef.get() != null) {
            Fragment parentFragment = fragmentRef.get().getParentFragment();
            if (parentFragment instanceof CourseFragment) {
                return (CourseFragment) parentFragment;
            }
        }
        return null;
    }
}
