package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 开始直播请求报文
 */
public class LiveOpenReqBody extends BaseBody {
}
