/*
 * Reply to an interaction operation request, holding a string result.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 互动运营数据更新操作回复
 */
public class HDOperRespBody extends BaseBody {

    public String result;
}
