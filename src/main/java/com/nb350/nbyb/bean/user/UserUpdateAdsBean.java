/*
 * Holds address fields for an update, all as strings; unlike UserAdsBean it has no county field.
 */
package com.nb350.nbyb.bean.user;

/**
 * 修改地址
 */
public class UserUpdateAdsBean {

    public String uid;
    public String city;
    public String detailaddress;
    public String province;
    public String name;
    public String other;
    public String id;
    public String phone;
}
