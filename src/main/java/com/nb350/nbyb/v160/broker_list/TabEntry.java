/*
 * Pairs a tab's display name with a numeric id.
 */
package com.nb350.nbyb.v160.broker_list;

public class TabEntry {
    public String name;
    public int id;

    TabEntry(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
