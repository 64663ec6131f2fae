// Working replacement written for this project (not the NewbieGuide library): the shapes a
// highlighted view's hole in the guide overlay can take.
package com.app.hubert.guide.model;

public interface HighLight {
    enum Shape {
        CIRCLE, ROUND_RECTANGLE
    }
}
