/*
 * Binds RankingTeacherFragment's RecyclerView and NbRefreshLayout fields to views in the
 * fragment's root, and clears them on unbind. Binding must happen before initData, which uses both
 * fields.
 */
package com.nb350.nbyb.module.ranking.teacher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class RankingTeacherFragment_ViewBinding implements Unbinder {
  private RankingTeacherFragment target;

  @UiThread
  public RankingTeacherFragment_ViewBinding(RankingTeacherFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.content_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.nbRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nbRefreshLayout, "field 'nbRefreshLayout'", NbRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingTeacherFragment target = this.target;
    // Unbinding twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nbRefreshLayout = null;
  }
}
