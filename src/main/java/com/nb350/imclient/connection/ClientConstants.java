/*
 * Fixed values for the client: a config text, protocol version 2, a mode flag and a debug switch.
 */
package com.nb350.imclient.connection;

public class ClientConstants {
    public static final String CONFIG_TEXT = "fdsfeofa";

    public static final byte PROTOCOL_VERSION = 0x02;

    public static final int MODE = 0x01;

    public static final boolean DEBUG = false;
}
