/*
 * Public-field data holder; urls stays null unless something assigns it.
 */
package com.nortanex.nb350.imsdk.packet.body;

import java.util.List;

public class VideoRecordNotif {
    public String t;    // 类型
    public String o;    // 操作
    public String g;    // 房间id
    public List<String> urls;
}
