package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 握手返回内容
 */
public class HandshakeRespBody extends BaseBody {
}
