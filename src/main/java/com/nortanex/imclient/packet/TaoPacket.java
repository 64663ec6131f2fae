/*
 * Contract for packets that give one string for encoding and another for logging.
 */
package com.nortanex.imclient.packet;

public interface TaoPacket {

    String encode();

    String toLogString();

}
