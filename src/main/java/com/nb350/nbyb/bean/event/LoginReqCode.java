/*
 * Wraps one int in the public code field, and the constants name 900000 to 900003, but the
 * constructor accepts any int. Code has SOURCE retention, so compiled classes keep no trace of it.
 */
package com.nb350.nbyb.bean.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginReqCode {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Code{

    }

    /**
     * 代表 为空请求
     */
    public static final int REQ_EMPTY = 900000;


    /*获奖事件*/
    public static final int REQ_AWARD = 900001;

    public static final int REQ_H5Login = 900002;

    public static final int REQ_OTEHR = 900003;

    public int code;

    public LoginReqCode(int code) {
        this.code = code;
    }
}
