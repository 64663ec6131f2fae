/*
 * Private message request with text, an int target and a type.
 */
package com.nortanex.nb350.imsdk.packet.body;

public class ImP2PReq {

    public String c;
    public int to;
    public int type;

    public ImP2PReq(String c, int to, int type) {
        this.c = c;
        this.to = to;
        this.type = type;
    }

    /**
     * Declaring the three-argument constructor removes the implicit default one. This no-arg form
     * lets callers create an empty instance and fill fields later.
     */
    public ImP2PReq() {
    }
}
