package com.nb350.nbyb.bean.common;

/**
 * Answer to a feedback post; only the envelope (ok, msg) is read.
 */
public class sys_feedback {
}
