package com.nb350.nbyb.bean.live;

import com.nb350.nbyb.api.params.ServerUrls;

import java.io.Serializable;

//直播间信息
public class room_roomInfo implements Serializable {

    //大直播
    public Integer aid;
    //头像
    private String avatar;
    //公播
    public Integer cid;
    //封面
    private String cover;
    /**
     * Private with no accessor in this class, unlike avatar and cover.
     */
    private String domain;
    //动态条目数
    public int dyncount;
    //教学短片条目数
    public int educount;
    //fanscount
    public long fanscount;
    //goodatcode
    public String goodatcode;
    //goodatname
    public String goodatname;
    //goodePstcode
    public String goodePstcode;
    //ID
    public String id;
    //直播间介绍
    public String intro;
    /*
    是否允许口令加入
     */
    public int joinwhere;
    //labelcodes
    public String labelcodes;
    //labelnames
    public String labelnames;
    //最后停播时间
    public String laststoptime;
    //level
    public String level;
    //livePstcode
    public String livePstcode;
    //liveareacode
    public String liveareacode;
    //liveareaname 直播地区
    public String liveareaname;
    //昵称
    public String nick;
    //直播间公告
    public String notice;
    //onlinechatflag 在线聊天开关
    public int onlinechatflag;
    //人气值 watching
    public long onlinecount;
    //openflag 是否开播
    public int openflag;
    /**
     * A primitive int, whereas aid and cid above are boxed Integer and can be null. Unboxing a
     * null one throws NullPointerException.
     */
    public int orglevel;
    //室内展板
    public String placard;
    //直播间录制标示
    public int recordflag;
    //简介
    public String resume;
    /**
     * roomnum, id, uid and level are all strings here, while room_notice keeps id, uid and level
     * as int.
     */
    public String roomnum;
    //直播间状态
    public int roomstatus;
    //直播间名称
    public String roomtitle;
    //直播间用户UID
    public String uid;
    //视频条目数
    public int vcount;


    /**
     * avatar and cover are kept raw in this Serializable object and resolved only when read
     * through these getters.
     */
    public String getAvatar() {
        return ServerUrls.resolveResUrl(avatar);
    }

    public String getCover() {
        return ServerUrls.resolveResUrl(cover);
    }

    /**
     * Stores the raw value. getAvatar resolves it on each read.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Stores the raw value. getCover resolves it on each read.
     */
    public void setCover(String cover) {
        this.cover = cover;
    }
}
