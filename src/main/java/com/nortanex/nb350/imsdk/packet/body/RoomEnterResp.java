/*
 * Room entry reply with private group and result strings behind accessors. toString shows the
 * stored field names.
 */
package com.nortanex.nb350.imsdk.packet.body;

/**
 * 房间进入响应消息体
 */
public class RoomEnterResp {
    /**
     * 群组号
     */
    private String g;
    /**
     * 进入群组结果
     */
    private String result;

    /**
     * Returns field g, so the groupId names map to g throughout.
     */
    public java.lang.String getGroupId() {
        return g;
    }

    public java.lang.String getResult() {
        return result;
    }

    public void setGroupId(java.lang.String groupId) {
        this.g = groupId;
    }

    public void setResult(java.lang.String result) {
        this.result = result;
    }

    /**
     * Labels the group as g, not groupId. For example, g "7" with result "0" prints
     * RoomEnterResp{g='7', result='0'}.
     */
    @Override
    public String toString() {
        return "RoomEnterResp{" +
                "g='" + g + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
