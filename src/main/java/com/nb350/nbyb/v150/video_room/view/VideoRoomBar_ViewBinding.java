/*
 * Binds VideoRoomBar's annotated fields to views found under a source view and routes clicks on
 * the input and the three button rows to onViewClicked; unbind undoes both. Both constructors are
 * marked for the UI thread, and the single-argument form searches the bar itself. The four
 * clickable views are also held here so unbind can detach their listeners after the target's
 * fields are cleared.
 */
package com.nb350.nbyb.v150.video_room.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class VideoRoomBar_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private VideoRoomBar target;

    /**
     * Held apart from the target's fields so unbind can still reach these views after nulling
     * those fields.
     */
    private View etInputView;
    private View llStarView;
    private View llGoodView;
    private View llShareView;

    @UiThread
    public VideoRoomBar_ViewBinding(VideoRoomBar target) {
        this(target, target);
    }

    @UiThread
    public VideoRoomBar_ViewBinding(final VideoRoomBar target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is missing, and castView does
        // the same when the view is not of the given class.
        view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onViewClicked'");
        target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
        etInputView = view;
        // The debouncing listener filters rapid repeated taps before passing the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_star, "field 'llStar' and method 'onViewClicked'");
        target.llStar = Utils.castView(view, R.id.ll_star, "field 'llStar'", LinearLayout.class);
        llStarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Icon and count views are bound by type only and get no listener of their own.
        target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_good, "field 'llGood' and method 'onViewClicked'");
        target.llGood = Utils.castView(view, R.id.ll_good, "field 'llGood'", LinearLayout.class);
        llGoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoRoomBar target = this.target;
        // A second call throws because the bindings were already cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.etInput = null;
        target.llStar = null;
        target.ivStar = null;
        target.tvStar = null;
        target.llGood = null;
        target.ivGood = null;
        target.tvGood = null;
        target.llShare = null;
        target.ivShare = null;
        target.tvShare = null;

        // Listeners are removed so the views no longer hold a callback into the bar.
        etInputView.setOnClickListener(null);
        etInputView = null;
        llStarView.setOnClickListener(null);
        llStarView = null;
        llGoodView.setOnClickListener(null);
        llGoodView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
    }
}
