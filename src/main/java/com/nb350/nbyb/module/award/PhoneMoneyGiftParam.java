package com.nb350.nbyb.module.award;

import java.io.Serializable;

/**
 * 话费和现金的领取参数
 */
public class PhoneMoneyGiftParam implements Serializable {
    /**
     * 奖品id
     */
    public String giftId;

    /**
     * 状态 true 已领取 false 未领取
     */
    public boolean received;
}
