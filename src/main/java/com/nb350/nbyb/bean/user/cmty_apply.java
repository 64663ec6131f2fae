/*
 * Declares an empty type with no fields or methods, so it holds no data.
 */
package com.nb350.nbyb.bean.user;

public class cmty_apply {

}
