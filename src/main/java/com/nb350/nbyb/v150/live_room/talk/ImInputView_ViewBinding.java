/*
 * Connects ImInputView's annotated fields and click method to views in a source view. The
 * constructor looks up each required view by id, casts it into the matching target field, keeps a
 * reference, and attaches a debouncing click listener that forwards to onViewClicked. The emoji
 * list is assigned to its field but gets no listener. unbind clears the target fields first and
 * then removes the listeners through the kept references. A second unbind throws
 * IllegalStateException.
 */
package com.nb350.nbyb.v150.live_room.talk;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class ImInputView_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, and used to detect a repeated unbind.
     */
    private ImInputView target;

    /**
     * These view references are kept separately so unbind can still remove the listeners after the
     * target's fields are cleared.
     */
    private View emojiView;
    private View inputView;
    private View sendMsgView;
    private View rechargeView;
    private View giftView;
    private View shareView;

    @UiThread
    public ImInputView_ViewBinding(ImInputView target) {
        // Uses the target as its own source, which works because ImInputView holds its inflated
        // layout as children.
        this(target, target);
    }

    @UiThread
    public ImInputView_ViewBinding(final ImInputView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description names the field and
        // method in the error.
        view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onViewClicked'");
        target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
        emojiView = view;
        // The debouncing listener drops a second click that arrives before its posted re-enable
        // runs, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onViewClicked'");
        target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
        inputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_sendMsg, "field 'tvSendMsg' and method 'onViewClicked'");
        target.tvSendMsg = Utils.castView(view, R.id.tv_sendMsg, "field 'tvSendMsg'", TextView.class);
        sendMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_recharge, "field 'ivRecharge' and method 'onViewClicked'");
        target.ivRecharge = Utils.castView(view, R.id.iv_recharge, "field 'ivRecharge'", ImageView.class);
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'onViewClicked'");
        target.ivGift = Utils.castView(view, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        giftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The emoji list is only assigned; ImInputView toggles it from the emoji button's click.
        target.rvEmojiList = Utils.findRequiredViewAsType(source, R.id.rv_emojiList, "field 'rvEmojiList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ImInputView target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields ensures any later call sees the cleared state.
        this.target = null;

        target.ivEmoji = null;
        target.etInput = null;
        target.tvSendMsg = null;
        target.ivRecharge = null;
        target.ivGift = null;
        target.ivShare = null;
        target.rvEmojiList = null;
        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to the target.
        emojiView.setOnClickListener(null);
        emojiView = null;
        inputView.setOnClickListener(null);
        inputView = null;
        sendMsgView.setOnClickListener(null);
        sendMsgView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
