package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 礼物上报请求
 */
public class GiftReqBody extends BaseBody {

    public String f; // 送礼用户
    public String g; // 群组id
    /**
     * The count is sent as a String, though the notice uses Integer.
     */
    public String n; // 礼物数量
    public String c; // 礼物内容
    public String t; // 收礼用户id
}
