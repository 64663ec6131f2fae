/*
 * Mutable holder of a single text string used as a media label.
 */
package com.zenrovan.aliyunplayer.model;

public class Label {

    private String text;

    public Label(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
