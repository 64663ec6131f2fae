/*
 * Reply body with a single result field held as text.
 */
package com.nortanex.nb350.imsdk.packet.body;

public class BanTalkOperationResp {
    public String result;
}
