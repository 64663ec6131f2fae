/*
 * State of the current user inside a live room: chat counts, gag and join flags, with the avatar
 * read through ServerUrls.
 */
package com.nb350.nbyb.bean.live;

import com.nb350.nbyb.api.params.ServerUrls;

/**
 * 用户在直播间内的状态
 */
public class GetUserStatOfRoomBean {

    public int level;

    private String avatar;

    public int uid;

    public String nick;

    public int groupChatCount;

    public int p2pChatCount;

    public boolean gagFlag;

    public boolean init;

    public int joinType;

    public boolean joinFlag;

    public int tid;

    /**
     * Resolves the private avatar field on each read.
     */
    public String getAvatar() {
        return ServerUrls.resolveResUrl(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
