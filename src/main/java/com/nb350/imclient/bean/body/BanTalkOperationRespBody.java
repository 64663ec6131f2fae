/*
 * Reply to a ban-talk request, holding only a string result.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 禁言操作回复
 */
public class BanTalkOperationRespBody extends BaseBody {

    public String result;
}
