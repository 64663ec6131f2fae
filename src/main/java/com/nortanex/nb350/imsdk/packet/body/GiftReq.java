/*
 * Gift request body made of five public String fields, with no behaviour.
 */
package com.nortanex.nb350.imsdk.packet.body;

public class GiftReq {

    public String c;

    public String t;

    public String n;

    public String g;

    public String f;
}
