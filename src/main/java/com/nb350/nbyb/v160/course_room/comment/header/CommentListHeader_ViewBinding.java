/*
 * Fills and clears CommentListHeader's view fields. The constructor looks up each view by id in
 * the inflated header and casts it to the field's type, and unbind sets every one of them back to
 * null. unbind can run only once; a second call throws IllegalStateException because target has
 * already been cleared.
 */
package com.nb350.nbyb.v160.course_room.comment.header;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class CommentListHeader_ViewBinding implements Unbinder {
  private CommentListHeader target;

  @UiThread
  public CommentListHeader_ViewBinding(CommentListHeader target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view has a different
    // type, and the error message names the field.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvRating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tvRating'", TextView.class);
    target.rvHotComment = Utils.findRequiredViewAsType(source, R.id.rv_hotComment, "field 'rvHotComment'", RecyclerView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tvCommentNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_likeNum, "field 'tvLikeNum'", TextView.class);
    target.rlCommonEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_commonEmptyView, "field 'rlCommonEmptyView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.ratingBar = null;
    target.tvRating = null;
    target.rvHotComment = null;
    target.tvCommentNum = null;
    target.tvLikeNum = null;
    target.rlCommonEmptyView = null;
  }
}
