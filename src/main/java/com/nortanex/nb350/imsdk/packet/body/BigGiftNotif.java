package com.nortanex.nb350.imsdk.packet.body;

/**
 * 大灯效果通知
 */
public class BigGiftNotif {
    // 1定制，0系统预置
    public int f;
    // 人数大于此数，发语音播报
    public int n;
    // 服务端拿参数处理后返回
    public String t;
    // ex : 启动文件名
    public String fn;
    // ex : 绿灯
    public String tn;
}
