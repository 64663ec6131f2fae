package com.nb350.imclient.bean.base;

/**
 * 发送报文和收到报文基类。
 */
public class BasePacket {

}
