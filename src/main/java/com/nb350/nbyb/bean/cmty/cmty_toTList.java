package com.nb350.nbyb.bean.cmty;

/**
 * A page of a teacher's communities: the same page as center_cmtyList.
 */
public class cmty_toTList extends center_cmtyList {
}
