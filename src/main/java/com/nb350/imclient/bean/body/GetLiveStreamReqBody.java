package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 获取直播码流信息，请求
 */
public class GetLiveStreamReqBody extends BaseBody {
}
