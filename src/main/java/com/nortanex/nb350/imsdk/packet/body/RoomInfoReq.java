/*
 * Room info request holding one private uid String behind accessors.
 */
package com.nortanex.nb350.imsdk.packet.body;

public class RoomInfoReq {
    private String uid;

    public java.lang.String getUid() {
        return uid;
    }

    public void setUid(java.lang.String uid) {
        this.uid = uid;
    }

    /**
     * Labels output GetRoomInfoReqBody and leaves uid unquoted, so uid "42" prints
     * GetRoomInfoReqBody{uid=42}.
     */
    @Override
    public String toString() {
        return "GetRoomInfoReqBody{" +
                "uid=" + uid +
                '}';
    }
}
