/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.nb350.nbyb.bean.common;

public class UserSetDeviceTokenBean {
}
