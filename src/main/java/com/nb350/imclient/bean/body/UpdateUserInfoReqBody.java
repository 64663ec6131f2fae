/*
 * Request to update user info, carrying only the string t.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 更新用户信息请求报文
 */
public class UpdateUserInfoReqBody extends BaseBody {
    public String t;
}
