/*
 * Two public String fields, res_server and xx, and no methods.
 */
package com.nb350.nbyb.bean.common;

public class app_conf {

    public String res_server;
    public String xx;
}
