// Stand-in for the Umeng push SDK's message (push service; see PushAgent): the fields read.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    public String custom;
    public Map<String, String> extra;
}
