/*
 * Binds the views of one guess row (ListHolder) to its fields, and routes taps on four views to
 * ListHolder.onViewClicked: the positive row, the negative row, the positive button and the
 * negative button. For each clickable view, the constructor looks up the raw View, casts it into
 * the holder field, keeps it in a field here and attaches a debouncing listener. unbind nulls
 * every holder field and then detaches those four listeners. A second unbind throws
 * IllegalStateException.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.guessing;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class ContentAdapter$ListHolder_ViewBinding implements Unbinder {
    private ContentAdapter.ListHolder target;

    /**
     * These four fields keep the clicked views only so that unbind can remove their listeners
     * after the holder's own fields are nulled.
     */
    private View rlPostiveClick;
    private View tvPostiveBtnClick;
    private View rlNegativeClick;
    private View tvNegativeBtnClick;

    @UiThread
    public ContentAdapter$ListHolder_ViewBinding(final ContentAdapter.ListHolder target, View source) {
        this.target = target;

        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
        target.tvPostiveName = Utils.findRequiredViewAsType(source, R.id.tvPostiveName, "field " +
                        "'tvPostiveName'", TextView.class);
        target.pbPostive = Utils.findRequiredViewAsType(source, R.id.pbPostive, "field 'pbPostive'",
                ProgressBar.class);
        target.tvPostiveNum = Utils.findRequiredViewAsType(source, R.id.tvPostiveNum, "field " +
                        "'tvPostiveNum'",
                TextView.class);
        View view;
        // Looking up the raw View and then casting it separately leaves a View reference for the
        // listener. The description names both the field and the handler method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.rlPostive, "field 'rlPostive' and method " +
                "'onViewClicked'");
        target.rlPostive = Utils.castView(view, R.id.rlPostive, "field 'rlPostive'",
                RelativeLayout.class);
        rlPostiveClick = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before its
        // re-enable step posted on the main thread has run. A quick double tap therefore reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The listener passes the tapped view through, so the single handler can tell the
                // four views apart by id.
                target.onViewClicked(clickedView);
            }
        });
        target.tvNegativeName = Utils.findRequiredViewAsType(source, R.id.tvNegativeName, "field " +
                        "'tvNegativeName'",
                TextView.class);
        target.pbNegative = Utils.findRequiredViewAsType(source, R.id.pbNegative, "field 'pbNegative'",
                ProgressBar.class);
        target.tvNegativeNum = Utils.findRequiredViewAsType(source, R.id.tvNegativeNum, "field " +
                        "'tvNegativeNum'",
                TextView.class);
        view = Utils.findRequiredView(source, R.id.rlNegative, "field 'rlNegative' and method " +
                "'onViewClicked'");
        target.rlNegative = Utils.castView(view, R.id.rlNegative, "field 'rlNegative'",
                RelativeLayout.class);
        rlNegativeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivPostiveImg = Utils.findRequiredViewAsType(source, R.id.ivPostiveImg, "field 'ivPostiveImg'",
                ImageView.class);
        // The option buttons get the same listener as the rows, so tapping a button or its row
        // leads to the same join call.
        view = Utils.findRequiredView(source, R.id.tvPostiveBtn, "field 'tvPostiveBtn' and method " +
                "'onViewClicked'");
        target.tvPostiveBtn = Utils.castView(view, R.id.tvPostiveBtn, "field 'tvPostiveBtn'",
                TextView.class);
        tvPostiveBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivNegativeImg = Utils.findRequiredViewAsType(source, R.id.ivNegativeImg, "field " +
                        "'ivNegativeImg'",
                ImageView.class);
        view = Utils.findRequiredView(source, R.id.tvNegativeBtn, "field 'tvNegativeBtn' and method " +
                "'onViewClicked'");
        target.tvNegativeBtn = Utils.castView(view, R.id.tvNegativeBtn, "field 'tvNegativeBtn'",
                TextView.class);
        tvNegativeBtnClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContentAdapter.ListHolder target = this.target;
        // target is null only after a previous unbind, so this check stops a second teardown.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvNum = null;
        target.tvTitle = null;
        target.tvState = null;
        target.tvPostiveName = null;
        target.pbPostive = null;
        target.tvPostiveNum = null;
        target.rlPostive = null;
        target.tvNegativeName = null;
        target.pbNegative = null;
        target.tvNegativeNum = null;
        target.rlNegative = null;
        target.ivPostiveImg = null;
        target.tvPostiveBtn = null;
        target.ivNegativeImg = null;
        target.tvNegativeBtn = null;

        // Each anonymous listener holds the holder, so removing it stops the views from keeping
        // the holder reachable after unbind.
        rlPostiveClick.setOnClickListener(null);
        rlPostiveClick = null;
        rlNegativeClick.setOnClickListener(null);
        rlNegativeClick = null;
        tvPostiveBtnClick.setOnClickListener(null);
        tvPostiveBtnClick = null;
        tvNegativeBtnClick.setOnClickListener(null);
        tvNegativeBtnClick = null;
    }
}
