/*
 * Room enter request with an int c and the group id string.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 群(直播间)进入请求
 */
public class RoomEnterReqBody extends BaseBody {
    public int c;
    public String g; // 群组id
}
