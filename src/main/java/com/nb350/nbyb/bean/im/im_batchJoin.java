/*
 * Empty type; it has no fields, methods or constructors of its own.
 */
package com.nb350.nbyb.bean.im;

public class im_batchJoin {
}
