/*
 * Fills the seven @BindView fields of VideoAlbumActivity with views found by id under a root view,
 * and clears them again in unbind. By default the root is the window's decor view. Each lookup
 * throws if the view is missing or has a different type, naming the field in the message. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.nb350.nbyb.v150.video_album;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.video_album.header.CollapseHeader;
import com.nb350.nbyb.v150.video_album.header.PinHeader;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class VideoAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are set; null after unbind, which marks the bindings as cleared.
   */
  private VideoAlbumActivity target;

  @UiThread
  public VideoAlbumActivity_ViewBinding(VideoAlbumActivity target) {
    // The decor view is the window's top view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoAlbumActivity_ViewBinding(VideoAlbumActivity target, View source) {
    this.target = target;

    // The description string only names the field in the error raised when the view is absent or
    // of the wrong type.
    target.collapseHeader = Utils.findRequiredViewAsType(source, R.id.collapseHeader, "field 'collapseHeader'", CollapseHeader.class);
    target.pinHeader = Utils.findRequiredViewAsType(source, R.id.pinHeader, "field 'pinHeader'", PinHeader.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_refreshView, "field 'srlRefreshView'", NbRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.collapseHeader = null;
    target.pinHeader = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.rvTag = null;
    target.rvContent = null;
    target.srlRefreshView = null;
  }
}
