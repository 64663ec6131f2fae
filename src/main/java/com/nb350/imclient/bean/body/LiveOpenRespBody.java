/*
 * Reply to starting a live broadcast, holding an int result.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 开始直播响应体
 */
public class LiveOpenRespBody extends BaseBody {

    public int	result;
}
