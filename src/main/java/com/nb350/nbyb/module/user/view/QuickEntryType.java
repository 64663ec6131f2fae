/*
 * Kinds of quick-entry tile that a QuickEntryItem can have.
 */
package com.nb350.nbyb.module.user.view;

public enum QuickEntryType {
    MESSAGE,
    ACTIVITY,
    TASK,
    RECHARGE,
    HOMEPAGE
}
