/*
 * Four public String fields and no methods; each starts as null.
 */
package com.nb350.nbyb.bean.common;

public class AccessTokenStep1Bean {

    public String accessToken;
    public String openId;
    public String scope;

    public String refreshToken;
}
