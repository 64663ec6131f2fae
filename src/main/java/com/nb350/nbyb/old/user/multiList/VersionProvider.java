/*
 * Draws the version row, which shows the app version and, in debug builds only, a link to a debug
 * screen. convert reads the version name through the weakly held activity. It also wires a long
 * press that shows the channel through ToastUtils. When the activity is gone, neither the text nor
 * the long press is set. The debug link's visibility follows Constants.isDebugBuild on every bind.
 */
package com.nb350.nbyb.old.user.multiList;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ChannelUtils;
import com.nb350.nbyb.api.params.Constants;
import com.nb350.nbyb.module.debug.DebugActivity;
import com.nb350.nbyb.util.AppUtils;
import com.nb350.nbyb.util.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * 版本号提供者
 */
public class VersionProvider extends BaseItemProvider<MultiListItem, BaseViewHolder> {

    private final WeakReference<Activity> activityRef;


    public VersionProvider(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }


    @Override
    public int viewType() {
        return MultiListItem.TYPE_VERSION;
    }


    @Override
    public int layout() {
        return R.layout.user_fragment_list_version;
    }


    @Override
    public void convert(BaseViewHolder helper, MultiListItem data, int position) {
        TextView version = helper.getView(R.id.tv_appVersion);

        final Activity activity = activityRef.get();
        if (activity != null) {
            // For example, a version name of 2.1 shows as "— V 2.1 —".
            version.setText("— V " + AppUtils.getVersionName(activity) + " —");
            version.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 开发调试用
                    ToastUtils.show("channel: " + ChannelUtils.getChannel());
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }

        {// 调试入口
            TextView debug = helper.getView(R.id.tv_debug);
            // Both branches set visibility, so a recycled row always matches the current build
            // flag.
            if (Constants.isDebugBuild) {
                debug.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The activity is looked up at tap time and not captured, so a tap after
                        // the activity is gone does nothing.
                        Activity activity = activityRef.get();
                        if (activity == null) return;

                        activity.startActivity(new Intent(activity, DebugActivity.class));
                    }
                });
                debug.setVisibility(View.VISIBLE);
            } else {
                debug.setVisibility(View.GONE);
            }
        }
    }


}
