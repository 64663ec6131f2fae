/*
 * Carries one operator string; the explicit constructor takes no arguments and does nothing.
 */
package com.nb350.nbyb.bean.live;

//关注直播间
public class attention_attentionOperator {

    public String operator;

    public attention_attentionOperator() {
    }
}
