/*
 * Fills the activity's three view fields by id as ButterKnife's generated binder, and nulls them
 * on unbind. Each lookup throws with the field name when the id is missing or the view has another
 * type.
 */
package com.nb350.nbyb.v160.course_rank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class CourseRankActivity_ViewBinding implements Unbinder {
    private CourseRankActivity target;

    @UiThread
    public CourseRankActivity_ViewBinding(CourseRankActivity target) {
        // The one-argument form searches the whole window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseRankActivity_ViewBinding(CourseRankActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
        target.nbRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nb_refreshLayout, "field 'nbRefreshLayout'", NbRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseRankActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.commonTitleBar = null;
        target.nbRefreshLayout = null;
    }
}
