/*
 * Wraps a package-private list of sys_indexicon entries that stays null until setList stores a
 * reference.
 */
package com.nb350.nbyb.bean.home;

import java.util.List;

public class sys_indexicon_list {

    List<sys_indexicon> list;

    public List<sys_indexicon> getList() {
        return list;
    }

    public void setList(List<sys_indexicon> list) {
        this.list = list;
    }
}
