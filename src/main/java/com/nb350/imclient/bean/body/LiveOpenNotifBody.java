/*
 * Live start notice with the host uid, flv and m3u8 stream addresses, an imserver string and a
 * long t.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 开始直播通知
 */
public class LiveOpenNotifBody extends BaseBody {

    public int	uid;	//主播uid
    public String[][] flv;	//直播流
    public String m3u8;
    public String imserver;
    public String nick;
    public long t;

}
