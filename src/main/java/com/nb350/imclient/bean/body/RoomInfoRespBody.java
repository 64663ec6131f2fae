/*
 * Room info reply: live and replay flags, stream addresses, a plain list of replay urls, and
 * detailed replay entries reused from RecordListNotifBody.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

import java.util.List;

/**
 * 获取直播间信息返回
 */
public class RoomInfoRespBody extends BaseBody {

    public boolean on; // 直播开启标识
    public boolean ron; // 回放开启标识
    public String m3u8; // 直播流地址
    public String uid;
    public String[][] flv; // flv流地址
    public List<String> urls; // 回放地址list
    public List<RecordListNotifBody.UrlBean> urlInfos; // 回放信息
}
