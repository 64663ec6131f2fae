/*
 * A row model that pairs an attention bean with whether its reminder switch can be toggled.
 */
package com.nb350.nbyb.module.remind;

import com.nb350.nbyb.bean.user.attention_attentionList;

public class RemindItem {
    public attention_attentionList.ListBean attention;
    public boolean enabled;
}
