/*
 * Response body holding a stream id, an app URL, playback addresses and an expiry.
 */
package com.nortanex.nb350.imsdk.packet.body;

public class GetLiveStreamResp {

    public String streamid;
    public String appurl;
    /**
     * rtmp代表rtmp流  hls代表hls流
     */
    public String[][] flv;
    public String m3u8;
    public long expire;
}
