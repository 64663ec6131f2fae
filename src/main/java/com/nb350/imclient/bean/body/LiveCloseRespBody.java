/*
 * Reply to ending a live broadcast: an int result, a long d and five string fields.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 结束直播响应体
 */
public class LiveCloseRespBody extends BaseBody {

    public int	result;
    public long	d;
    public String fc;
    public String na;
    public String mo;
    public String tc;
    public String s;
}
