/*
 * Group text request with the content, an array of @-mentioned user ids and the group id, all
 * exposed through getters and setters.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

import java.util.Arrays;

/**
 * 群文本消息请求
 */
public class GroupReqBody extends BaseBody {

    private String c; // 内容
    private String[] at; // 被@的人
    private String g; // 群id(用来区别房间)

    public String getC() {
        return c;
    }

    public String[] getAt() {
        return at;
    }

    public String getG() {
        return g;
    }

    public void setC(String c) {
        this.c = c;
    }

    /**
     * Stores the given array as is, without copying it, so later changes the caller makes to it
     * show through here.
     */
    public void setAt(String[] at) {
        this.at = at;
    }

    public void setG(String g) {
        this.g = g;
    }

    /**
     * Uses Arrays.toString so the mentioned ids print as a list rather than as an array reference.
     * A null array prints as null.
     */
    @Override
    public String toString() {
        return "GroupReqBody{" +
                "c='" + c + '\'' +
                ", at=" + Arrays.toString(at) +
                ", g='" + g + '\'' +
                '}';
    }
}
