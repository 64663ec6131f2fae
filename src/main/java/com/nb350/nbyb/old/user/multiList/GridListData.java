/*
 * Holds a titled row of grid items for the list.
 */
package com.nb350.nbyb.old.user.multiList;

import com.nb350.nbyb.old.user.multiList.gridList.GridItem;

import java.util.List;

/**
 * 用户->功能栏栏目的数据
 */
public class GridListData {

    public String title;
    public List<GridItem> gridItems;

}
