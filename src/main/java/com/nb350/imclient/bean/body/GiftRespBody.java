/*
 * Reply to a gift report, holding an int result code and a message.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 礼物上报返回
 */
public class GiftRespBody extends BaseBody {

    public int result;
    public String msg;
}
