package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 禁言操作
 */
public class BanTalkOperationReqBody extends BaseBody {

    public String g; // 群组或直播间id
    public String b; // 业务id
    public String o; // 操作类型
    /**
     * Only the user id is sent, not a full User.
     */
    public String u; // 用户id
    public String d; // 详细描述
}
