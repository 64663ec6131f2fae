/*
 * Passes login changes to a UserActivity: the constructor pushes the cached login at once, and
 * each "LocalBroadcast_UpdateLoginInfo" intent forwards its "LoginBean" extra.
 */
package com.nb350.nbyb.module.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.util.UserCache;

import java.lang.ref.WeakReference;

public class UserBroadcastReceiver extends BroadcastReceiver {
  /**
   * Held weakly, so a registered receiver does not keep a destroyed activity alive; onReceive
   * drops the update if the activity has been collected.
   */
  private final WeakReference<UserActivity> activityRef;

  public UserBroadcastReceiver(UserActivity activity) {
    activityRef = new WeakReference<>(activity);
    activity.updateLoginInfo(UserCache.getLoginBean());
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    final String action = intent.getAction();
    // Any other action is ignored.
    if ("LocalBroadcast_UpdateLoginInfo".equals(action)) {
      LoginBean loginBean = (LoginBean) intent.getSerializableExtra("LoginBean");
      UserActivity activity = activityRef.get();
      if (activity != null) {
        activity.updateLoginInfo(loginBean);
      }
    }
  }
}
