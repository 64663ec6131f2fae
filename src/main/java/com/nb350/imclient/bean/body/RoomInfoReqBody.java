/*
 * Carries one uid, kept as a string, with a plain getter and setter and no checks.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 房间信息请求
 */
public class RoomInfoReqBody extends BaseBody {

    private String uid; // 主播uid

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
