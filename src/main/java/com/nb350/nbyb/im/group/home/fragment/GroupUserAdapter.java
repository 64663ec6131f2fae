/*
 * Shows group members as a seven-column grid of avatars, optionally ending with an add-member
 * cell. The constructor installs a grid layout manager and the adapter on the given RecyclerView.
 * loadUsers fills the data, convert draws each cell, and onItemClick opens the add-member screen
 * when the last cell is tapped while the add button is enabled.
 */
package com.nb350.nbyb.im.group.home.fragment;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.im.im_gUserList;
import com.nb350.nbyb.im.group.menber.add.GroupMemberAddActivity;

import java.util.List;

/**
 * 群成员头像列表，可选在末尾显示添加成员的加号
 */
class GroupUserAdapter extends BaseQuickAdapter<im_gUserList.ListBean, BaseViewHolder>
    implements BaseQuickAdapter.OnItemClickListener {

  private final int groupId;//群id
  private final boolean showAddButton;//显示加号，点击可添加群成员

  GroupUserAdapter(RecyclerView rv, int groupId, boolean showAddButton) {
    super(R.layout.group_usr_list_item);

    this.groupId = groupId;
    this.showAddButton = showAddButton;

    // Vertical grid with seven cells per row, not reversed.
    GridLayoutManager manager = new GridLayoutManager(rv.getContext(), 7, RecyclerView.VERTICAL, false);
    rv.setLayoutManager(manager);
    setOnItemClickListener(this);
    rv.setAdapter(this);
  }

  @Override protected void convert(BaseViewHolder holder, im_gUserList.ListBean item) {
    SimpleDraweeView sdv = holder.getView(R.id.sdv_avatar);
    // The last position counts as the add cell only when showAddButton is true; otherwise it draws
    // as a member. For example, with 6 members plus the add cell, position 6 is the add cell.
    boolean isLast = holder.getLayoutPosition() == getData().size() - 1;
    if (showAddButton && isLast) {
      // For the add cell, id holds a drawable resource id set in loadUsers, not a user id.
      sdv.setImageResource(item.id);//加号
    } else {
      sdv.setImageURI(Uri.parse(item.getAvatar()));//成员头像
    }
  }

  /**
   * A failed response leaves the current data unchanged.
   */
  void loadUsers(NbybHttpResponse<im_gUserList> resp) {
    if (!resp.ok) return;
    List<im_gUserList.ListBean> list = resp.data.list;
    if (showAddButton) {
      //添加 + 号
      im_gUserList.ListBean emptyUser = new im_gUserList.ListBean();
      emptyUser.id = R.drawable.placeholder_add_group_usr;
      // Appends directly to the response's own list, so the add cell always ends up last.
      list.add(emptyUser);
    }
    setNewData(list);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Starting the next screen needs an Activity context; any other context ignores the tap.
    if (!(view.getContext() instanceof Activity)) return;
    Activity context = (Activity) view.getContext();
    // Uses the same last-position rule as convert, so only the drawn add cell opens the add
    // screen, and member taps do nothing.
    boolean isLast = position == getData().size() - 1;
    if (showAddButton && isLast) {
      //跳转至添加群成员界面
      GroupMemberAddActivity.start(context, groupId);
    }
  }
}
