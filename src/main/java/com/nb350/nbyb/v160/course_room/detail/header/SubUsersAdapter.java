/*
 * Shows a horizontal row of user avatars. The constructor sets a horizontal LinearLayoutManager
 * and attaches itself to the given RecyclerView, so building it is enough to show data. toItems
 * wraps beans into SubUserItem rows with spacing that the caller then passes to the adapter.
 */
package com.nb350.nbyb.v160.course_room.detail.header;

import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.DraweeUtils;
import com.nb350.nbyb.util.ViewMarginUtil;

import java.util.ArrayList;
import java.util.List;

class SubUsersAdapter extends BaseQuickAdapter<SubUserItem, BaseViewHolder> {
  SubUsersAdapter(RecyclerView rv) {
    super(R.layout.course_room_detail_subuser_list_item);

    rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), RecyclerView.HORIZONTAL, false));
    rv.setAdapter(this);
  }

  @Override
  protected void convert(BaseViewHolder holder, SubUserItem item) {
    SimpleDraweeView sdv = holder.getView(R.id.sdv_image);

    // 设置头像边框
    DraweeUtils.setBorder(sdv, Color.parseColor("#E5E5E5"), DensityUtil.dp(1));
    // The margin is applied again on every bind because holders are recycled between items.
    ViewMarginUtil.applyMargin(sdv, item.getPadding());

    // 绑定数据
    sdv.setImageURI(Uri.parse(item.getBean().getAvatar()));
  }

  public List<SubUserItem> toItems(List<pstbiz_list> beans) {
    // A null list gives an empty result instead of an exception.
    if (beans == null) {
      beans = new ArrayList<>();
    }

    List<SubUserItem> results = new ArrayList<>();
    for (int i = 0; i < beans.size(); i++) {
      pstbiz_list bean = beans.get(i);

      SubUserItem item = new SubUserItem();
      // Rect order is left, top, right, bottom, so each avatar gets only an 8 dp right margin as
      // the gap to the next.
      item.setPadding(
          new Rect(DensityUtil.dp(0), DensityUtil.dp(0), DensityUtil.dp(8), DensityUtil.dp(0)));
      item.setBean(bean);

      results.add(item);
    }
    return results;
  }
}
