/*
 * Notified by a join dialog after the server accepts a join application.
 */
package com.nb350.nbyb.im.group.common.dialog;

public interface JoinSuccessListener {
    void onJoinSuccess();
}
