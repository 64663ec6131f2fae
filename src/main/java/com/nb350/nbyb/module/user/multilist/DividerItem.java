/*
 * Empty marker object that makes a ListItem render as a section divider.
 */
package com.nb350.nbyb.module.user.multilist;

/**
 * 区域分割线
 */
public class DividerItem {


    public DividerItem(){
    }

}
