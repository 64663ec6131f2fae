/*
 * Holds the category items that one icon-grid row of the list shows.
 */
package com.nb350.nbyb.old.user.multiList;

import com.nb350.nbyb.old.user.multiList.categoryList.CategoryItem;

import java.util.List;

/**
 * 用户->功能栏栏目的类别图标的数据
 */
public class CategoryListData {

    public List<CategoryItem> categories;

}
