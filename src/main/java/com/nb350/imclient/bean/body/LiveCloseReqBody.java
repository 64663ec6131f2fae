package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 直播结束请求报文
 */
public class LiveCloseReqBody extends BaseBody {
}
