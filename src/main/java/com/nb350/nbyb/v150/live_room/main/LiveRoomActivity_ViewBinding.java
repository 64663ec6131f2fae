/*
 * Connects a LiveRoomActivity's view fields to views found by id under a root view, and routes
 * clicks on the follow container to the activity's onViewClicked. The constructor runs the
 * lookups, and unbind later clears every field it set and removes the click listener. A lookup
 * that finds no view for an id throws at once, so the layout must contain all nine ids before
 * binding. unbind works only once.
 */
package com.nb350.nbyb.v150.live_room.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.live_room.main.giftLayout.RewardLayout;
import com.nb350.nbyb.v150.live_room.main.recordVideoList.RecordVideoList;
import com.nb350.nbyb.v150.live_room.talk.cover.treasure.TreasureView;
import com.zenrovan.aliyunplayer.AliyunPlayerView;

public class LiveRoomActivity_ViewBinding implements Unbinder {
    private LiveRoomActivity target;
    private View viewFollowContainer;

    @UiThread
    public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveRoomActivity_ViewBinding(final LiveRoomActivity target, View source) {
        this.target = target;

        target.followImg = Utils.findRequiredViewAsType(source, R.id.followImg, "field 'followImg'", ImageView.class);
        target.followTxt = Utils.findRequiredViewAsType(source, R.id.followTxt, "field 'followTxt'", TextView.class);
        View view;
        // The description string only names the field and method in the error thrown when the id
        // is absent.
        view = Utils.findRequiredView(source, R.id.followContainer, "field 'followContainer' and method 'onViewClicked'");
        target.followContainer = Utils.castView(view, R.id.followContainer, "field 'followContainer'", LinearLayout.class);
        // Keeps the raw view so that unbind can still detach the listener after the activity's
        // field has been set to null.
        viewFollowContainer = view;
        // Butter Knife's debouncing listener ignores rapid repeat clicks, so onViewClicked does
        // not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mAliyunPlayerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'mAliyunPlayerView'", AliyunPlayerView.class);
        target.slidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTab'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.rewardLayout = Utils.findRequiredViewAsType(source, R.id.rewardLayout, "field 'rewardLayout'", RewardLayout.class);
        target.treasureView = Utils.findRequiredViewAsType(source, R.id.treasureView, "field 'treasureView'", TreasureView.class);
        target.recordVideoList = Utils.findRequiredViewAsType(source, R.id.recordVideoList, "field 'recordVideoList'", RecordVideoList.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRoomActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.followImg = null;
        target.followTxt = null;
        target.followContainer = null;
        target.mAliyunPlayerView = null;
        target.slidingTab = null;
        target.viewPager = null;
        target.rewardLayout = null;
        target.treasureView = null;
        target.recordVideoList = null;

        // Uses the saved view rather than target.followContainer, which was set to null a few
        // lines above.
        viewFollowContainer.setOnClickListener(null);
        viewFollowContainer = null;
    }
}
