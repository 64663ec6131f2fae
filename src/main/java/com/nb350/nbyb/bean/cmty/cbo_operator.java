/*
 * Declares no fields or methods, so instances carry no state of their own.
 */
package com.nb350.nbyb.bean.cmty;

public class cbo_operator {
}
