/*
 * Tells a P2P chat from a group chat. Each constant carries a numeric value, and fromValue turns
 * that number back into a constant.
 */
package com.nb350.nbyb.im.session.activity;

import java.io.Serializable;

public enum MessageType implements Serializable {

    P2P(1),
    Group(2);

    private int value;

    MessageType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Scans the constants in declaration order. A number with no constant, such as 3, returns
     * null.
     */
    public static MessageType fromValue(int value) {
        MessageType[] types = values();
        for (MessageType type : types) {
            if (type.getValue() == value) {
                return type;
            }
        }

        return null;
    }
}
