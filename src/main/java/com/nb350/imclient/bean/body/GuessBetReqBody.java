/*
 * Bet request for a guess: the user, the coin amount, the chosen option and the guess id, all sent
 * as strings.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 竞猜下注
 */
public class GuessBetReqBody extends BaseBody {

    public String uid;
    public String coin; // 竞猜金额
    public String opid; // 竞猜具体选项
    public String gtid; // 当前竞猜id
    public String tid;
}
