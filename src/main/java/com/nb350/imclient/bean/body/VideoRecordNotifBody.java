/*
 * Replay recording notice with a timestamp, the replay urls as strings, the group id and the
 * operation type.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

import java.util.List;

/**
 * 录制回放通知
 */
public class VideoRecordNotifBody extends BaseBody {

    public String t; // 时间戳
    public List<String> urls; // 回放地址
    public String g; // 群组id
    public String o; // 操作类型
}
