/*
 * Shows two quick-entry cells in a two-column grid and handles taps by position. The constructor
 * attaches the adapter to the given RecyclerView, so creating it is enough to show the grid. A tap
 * on position 0 opens a community web page for a logged-in user and a login screen otherwise. A
 * tap on position 1 opens the teacher list.
 */
package com.nb350.nbyb.v150.cmty.header;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.login.LoginActivity;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.teacher_list.TeacherListActivity;

import java.util.Arrays;

public class QuickEntryListAdapter extends BaseQuickAdapter<QuickEntryItem, BaseViewHolder> {

    QuickEntryListAdapter(Context context, RecyclerView recyclerView) {
        // The item list is fixed, and the click handling below depends on this order.
        super(
            R.layout.cmty_home_quick_entry_list_item,
            Arrays.asList(
                new QuickEntryItem(R.drawable.cmty_quickentry_learn, "学习群"),
                new QuickEntryItem(R.drawable.cmty_quickentry_teacherlist, "财经大咖")
            )
        );

        // Two columns with two items give a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position == 0) {
                    // A null cached login bean is treated as logged out.
                    if (UserCache.getLoginBean() == null) {
                        // LoginHelper takes an Activity; any other context starts LoginActivity
                        // directly instead.
                        if (context instanceof Activity) {
                            LoginHelper.start((Activity)context);
                        } else {
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    } else {
                        String url = ServerUrls.resolveUrl("/h5/appinlay/inlayunity/community/unityentry/unitylist.html");
                        WebViewH5Activity.start(context, url);
                    }
                } else if (position == 1) {
                    // Unlike position 0, this branch casts without a check, so it needs an
                    // Activity context.
                    Activity activity = (Activity)context;
                    activity.startActivity(new Intent(activity, TeacherListActivity.class));
                }
            }
        });

        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickEntryItem item) {
        SimpleDraweeView sdv_img = helper.getView(R.id.sdv_img);
        TextView tv_desc = helper.getView(R.id.tv_desc);

        // Concatenation turns a null label into the text "null".
        tv_desc.setText("" + item.label);
        sdv_img.setImageResource(item.iconRes);
    }
}
