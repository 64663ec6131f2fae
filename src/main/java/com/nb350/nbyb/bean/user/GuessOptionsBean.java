/*
 * Declares no fields or methods, so it carries no data of its own.
 */
package com.nb350.nbyb.bean.user;

public class GuessOptionsBean {
}
