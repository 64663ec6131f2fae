package com.nb350.nbyb.widget.indicator;

/**
 * One tab of an Indicator: its title and whether it is the selected one.
 */
public class IndicatorItem {

    public final String title;
    boolean selected;

    public IndicatorItem(String title) {
        this.title = title;
    }
}
