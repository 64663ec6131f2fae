/*
 * Looks up the four views VideoRoomActivity binds by id and assigns them to its fields, failing if
 * a view is missing or has the wrong type. unbind clears the fields and forgets the target, so a
 * second unbind throws IllegalStateException. The one-argument constructor searches from the
 * window's decor view, so the activity's content must already be set.
 */
package com.nb350.nbyb.v150.video_room;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.video_room.view.VideoRoomBar;
import com.nb350.nbyb.v150.video_room.view.VideoRoomHeader;
import com.zenrovan.aliyunplayer.AliyunPlayerView;

public class VideoRoomActivity_ViewBinding implements Unbinder {
  private VideoRoomActivity target;

  @UiThread
  public VideoRoomActivity_ViewBinding(VideoRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoRoomActivity_ViewBinding(VideoRoomActivity target, View source) {
    this.target = target;

    target.aliyunPlayerView = Utils.findRequiredViewAsType(source, R.id.playerView, "field 'aliyunPlayerView'", AliyunPlayerView.class);
    target.videoRoomHeader = Utils.findRequiredViewAsType(source, R.id.videoRoomHeader, "field 'videoRoomHeader'", VideoRoomHeader.class);
    target.videoRoomBar = Utils.findRequiredViewAsType(source, R.id.videoRoomBar, "field 'videoRoomBar'", VideoRoomBar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoRoomActivity target = this.target;
    // The target is cleared before the fields, so any later unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aliyunPlayerView = null;
    target.videoRoomHeader = null;
    target.videoRoomBar = null;
    target.rvContent = null;
  }
}
