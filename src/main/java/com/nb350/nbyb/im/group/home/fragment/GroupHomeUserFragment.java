/*
 * Shows a group's home page to an ordinary member: avatar, name, collapsible intro and notice
 * text, a member-avatar grid and a leave button. initData copies the group id, group info and
 * current user from the GroupHomeActivity host, fills the header, then asks the presenter for
 * members. The presenter calls back onGroupUsers, which builds the grid, and onLeaveGroup, which
 * navigates away and finishes the host. Clicks arrive through onViewClicked. It switches on the
 * view id to open the member list, toggle text folding or show the leave confirmation. Most other
 * contract callbacks are empty.
 */
package com.nb350.nbyb.im.group.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.im.im_applyJoin;
import com.nb350.nbyb.bean.im.im_applyOper;
import com.nb350.nbyb.bean.im.im_batchJoin;
import com.nb350.nbyb.bean.im.im_custInfo;
import com.nb350.nbyb.bean.im.im_gAdd;
import com.nb350.nbyb.bean.im.im_gApplyList;
import com.nb350.nbyb.bean.im.im_gChatList;
import com.nb350.nbyb.bean.im.im_gEdit;
import com.nb350.nbyb.bean.im.im_gInfo;
import com.nb350.nbyb.bean.im.im_gUserList;
import com.nb350.nbyb.bean.im.im_myGList;
import com.nb350.nbyb.bean.im.im_outGroup;
import com.nb350.nbyb.bean.im.im_p2pMsg;
import com.nb350.nbyb.bean.im.im_platformGList;
import com.nb350.nbyb.bean.im.im_userlist;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.im.group.home.GroupHomeActivity;
import com.nb350.nbyb.im.group.menber.list.GroupMemberListActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ImGroupContract;
import com.nb350.nbyb.api.impl.ImRemote;
import com.nb350.nbyb.presenter.GroupPresenter;
import com.nb350.nbyb.util.ClipboardUtils;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.TextLineCalculator;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.CommonTipDialog;

import java.util.List;
import java.util.Locale;

/**
 * 仅供普通用户使用的群主页
 */
