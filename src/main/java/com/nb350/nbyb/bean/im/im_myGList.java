package com.nb350.nbyb.bean.im;

import com.nb350.nbyb.api.params.ServerUrls;

/**
 * One entry of the user's group list. The last-interaction fields are plain strings and are not
 * parsed here.
 */
public class im_myGList {

    /**
     * 群ID.
     */
    public int id;

    /**
     * 群名称.
     */
    public String name;

    /**
     * 群住图像.
     */
    public String avatar;

    public int joinnum;

    /**
     * 最近互动 之 消息内容
     */
    public String text;

    /**
     * 最近互动 之 消息时间
     */
    public String time;

    /**
     * 最近互动 之 用户昵称
     */
    public String nick;

    /**
     * 最近互动 之 用户昵称
     */
    public String msgnick;

    /**
     * 用户未读消息通知数
     */
    public int _unreadMsgNum;

    /**
     * Resolves avatar on every call. The public field keeps the raw value.
     */
    public String getAvatar() {
        return ServerUrls.resolveResUrl(avatar);
    }
}
