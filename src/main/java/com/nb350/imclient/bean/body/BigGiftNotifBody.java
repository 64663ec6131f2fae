/*
 * Big-gift notice. The sender id and count are ints, while the names and t stay strings.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 大额礼物通知
 */
public class BigGiftNotifBody extends BaseBody {

    public int f; // 送礼人id
    public int n; // 数量
    public String t;
    public String tn; // 被送人
    public String fn; // 送礼人昵称
}
