/*
 * Room enter reply holding the room id and a string result behind getters and setters.
 */
package com.nb350.imclient.bean.body;

import com.nb350.imclient.bean.base.BaseBody;

/**
 * 群(直播间)进入返回
 */
public class RoomEnterRespBody extends BaseBody {
    private String g; // 群(直播间)id
    private String result;

    public String getG() {
        return g;
    }

    public String getResult() {
        return result;
    }

    public void setG(String g) {
        this.g = g;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Prints both fields inside single quotes, so a null value shows as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "RoomEnterRespBody{" +
                "g='" + g + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
