/*
 * Lets a fragment consume the back key; a return of true means it was handled.
 */
package com.nb350.nbyb.chat.session.callback;

public interface BackPressInterceptor {
    /** 返回键 */
    boolean onBackPressed();
}