public class GroupHomeUserFragment extends BaseFragment<ImRemote, GroupPresenter>
    implements ImGroupContract.ImGroupView {

  @BindView(R.id.group_avatar)
  SimpleDraweeView group_avatar;
  @BindView(R.id.tv_group_name)
  TextView tv_group_name;
  @BindView(R.id.group_brief_desc)
  TextView group_brief_desc;
  @BindView(R.id.btn_show_more_desc)
  TextView btn_show_more_desc;

  @BindView(R.id.group_brief_notice)
  TextView group_brief_notice;
  @BindView(R.id.btn_show_more_notice)
  TextView btn_show_more_notice;

  @BindView(R.id.group_member_list)
  RecyclerView group_member_list;
  @BindView(R.id.group_member_num)
  TextView group_member_num;

  /**
   * Shown only when info.userJoinStatus is 1; see bindGroupInfo.
   */
  @BindView(R.id.btn_exit_group)
  Button btnExitGroup;

  //退出群dialog
  private CommonTipDialog exitDialog;
  /**
   * Host activity, set only when it is a GroupHomeActivity. The response handlers and exitGroup
   * rely on this having happened in initData.
   */
  private GroupHomeActivity activity;
  /**
   * Shared by the intro and the notice. Each toggle compares getMaxLines() with this value to
   * decide which way to switch.
   */
  private int maxDescLines = 2;//简介及群文字可折叠最大行数
  private int groupId;
  /**
   * Used only for its id when leaving the group, so it must be set before exitGroup runs.
   */
  private UserCurrBean currUser;

  @Override protected int getLayoutId() {
    return R.layout.fragment_group_home_user;
  }

  @Override protected BaseView getMvpView() {
    return this;
  }

  /**
   * Builds the dialog on first use and returns the same instance afterwards. The listener and
   * texts are therefore attached once.
   */
  private CommonTipDialog showExitDialog(Activity activity) {
    if (exitDialog == null) {
      exitDialog = new CommonTipDialog(activity);
      exitDialog.setTitle("确定就这样离开了吗？");
      exitDialog.setPositiveText("忍痛离开");
      exitDialog.setNegativeText("再考虑下");
      // Only the positive button has behaviour; the no-op base class covers the other callbacks.
      // Confirming calls exitGroup, whose result arrives in onLeaveGroup.
      exitDialog.setListener(new CommonTipDialog.OnButtonClickListener.NoOpButtonListener() {
        @Override public void onPositiveClick() {
          exitGroup();
        }
      });
    }
    return exitDialog;
  }

  /**
   * Each text is set before updateShowMoreButton runs, because the button's visibility comes from
   * the line count of the text just set. A null intro or notice is shown as empty text.
   */
  private void bindGroupInfo(im_gInfo info) {
    group_avatar.setImageURI(Uri.parse(info.getAvatar()));
    tv_group_name.setText(String.valueOf(info.name));
    group_brief_desc.setText(ClipboardUtils.nullToEmpty(info.intro));
    updateShowMoreButton(group_brief_desc, btn_show_more_desc);
    group_brief_notice.setText(ClipboardUtils.nullToEmpty(info.notice));
    updateShowMoreButton(group_brief_notice,btn_show_more_notice);
    //群内才有 退出群聊 按钮
    boolean userInGroup = info.userJoinStatus == 1;
    btnExitGroup.setVisibility(userInGroup ? View.VISIBLE : View.GONE);
  }

  /**
   * If the view is currently limited to maxDescLines, it removes the limit and labels the button
   * 收起. Any other value restores the limit and shows 更多. If the layout starts at a different
   * maxLines value, the first click collapses rather than expands.
   */
  private void toggleDescLines() {
    boolean isOpen = group_brief_desc.getMaxLines() == maxDescLines;
    if (isOpen) {
      group_brief_desc.setMaxLines(Integer.MAX_VALUE);
      btn_show_more_desc.setText("收起");
    } else {
      group_brief_desc.setMaxLines(maxDescLines);
      btn_show_more_desc.setText("更多");
    }
  }

  /**
   * Same fold and unfold logic as toggleDescLines, applied to the notice text and its button.
   */
  private void toggleNoticeLines() {
    boolean isOpen = group_brief_notice.getMaxLines() == maxDescLines;
    if (isOpen) {
      group_brief_notice.setMaxLines(Integer.MAX_VALUE);
      btn_show_more_notice.setText("收起");
    } else {
      group_brief_notice.setMaxLines(maxDescLines);
      btn_show_more_notice.setText("更多");
    }
  }

  /**
   * 请求成员
   */
  private void requestUsers() {
    // The group id is sent as a string along with the fixed arguments "1" and "7". The reply comes
    // back through onGroupUsers.
    presenter.loadGroupUsers(String.valueOf(groupId), "1", "7");
  }
  /**
   * 退出群聊
   */
  private void exitGroup() {
    // Both ids are passed as strings. currUser must be non-null, which holds only after initData
    // found a GroupHomeActivity host.
    presenter.leaveGroup(String.valueOf(currUser.id), String.valueOf(groupId));
  }

  private void updateShowMoreButton(TextView view, TextView button) {
    // Measures against the screen width minus 30dp. For example, a 1080px screen at density 3
    // gives 1080 - 90 = 990px.
    int containerWidth = DensityUtil.getScreenWidth() - DensityUtil.dp2px(30);
    int lineCount = TextLineCalculator.countLines(view, containerWidth);
    // The button shows only when the text needs more lines than the fold limit: 3 lines shows it,
    // 2 hides it. INVISIBLE rather than GONE keeps the button's space in the layout.
    int showButtonVisibility = lineCount > maxDescLines ? View.VISIBLE : View.INVISIBLE;
    button.setVisibility(showButtonVisibility);
  }

 
  @Override protected void initData(Bundle savedInstanceState) {
    // Under any other host nothing is bound or requested, and activity, currUser and groupInfo
    // stay null.
    if (!(getActivity() instanceof GroupHomeActivity)) return;
    activity = (GroupHomeActivity) getActivity();
    groupId = activity.groupId;
    groupInfo = activity.groupInfo;
    currUser = activity.currUser;
    bindGroupInfo(groupInfo);
    requestUsers();
  }

  private im_gInfo groupInfo;

  @Override public void onGroupInfo(NbybHttpResponse<im_gInfo> resp) {
  }

  @Override public void onUserList(NbybHttpResponse<im_userlist> resp) {
  }

  /**
   * 群成员列表
   */
  @Override public void onGroupUsers(NbybHttpResponse<im_gUserList> resp) {
    // On failure the server message is shown and the existing list is left as it was.
    if (!resp.ok) {
      ToastUtils.show(activity, resp.msg);
      return;
    }
    im_gUserList data = resp.data;
    //群成员数量
    group_member_num.setText(String.format(Locale.getDefault(), "%d人", data.totalRow));
    boolean showAddButton = false;
    // A new adapter is created for each response and installs itself on the RecyclerView,
    // replacing the previous one. false means no add-member cell is appended.
    GroupUserAdapter adapter = new GroupUserAdapter(group_member_list, groupId, showAddButton);
    //列表
    adapter.loadUsers(resp);
  }

  @Override public void onMyGroups(NbybHttpResponse<List<im_myGList>> resp) {

  }

  @Override public void onPlatformGroups(NbybHttpResponse<im_platformGList> resp) {
  }

  @Override public void onP2pMsg(NbybHttpResponse<im_p2pMsg> resp) {
  }

  @Override public void onGroupEdited(NbybHttpResponse<im_gEdit> resp) {
  }

  /**
   * On success, any redirect is started first. The result is then set before finish() so the
   * caller receives it.
   */
  @Override public void onLeaveGroup(NbybHttpResponse<im_outGroup> resp) {
    if (resp.ok) {
      //1.返回指定页面
      if (activity.outGroupBackToClass != null) {
        Intent intent = new Intent();
        intent.setClass(activity, activity.outGroupBackToClass);
        // If an instance of the target activity is already in the back stack, CLEAR_TOP removes
        // the activities above it. SINGLE_TOP then reuses that instance instead of creating a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
      }
      //2.返回退群结果
      Intent intent = new Intent();
      intent.putExtra("notify_out_group", true);
      activity.setResult(GroupHomeActivity.RESULT_GROUP_UPDATED, intent);
      activity.finish();
    } else {
      ToastUtils.show(activity, resp.msg);
    }
  }

  @Override public void onApplyList(NbybHttpResponse<im_gApplyList> resp) {
  }

  @Override public void onGroupChats(NbybHttpResponse<im_gChatList> resp) {
  }

  @Override public void onCustInfo(NbybHttpResponse<im_custInfo> resp) {
  }

  @Override public void onCurrentUser(NbybHttpResponse<UserCurrBean> resp) {
  }

  @Override public void onGroupAdded(NbybHttpResponse<im_gAdd> resp) {
  }

  @Override public void onBatchJoin(NbybHttpResponse<im_batchJoin> resp) {
  }

  @Override public void onApplyJoin(NbybHttpResponse<im_applyJoin> resp) {
  }

  @Override public void onOperateApply(NbybHttpResponse<im_applyOper> resp) {
  }

  @Override public void showMessage(ApiException e) {
  }

  @OnClick({ R.id.btn_show_more_desc, R.id.btn_show_more_notice, R.id.btn_exit_group, R.id.group_member_layout })
  public void onViewClicked(View view) {
    // group_member_layout has no field in this class, but it is still wired to this method by id.
    switch (view.getId()) {
      case R.id.group_member_layout:
        GroupMemberListActivity.start(getActivity(), groupId);
        break;
      case R.id.btn_show_more_desc:
        toggleDescLines();
        break;
      case R.id.btn_show_more_notice:
        toggleNoticeLines();
        break;
      case R.id.btn_exit_group:
        // The dialog is created with the host activity, so this case relies on initData having set
        // it.
        showExitDialog(activity).show();
        break;
      default:
        break;
    }
  }
}
