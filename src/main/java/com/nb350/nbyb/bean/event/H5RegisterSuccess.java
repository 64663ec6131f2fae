package com.nb350.nbyb.bean.event;

/**
 * event bean
 */

public class H5RegisterSuccess {
}
