/*
 * Reply to a live heartbeat, holding only an int result.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 直播心跳返回内容
 */
public class LiveHeartBeatRespBody extends BaseBody {

    public int	result;
}
