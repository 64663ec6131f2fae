/*
 * Declares an empty class with no fields or methods, so its instances carry no state.
 */
package com.nb350.nbyb.bean.course;

public class eduCom_operator {
}
