// Working replacement written for this project (not the BaseRecyclerViewAdapterHelper library):
// an item of BaseMultiItemQuickAdapter names its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
