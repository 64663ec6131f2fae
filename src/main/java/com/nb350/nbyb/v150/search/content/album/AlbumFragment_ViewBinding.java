/*
 * Wires AlbumFragment's annotated view fields to the views in its inflated layout, and clears them
 * again. The constructor looks up each id under source and stores the cast view in the matching
 * field. unbind nulls the same fields and may run only once.
 */
package com.nb350.nbyb.v150.search.content.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class AlbumFragment_ViewBinding implements Unbinder {
  private AlbumFragment target;

  @UiThread
  public AlbumFragment_ViewBinding(AlbumFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.rvContentList = Utils.findRequiredViewAsType(source, R.id.rv_contentList, "field 'rvContentList'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommendTitle, "field 'tvRecommendTitle'", TextView.class);
    target.rvRecommendList = Utils.findRequiredViewAsType(source, R.id.rv_recommendList, "field 'rvRecommendList'", RecyclerView.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'clEmpty'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContentList = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.tvRecommendTitle = null;
    target.rvRecommendList = null;
    target.clEmpty = null;
  }
}
