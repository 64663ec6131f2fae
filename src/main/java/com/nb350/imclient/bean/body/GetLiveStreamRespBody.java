/*
 * Reply with live stream data. expire is a long, and flv is a nested string array of the same
 * shape used by the live open and room info bodies.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 获取直播码流信息，返回
 */
public class GetLiveStreamRespBody extends BaseBody {

    public String appurl; // 跳转链接
    public String streamid; // 直播码流id
    public long expire;
    public String m3u8; // m3u8播放地址
    public String[][] flv; // flv播放地址
}
