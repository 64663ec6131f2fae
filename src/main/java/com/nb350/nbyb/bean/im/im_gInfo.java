/*
 * Details of one group: capacity and member counts, join type, notice, intro and an avatar read
 * through ServerUrls.
 */
package com.nb350.nbyb.bean.im;

import com.nb350.nbyb.api.params.ServerUrls;

public class im_gInfo {

    public int id;

    public int owneruid;

    public int maxnum;

    public int joinnum;

    public int jointype;

    public String name;

    public String notice;

    /**
     * 简介
     */
    public String intro;

    /**
     * 头像
     */
    public String avatar;

    public int status;

    public String createtime;

    public String updatetime;

    public int notifyflag;

    /**
     * 用户入群状态
     */
    public int userJoinStatus;

    /**
     * Returns the avatar via ServerUrls.resolveResUrl rather than the raw field value.
     */
    public String getAvatar() {
        return ServerUrls.resolveResUrl(avatar);
    }
}
