/*
 * Holds one public int, openflag, which reads 0 until assigned.
 */
package com.nb350.nbyb.bean.common;

public class sys_check {

    public int openflag;
}
