/*
 * Holds the host, port and connect timeout in milliseconds that ImConnection's connect thread
 * reads at run time; getSocketAddress builds a new InetSocketAddress on each call, which resolves
 * the host name at that moment.
 */
package com.nb350.imclient.connection;

import java.net.InetSocketAddress;

/**
 * 存储socket的地址，用于ImConnection
 */
public class ConnectionAddress {

    private String host;
    private int port;

    private int timeout = DEFAULT_TIMEOUT;

    /**
     * 15 * 1000 gives 15 000 ms, used by the two-argument constructor.
     */
    public static final int DEFAULT_TIMEOUT = 15 * 1000;

    public ConnectionAddress(String host, int port) {
        this(host, port, ConnectionAddress.DEFAULT_TIMEOUT);
    }

    public int getTimeout() {
        return this.timeout;
    }
    public InetSocketAddress getSocketAddress() {
        return new InetSocketAddress(this.host, this.port);
    }

    public ConnectionAddress(String host, int port, int timeout) {
        this.host = host;
        this.port = port;
        this.timeout = timeout;
    }
}
