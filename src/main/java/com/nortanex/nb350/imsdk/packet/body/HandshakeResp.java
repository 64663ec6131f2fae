/*
 * Empty body type with no fields or behaviour.
 */
package com.nortanex.nb350.imsdk.packet.body;

public class HandshakeResp {
}
