/*
 * Fills the four TextView fields of a TMgrStatisticView through ButterKnife and clears them again
 * on unbind; no listeners are set, so unbinding only nulls fields.
 */
package com.nb350.nbyb.im.teacher.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class TMgrStatisticView_ViewBinding implements Unbinder {
    private TMgrStatisticView target;

    @UiThread
    public TMgrStatisticView_ViewBinding(TMgrStatisticView target) {
        // The one-argument form searches the view's own children.
        this(target, target);
    }

    @UiThread
    public TMgrStatisticView_ViewBinding(TMgrStatisticView target, View source) {
        this.target = target;

        // Each lookup throws with the given description if the id is missing or the view is not a
        // TextView, so binding succeeds only when all four are present.
        target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_likeNum, "field 'tvLikeNum'", TextView.class);
        target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_courseNum, "field 'tvCourseNum'", TextView.class);
        target.tvNewsNum = Utils.findRequiredViewAsType(source, R.id.tv_newsNum, "field 'tvNewsNum'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fansNum, "field 'tvFansNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TMgrStatisticView target = this.target;
        // Unbinding twice throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLikeNum = null;
        target.tvCourseNum = null;
        target.tvNewsNum = null;
        target.tvFansNum = null;

    }
}
