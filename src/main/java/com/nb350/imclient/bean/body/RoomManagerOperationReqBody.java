/*
 * Manager operation request naming the room or group, the operation type and the user id.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 管理员操作
 */
public class RoomManagerOperationReqBody extends BaseBody {

    public String g; // 房间号或群号
    public String o; // 操作类型
    public String u; // 用户id
}
