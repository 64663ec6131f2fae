/*
 * Request body with an int group id and a boxed start id that may stay null.
 */
package com.nortanex.nb350.imsdk.packet.body;

public class ImEnterGroupReq {
    /**
     * Boxed, so null can be left unset, while groupid defaults to 0.
     */
    public Integer startMid;

    public int groupid;
}
