package com.nb350.imclient.bean.base;

/**
 * 请求和返回体基类。
 */
public class BaseBody {

}
