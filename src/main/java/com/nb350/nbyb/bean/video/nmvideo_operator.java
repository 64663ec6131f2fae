package com.nb350.nbyb.bean.video;

/**
 * Result of a video operation (follow, favourite, score ...): the operator code done.
 */
public class nmvideo_operator {
    private int operator;

    public int getOperator() {
        return operator;
    }
}
