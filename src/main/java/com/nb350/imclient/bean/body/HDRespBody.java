/*
 * Reply to opening an interaction, holding a string result.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 开启互动返回
 */
public class HDRespBody extends BaseBody {

    public String result;
}
