/*
 * Inflates a footer layout and, when hosted in an Activity, fills its text view with the app's
 * version name framed by dashes, then adds a long-press that toasts the build channel.
 */
package com.nb350.nbyb.module.user.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ChannelUtils;
import com.nb350.nbyb.util.AppUtils;
import com.nb350.nbyb.util.ToastUtils;

/**
 * 应用版本信息
 */
public class AppVersionView extends RelativeLayout {

    public AppVersionView(Context context) {
        this(context, null);
    }

    public AppVersionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppVersionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching with true makes this RelativeLayout the parent of the inflated views, so the
        // findViewById call in showVersion can find tv_appVersion right after.
        LayoutInflater.from(context).inflate(R.layout.user2_view_bottomversion, this, true);
        showVersion();
    }

    // 显示当前应用版本
    private void showVersion() {
        TextView tv_appVersion = (TextView) findViewById(R.id.tv_appVersion);
        Activity activity = getActivity();
        // Outside an Activity, the text keeps whatever the layout defines and no long-press is
        // set.
        if (activity != null) {
            StringBuilder version = new StringBuilder("— V ");// —是中划线，不是短划线
            version.append(AppUtils.getVersionName(activity)).append(" —");
            tv_appVersion.setText(String.valueOf(version));
            tv_appVersion.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ToastUtils.show("channel: " + ChannelUtils.getChannel());
                    // Returning false leaves the long press unconsumed, so the view's other touch
                    // handling still runs.
                    return false;
                }
            });
        }
    }

    //如果上下文是Activity， 返回转型后的Activity，其他情况返回null
    private Activity getActivity() {
        if (getContext() instanceof Activity) {
            return (Activity) getContext();
        }
        return null;
    }
}
