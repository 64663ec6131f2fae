// Working replacement written for this project (not the NewbieGuide library): one page of a guide:
// the views it highlights (each with an optional tip) and its enter/exit animations.
package com.app.hubert.guide.model;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    public final List<Item> highLights = new ArrayList<>();
    public Animation enterAnimation;
    public Animation exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** round is the corner radius of a rounded rectangle; padding widens the hole around the view. */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
        highLights.add(new Item(view, shape, round, padding, relativeGuide));
        return this;
    }

    public GuidePage setEnterAnimation(Animation enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public GuidePage setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }

    public static class Item {
        public final View view;
        public final HighLight.Shape shape;
        public final int round;
        public final int padding;
        public final RelativeGuide relativeGuide;

        Item(View view, HighLight.Shape shape, int round, int padding, RelativeGuide relativeGuide) {
            this.view = view;
            this.shape = shape;
            this.round = round;
            this.padding = padding;
            this.relativeGuide = relativeGuide;
        }
    }
}
