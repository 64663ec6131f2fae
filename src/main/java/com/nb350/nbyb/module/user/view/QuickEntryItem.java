/*
 * Plain data holder for one quick-entry tile: a title, a count, its type and whether a badge
 * shows.
 */
package com.nb350.nbyb.module.user.view;

public class QuickEntryItem {
    public String title;
    public int count;
    public QuickEntryType type;
    public boolean showBadge;

    QuickEntryItem(String title, int count, QuickEntryType type, boolean showBadge) {
        this.title = title;
        this.count = count;
        this.type = type;
        this.showBadge = showBadge;
    }

}
