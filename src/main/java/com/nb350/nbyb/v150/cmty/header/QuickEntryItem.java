/*
 * Holds one quick-entry cell: a drawable resource id and its label.
 */
package com.nb350.nbyb.v150.cmty.header;

public class QuickEntryItem {
    public int iconRes;
    public String label;
    public QuickEntryItem(int iconRes, String label) {
        this.iconRes = iconRes;
        this.label = label;
    }
}
