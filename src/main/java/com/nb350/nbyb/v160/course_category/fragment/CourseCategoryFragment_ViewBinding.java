/*
 * Fills the fragment's three view fields by id as ButterKnife's generated binder, and nulls them
 * again on unbind. Each lookup throws if the id is absent or the view is not of the field's type.
 */
package com.nb350.nbyb.v160.course_category.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class CourseCategoryFragment_ViewBinding implements Unbinder {
    private CourseCategoryFragment target;

    @UiThread
    public CourseCategoryFragment_ViewBinding(CourseCategoryFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.nbRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nb_refreshLayout, "field 'nbRefreshLayout'", NbRefreshLayout.class);
        target.rvCategoryTab = Utils.findRequiredViewAsType(source, R.id.rv_categoryTab, "field 'rvCategoryTab'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseCategoryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind throw instead of quietly
        // running again.
        this.target = null;

        target.rvList = null;
        target.nbRefreshLayout = null;
        target.rvCategoryTab = null;
    }
}
