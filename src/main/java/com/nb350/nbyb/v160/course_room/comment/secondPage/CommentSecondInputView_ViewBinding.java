/*
 * Binds CommentSecondInputView's views by id: it looks up the input field and the submit button,
 * casts them into the view's fields and attaches debouncing click listeners. Both listeners
 * forward to onViewClicked. unbind() reverses all of this and may run only once.
 */
package com.nb350.nbyb.v160.course_room.comment.secondPage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

/**
 * 二级评论输入框界面ButterKnife 自动生成
 */
public class CommentSecondInputView_ViewBinding implements Unbinder {
    private CommentSecondInputView target;

    private View etInputView;
    private View tvSubmitView;

    @UiThread
    public CommentSecondInputView_ViewBinding(CommentSecondInputView target) {
        // The view itself is the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public CommentSecondInputView_ViewBinding(CommentSecondInputView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this message when the layout lacks the id.
        view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onViewClicked'");
        target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
        etInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CommentSecondInputView target = this.target;
        // A second unbind throws; CommentSecondInputView nulls its unbinder after the first call
        // to avoid this.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etInput = null;
        target.tvSubmit = null;

        // Removing the listeners drops their references to the cleared target.
        etInputView.setOnClickListener(null);
        etInputView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
