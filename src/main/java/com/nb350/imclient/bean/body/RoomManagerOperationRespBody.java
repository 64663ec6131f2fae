/*
 * Reply to a manager operation, holding a string result.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 管理员操作回复
 */
public class RoomManagerOperationRespBody extends BaseBody {

    public String result;
}
