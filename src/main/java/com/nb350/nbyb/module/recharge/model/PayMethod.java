/*
 * Lists the two payment channels an order can use; RechargeOrder maps each to its payment type
 * code.
 */
package com.nb350.nbyb.module.recharge.model;

public enum PayMethod {
    aliPay,
    weChatPay,
}
