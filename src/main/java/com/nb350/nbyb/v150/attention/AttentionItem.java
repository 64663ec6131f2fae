/*
 * Pairs a server attention record with the row's locally toggled follow flag.
 */
package com.nb350.nbyb.v150.attention;

import com.nb350.nbyb.bean.user.attention_attentionList;

public class AttentionItem {
    public attention_attentionList.ListBean bean;
    public boolean followed;
}
