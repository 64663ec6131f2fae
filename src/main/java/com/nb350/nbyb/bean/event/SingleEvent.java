package com.nb350.nbyb.bean.event;

/**
 * Event bus  事件
 */

public enum SingleEvent {
    /**
     * Same name as the H5RegisterSuccess class in this package; qualify it.
     */
    H5RegisterSuccess
}
