/*
 * Plain data for one category-list row: title, icon, red-dot flag, login rule and target activity
 * class.
 */
package com.nb350.nbyb.old.user.multiList.categoryList;

public class CategoryItem {
    public String title;
    public int iconRes;

    public boolean showRedDot;

    /**
     * {@link CategoryListAdapter#setOnItemClick(View, int)}
     */
    public boolean needLogin;

    public boolean loggedIn;

    public Class activityClass;
}
