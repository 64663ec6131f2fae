/*
 * Holds a category title plus a selected flag that only this package can change.
 */
package com.nb350.nbyb.widget.categoryindicator;

public class CategoryItem {

    private String title;

    private boolean selected;

    public CategoryItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        // A null title reads as an empty string, so views get text rather than null.
        return null == title ? "" : title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }

}
