package com.nortanex.nb350.imsdk.packet.body;

import java.util.List;

/**
 * 视频录制列表
 * []
 */
public class RecordListNotif {
    /*
    [{
	// photo-封面 &video-视频
	"type":"",
	// 标题
	"title":"",
	// 视频封面
	"cover":"",
	// 持续时间
	"duration":1,
	// video-视频链接
	"url":"",
	// 针对精彩群组的userid来播放视频持续时间的索引，随开始时间递增，1代表第一个视频
	"playindex":1,
	// 服务器状态时间
	"uptime":"",
	//老师的iMdsId
	"trid":1
      }]
     */

    public int g;
    public int o;
    public String t;

    public List<UrlBean> urls;

    /**
     * UrlBean.type is an int while the sample writes type as a string, so a text value there would
     * not fit this field.
     */
    public static class UrlBean {
        public int id;
        public String title;
        public String cover;
        public String url;
        public long duration;
        public int type;
        public String uptime ;

        public int playindex;
        public int trid;

    }
}
