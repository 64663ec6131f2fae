/*
 * Hosts the quick-entry list and forwards login state to a QuickEntryAdapter built on its
 * RecyclerView. A local broadcast receiver, registered in the constructor, hands the cached login
 * bean to the adapter at once and passes each later login update through onLoginChanged and
 * setLoginInfo. release unregisters the receiver.
 */
package com.nb350.nbyb.module.user.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.MsgReadFlagBean;
import com.nb350.nbyb.util.UserCache;

public class QuickEntryView extends RelativeLayout {

    private Activity activity;
    private QuickEntryAdapter adapter;
    private QuickEntryReceiver receiver;

    public QuickEntryView(Context context) {
        this(context, null);
    }

    public QuickEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast requires an Activity context; the adapter receives it along with the list.
        activity = (Activity) context;
        LayoutInflater.from(context).inflate(R.layout.user2_view_quickentry, this, true);
        RecyclerView rvList = findViewById(R.id.rv_list);
        // Must come before registerLoginReceiver, because the receiver's constructor calls
        // onLoginChanged, which reaches the adapter immediately.
        adapter = new QuickEntryAdapter(activity, rvList);
        receiver = registerLoginReceiver();
    }

    public void onLoginChanged(LoginBean loginBean) {
        setLoginInfo(loginBean);
    }

    private QuickEntryReceiver registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("LocalBroadcast_UpdateLoginInfo");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        QuickEntryReceiver quickEntryReceiver = new QuickEntryReceiver();
        localBroadcastManager.registerReceiver(quickEntryReceiver, filter);
        return quickEntryReceiver;
    }

    private class QuickEntryReceiver extends BroadcastReceiver {

        public QuickEntryReceiver() {
            onLoginChanged(UserCache.getLoginBean());
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            boolean equals = "LocalBroadcast_UpdateLoginInfo".equals(action);

            if (equals) {
                // A missing extra gives null, which is passed on to the adapter unchanged.
                LoginBean loginBean = (LoginBean) intent.getSerializableExtra("LoginBean");
                onLoginChanged(loginBean);
            }

        }
    }

    /**
     * Sums the three unread counts, so 2 inner, 1 notice and 0 system give 3; a null bean gives -1
     * instead of 0.
     */
    private void updateUnreadCount(MsgReadFlagBean msgReadFlagBean) {
        int unreadCount = msgReadFlagBean != null ? msgReadFlagBean.innercount + msgReadFlagBean.noticecount + msgReadFlagBean.syscount : -1;
        if (adapter != null) {
            adapter.updateUnreadCount(unreadCount);
        }
    }

    private void setLoginInfo(LoginBean loginBean) {
        if (adapter != null) {
            adapter.setLoginInfo(loginBean);
        }
    }

    /**
     * Unregisters the receiver and drops the activity; the adapter is left as it is.
     */
    public void release() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
            receiver = null;
        }
        activity = null;
    }

}
