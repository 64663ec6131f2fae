/*
 * Attaches the activity's five view fields to views found by id, and unbind sets them all back to
 * null. Each instance holds its target until unbind, and can be unbound only once.
 */
package com.nb350.nbyb.v160.course_room;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.nb350.nbyb.R;
import com.nb350.nbyb.v160.course_room.view.CoursePlayerCover;
import com.zenrovan.aliyunplayer.AliyunPlayerView;

public class CourseRoomActivity_ViewBinding implements Unbinder {
    private CourseRoomActivity target;

    @UiThread
    public CourseRoomActivity_ViewBinding(CourseRoomActivity target) {
        // With only the activity, lookups start from its window decor view, so the content layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseRoomActivity_ViewBinding(CourseRoomActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another class, and names the
        // field in the message.
        target.rlPlayer = Utils.findRequiredViewAsType(source, R.id.rl_player, "field 'rlPlayer'", RelativeLayout.class);
        target.coursePlayerCover = Utils.findRequiredViewAsType(source, R.id.coursePlayerCover, "field 'coursePlayerCover'", CoursePlayerCover.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'playerView'", AliyunPlayerView.class);
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.slidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseRoomActivity target = this.target;
        // A second unbind throws instead of silently clearing an already released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlPlayer = null;
        target.coursePlayerCover = null;
        target.playerView = null;
        target.slidingTabLayout = null;
        target.viewPager = null;
    }
}
