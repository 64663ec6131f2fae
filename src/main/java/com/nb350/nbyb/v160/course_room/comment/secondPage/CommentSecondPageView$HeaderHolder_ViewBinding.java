/*
 * Fills the header holder's view fields from the header layout and clears them again on unbind.
 * The constructor looks up each of the seven views by resource id and fails if one is missing or
 * has the wrong type. Unbind nulls the holder reference before the fields, so a second unbind
 * throws instead of running twice.
 */
package com.nb350.nbyb.v160.course_room.comment.secondPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class CommentSecondPageView$HeaderHolder_ViewBinding implements Unbinder {
    private CommentSecondPageView.HeaderHolder holder;

    @UiThread
    public CommentSecondPageView$HeaderHolder_ViewBinding(CommentSecondPageView.HeaderHolder holder, View source) {
        this.holder = holder;

        // The quoted string names the field in the error raised when the id is absent or the view
        // has another type.
        holder.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        holder.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        holder.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_likeNum, "field 'tvLikeNum'", TextView.class);
        holder.ivLikeIcon = Utils.findRequiredViewAsType(source, R.id.iv_likeIcon, "field 'ivLikeIcon'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        holder.llLike = Utils.findRequiredViewAsType(source, R.id.ll_like, "field 'llLike'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommentSecondPageView.HeaderHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.holder = null;

        holder.sdvAvatar = null;
        holder.tvContent = null;
        holder.tvTime = null;
        holder.tvLikeNum = null;
        holder.ivLikeIcon = null;
        holder.tvTitle = null;
        holder.llLike = null;
    }
}
