/*
 * Binds CategoryItem rows into a fixed cell layout and turns a row click into navigation. convert
 * fills the title and icon. setOnItemClick reads the clicked item's login flags and target class,
 * then opens either login or the target through an activity that the adapter holds weakly.
 */
package com.nb350.nbyb.old.user.multiList.categoryList;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.login.LoginHelper;

import java.lang.ref.WeakReference;
import java.util.List;

public class CategoryListAdapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {

    /**
     * Held weakly so the adapter does not keep a finished activity alive; once it is collected,
     * clicks stop after the super call.
     */
    private final WeakReference<Activity> activityRef;

    public CategoryListAdapter(List<CategoryItem> data, Activity activity) {
        super(R.layout.home_fragment_category_list_cell, data);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItem item) {
        ((TextView) helper.getView(R.id.tv_title)).setText(item.title);
        ((ImageView) helper.getView(R.id.iv_image)).setImageResource(item.iconRes);
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);

        // position indexes the adapter's current data list, so that list must match what is on
        // screen.
        CategoryItem item = getData().get(position);
        boolean log = item.loggedIn;
        boolean auth = item.needLogin;
        Class cls = item.activityClass;

        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // Login opens only when needLogin is true and loggedIn is false; every other
        // combination goes on to the target.
        if (auth && !log) {
            LoginHelper.start(activity);
            return;
        }

        // A null activityClass makes the click do nothing past the super call.
        if (cls != null) {
            activity.startActivity(new Intent(activity, cls));
        }
    }
}
