/*
 * Shows the course introduction as a vertical list of images built from one comma-separated
 * string. setContentData splits the string and makes one CourseIntroItem per piece, with 12 dp
 * side margins and extra bottom space on the last piece. convert applies each margin and loads the
 * image at the content width.
 */
package com.nb350.nbyb.v160.course_room.detail.list;

import android.graphics.Rect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.DraweeUtils;
import com.nb350.nbyb.util.ViewMarginUtil;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends BaseQuickAdapter<CourseIntroItem, BaseViewHolder> {
  public ListAdapter(RecyclerView rv) {
    super(R.layout.item_course_introduce_list);

    rv.setLayoutManager(
        new LinearLayoutManager(rv.getContext(), RecyclerView.VERTICAL, false)); // 垂直列表
    rv.setAdapter(this); // 绑定适配器实例
  }

  @Override
  protected void convert(BaseViewHolder holder, CourseIntroItem data) {
    SimpleDraweeView sdv = holder.getView(R.id.sdv_image);
    ViewMarginUtil.applyMargin(sdv, data.getPadding());

    // The load width is the screen width minus the two 12 dp side margins; for example, a 360 dp
    // screen gives 336 dp in pixels.
    DraweeUtils.load(sdv, data.getText(), DensityUtil.screenWidth() - DensityUtil.dp(12) * 2);
  }

  public void setContentData(String htmlContent) {
    // Null is treated as an empty string, which clears the list.
    htmlContent = htmlContent == null ? "" : htmlContent;

    List<CourseIntroItem> beans = new ArrayList<>();
    // The empty case is handled apart because "".split(",") yields one empty element; split also
    // drops trailing empties, so "a,b," gives two items, while "a,,b" keeps the empty middle
    // piece.
    String[] arrayStrs = htmlContent.isEmpty() ? new String[0] : htmlContent.split(",");
    for (int i = 0; i < arrayStrs.length; i++) {
      CourseIntroItem bean;
      String v = arrayStrs[i];

      // 最后一项底部多留20dp
      Rect r;
      // With three pieces, indices 0 and 1 get a bottom margin of 0 and index 2 gets 20 dp.
      if (i < arrayStrs.length - 1) {
        r = new Rect(DensityUtil.dp(12), DensityUtil.dp(0), DensityUtil.dp(12), DensityUtil.dp(0));
      } else {
        r = new Rect(DensityUtil.dp(12), DensityUtil.dp(0), DensityUtil.dp(12), DensityUtil.dp(20));
      }

      bean = new CourseIntroItem();
      bean.setText(v);
      bean.setPadding(r);

      beans.add(bean);
    }

    // Replaces the whole list rather than appending.
    setNewData(beans);
  }
}
