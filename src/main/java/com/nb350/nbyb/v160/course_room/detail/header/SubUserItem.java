/*
 * Pairs a pstbiz_list bean with the margin rect that SubUsersAdapter applies around that user's
 * avatar.
 */
package com.nb350.nbyb.v160.course_room.detail.header;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_list;

class SubUserItem {
  private Rect padding;
  private pstbiz_list bean;

  public Rect getPadding() {
    return padding;
  }

  public pstbiz_list getBean() {
    return bean;
  }

  public void setPadding(Rect padding) {
    this.padding = padding;
  }

  public void setBean(pstbiz_list bean) {
    this.bean = bean;
  }
}
