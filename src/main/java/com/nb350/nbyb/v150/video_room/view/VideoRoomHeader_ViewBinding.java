/*
 * Binds VideoRoomHeader's annotated fields to views under a source view and attaches listeners
 * that forward clicks to onViewClicked; unbind clears all of it. The clickable views are the score
 * button, intro row, logo, title and follow button. These five are also held here so their
 * listeners can be removed after the target's fields are nulled. Construction is marked for the UI
 * thread, and the single-argument constructor uses the header itself as the source.
 */
package com.nb350.nbyb.v150.video_room.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class VideoRoomHeader_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and checked there so a second call fails.
     */
    private VideoRoomHeader target;

    /**
     * One field per clickable view, kept apart from the target's fields because unbind nulls those
     * first.
     */
    private View tvScoreBtnView;
    private View llIntroView;
    private View sdvLogoView;
    private View tvTitleView;
    private View tvSubBtnView;

    @UiThread
    public VideoRoomHeader_ViewBinding(VideoRoomHeader target) {
        this(target, target);
    }

    @UiThread
    public VideoRoomHeader_ViewBinding(final VideoRoomHeader target, View source) {
        this.target = target;

        View view;
        // Views that only display data are looked up and type-checked in one call; a missing or
        // mistyped view throws with the field name in the message.
        target.tvTypeTag = Utils.findRequiredViewAsType(source, R.id.tv_typeTag, "field 'tvTypeTag'", TextView.class);
        target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_playNum, "field 'tvPlayNum'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        // Clickable views are found first and then cast, so the same View object can be stored for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_scoreBtn, "field 'tvScoreBtn' and method 'onViewClicked'");
        target.tvScoreBtn = Utils.castView(view, R.id.tv_scoreBtn, "field 'tvScoreBtn'", TextView.class);
        tvScoreBtnView = view;
        // Each clickable view gets its own debouncing listener forwarding to the single
        // onViewClicked, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_intro, "field 'llIntro' and method 'onViewClicked'");
        target.llIntro = Utils.castView(view, R.id.ll_intro, "field 'llIntro'", LinearLayout.class);
        llIntroView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        // The logo is bound as a SimpleDraweeView, the Fresco view that set_nmvideo_albumInfo
        // loads the image URI into.
        view = Utils.findRequiredView(source, R.id.sdv_logo, "field 'sdvLogo' and method 'onViewClicked'");
        target.sdvLogo = Utils.castView(view, R.id.sdv_logo, "field 'sdvLogo'", SimpleDraweeView.class);
        sdvLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivPlusVTag = Utils.findRequiredViewAsType(source, R.id.iv_plusVTag, "field 'ivPlusVTag'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        tvTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_subBtn, "field 'tvSubBtn' and method 'onViewClicked'");
        target.tvSubBtn = Utils.castView(view, R.id.tv_subBtn, "field 'tvSubBtn'", TextView.class);
        tvSubBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The certification tag has no click handling; set_room_roomInfo only toggles its
        // visibility.
        target.ivCertificationTag = Utils.findRequiredViewAsType(source, R.id.iv_certificationTag, "field 'ivCertificationTag'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoRoomHeader target = this.target;
        // Unbinding twice throws rather than doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // After this the header's view fields are null, so its set_ methods and click handling
        // must not run until it is bound again.
        target.tvTypeTag = null;
        target.tvPlayNum = null;
        target.tvScore = null;
        target.tvScoreBtn = null;
        target.tvTime = null;
        target.llIntro = null;
        target.ivArrow = null;
        target.tvDesc = null;
        target.sdvLogo = null;
        target.ivPlusVTag = null;
        target.tvTitle = null;
        target.tvSubBtn = null;
        target.ivCertificationTag = null;

        // Each listener is detached before its view reference is dropped so the view stops calling
        // into the header.
        tvScoreBtnView.setOnClickListener(null);
        tvScoreBtnView = null;
        llIntroView.setOnClickListener(null);
        llIntroView = null;
        sdvLogoView.setOnClickListener(null);
        sdvLogoView = null;
        tvTitleView.setOnClickListener(null);
        tvTitleView = null;
        tvSubBtnView.setOnClickListener(null);
        tvSubBtnView = null;
    }
}
