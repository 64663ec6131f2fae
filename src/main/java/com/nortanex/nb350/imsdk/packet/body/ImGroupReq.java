/*
 * Request body with an int array, a String and two int fields.
 */
package com.nortanex.nb350.imsdk.packet.body;

public class ImGroupReq {

    public int[] at;
    public String c;
    public int g;
    public int type;
}
