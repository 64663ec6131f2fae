/*
 * Holds the activity and session callback; SessionFragment builds one and passes it to both chat
 * controllers.
 */
package com.nb350.nbyb.chat.session.callback;

import android.app.Activity;

/** 用于构造函数传参 */
public class SessionContext {
    public final Activity activity;
    public final SessionCallback callback;

    public SessionContext(Activity activity, SessionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
