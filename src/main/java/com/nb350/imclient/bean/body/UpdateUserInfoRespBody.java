package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 更新用户信息返回内容
 */
public class UpdateUserInfoRespBody extends BaseBody {
}
