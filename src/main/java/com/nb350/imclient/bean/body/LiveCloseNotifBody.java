/*
 * Live end notice with the host uid as an int, the nickname and a long t.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 直播结束通知
 */
public class LiveCloseNotifBody extends BaseBody {

    public int	uid;	//主播uid
    public String nick;	//主播昵称
    public long	t;
}
