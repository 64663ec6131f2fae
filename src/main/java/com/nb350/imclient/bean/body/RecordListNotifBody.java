/*
 * Recording list notice with an int operation type, an int group id and a list of replay entries.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

import java.util.List;

/**
 * 录制列表通知
 */
public class RecordListNotifBody extends BaseBody {

    public String t;
    public int o; // 操作类型
    public int g; // 群组id
    public List<UrlBean> urls; // 回放信息

    /**
     * One replay entry. RoomInfoRespBody reuses this class for its urlInfos list, so a field
     * change here affects both bodies.
     */
    public static class UrlBean {
        public int id;
        public int trid;
        public int playindex;
        public long duration; // 时长
        public int type;
        public String url; // 录制内容地址
        public String cover; // 封面
        public String title; // 录制标题
        public String uptime; // 时间戳
    }
}
