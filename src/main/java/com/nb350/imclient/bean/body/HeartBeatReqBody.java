package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 心跳请求报文
 */
public class HeartBeatReqBody extends BaseBody {
}
