/*
 * Holds two public strings, clearcount and state, with no methods or checks.
 */
package com.nb350.nbyb.bean.user;

public class history_clearHistory {
    public String clearcount;    //清掉的条目数
    public String state;
}
