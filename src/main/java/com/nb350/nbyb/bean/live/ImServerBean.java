/*
 * Holds a server address as an IP string and an int port.
 */
package com.nb350.nbyb.bean.live;

public class ImServerBean {

    public String ip;

    public int port;

}
