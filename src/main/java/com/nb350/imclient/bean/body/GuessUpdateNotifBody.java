/*
 * Guess update notice with int fields, a list of Integer gtids and a long t.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

import java.util.List;

/**
 * 竞猜更新通知
 */
public class GuessUpdateNotifBody extends BaseBody {

    public int g;
    public List<Integer> gtids;
    public int gid;
    public long t;
    public int b;
}
