/*
 * Holds one course-introduction image entry; getText resolves the stored raw value through
 * ServerUrls on every call.
 */
package com.nb350.nbyb.v160.course_room.detail.list;

import android.graphics.Rect;

import com.nb350.nbyb.api.params.ServerUrls;

class CourseIntroItem {
  private String text;
  private Rect padding;

  String getText() {
    return ServerUrls.resolveResUrl(text);
  }

  Rect getPadding() {
    return padding;
  }

  void setText(String text) {
    this.text = text;
  }

  void setPadding(Rect padding) {
    this.padding = padding;
  }
}
