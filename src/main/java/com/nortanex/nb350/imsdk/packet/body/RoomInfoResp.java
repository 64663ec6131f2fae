/*
 * Data holder with public fields and no behaviour; its url details reuse RecordListNotif.UrlBean
 * entries.
 */
package com.nortanex.nb350.imsdk.packet.body;

import java.util.List;

public class RoomInfoResp {
    public boolean on;
    public boolean ron;
    public List<String> urls;
    public String m3u8;
    public List<RecordListNotif.UrlBean> urlInfos;
    public String[][] flv;
    public String uid;
}
