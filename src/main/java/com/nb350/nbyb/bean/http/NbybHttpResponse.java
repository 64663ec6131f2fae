/*
 * Generic envelope: success flag, numeric code, message text and a typed payload.
 */
package com.nb350.nbyb.bean.http;

/**
 * 本类封装HTTP接口统一约定的响应格式
 */
public class NbybHttpResponse<T> {

    public boolean ok;

    public int code;

    public String msg;

    public T data;

}
