/*
 * Bet reply holding an int result code and a message.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 竞猜返回
 */
public class GuessBetRespBody extends BaseBody {

    public int result;
    public String msg;
}
