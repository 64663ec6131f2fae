/*
 * Serializable record that pairs one prize's details and its received flag with the delivery
 * address fields, all public and unchecked.
 */
package com.nb350.nbyb.module.award;

import java.io.Serializable;

/**
 * 实物奖品的领取参数：奖品和收货地址
 */
public class ObjGiftParam implements Serializable {
    /**
     * 奖品id
     */
    public String id;
    public String prizeName;
    public String num;
    public String prizeImg;
    /**
     * 状态 true 已领取 false 未领取
     */
    public boolean received;
    public String detailAddress;
    public String addressId;
    public String addressName;
    public String addressPhone;
}
