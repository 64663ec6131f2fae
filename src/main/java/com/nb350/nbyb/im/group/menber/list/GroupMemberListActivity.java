/*
 * Shows the members of one group as a paged list, and lets the group owner add members or
 * long-press to remove them. Startup is a chain of presenter callbacks: initData reads group_id
 * and loads the current user, onCurrentUser loads the group info, and onGroupInfo works out
 * ownership, builds the adapter and requests page 1. The dataReady flag blocks page requests until
 * that chain has built the adapter, because onResume and load-more can fire earlier. pageIndex is
 * shared by the first-page, load-more and failure paths. Callbacks of ImGroupView that this screen
 * does not request are left empty.
 */
package com.nb350.nbyb.im.group.menber.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.nb350.nbyb.im.group.menber.add.GroupMemberAddActivity;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ImGroupContract;
import com.nb350.nbyb.api.impl.ImRemote;
import com.nb350.nbyb.presenter.GroupPresenter;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.CommonTipDialog;
import com.nb350.nbyb.widget.CommonTitleBar;

import java.util.List;

public class GroupMemberListActivity
		extends BaseActivity<ImRemote, GroupPresenter>
		implements ImGroupContract.ImGroupView, BaseQuickAdapter.RequestLoadMoreListener,
		BaseQuickAdapter.OnItemLongClickListener {

	@BindView(R.id.titlebar)
	CommonTitleBar titleBar;

	@BindView(R.id.rvlist)
	RecyclerView rvList;

	/**
	 * Read from the intent; 0 means the extra is absent, and then nothing is ever loaded.
	 */
	private int groupId;

	private im_gInfo groupInfo;
	private UserCurrBean currentUser;
	private boolean isOwner;

	/**
	 * Page most recently requested: loadFirstPage sets it to 1, load-more pre-increments it, and a
	 * failed later page steps it back.
	 */
	private int pageIndex;

	private MemberListAdapter memberAdapter;

	/**
	 * Created once and reused; every call to showRemoveDialog rewrites its title and listener for
	 * the chosen member.
	 */
	private CommonTipDialog removeDialog;

	private boolean dataReady = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_group_member_list;
	}

	@Override
	protected void initData(@Nullable Bundle savedInstanceState) {
		groupId = getIntent().getIntExtra("group_id", 0);
		if (groupId == 0) {
			return;
		}

		presenter.loadCurrentUser();
	}

	@Override
	protected BaseView getView() {
		return this;
	}

	@Override
	public void onGroupInfo(NbybHttpResponse<im_gInfo> httpResp) {
		if (httpResp.ok) {
			this.groupInfo = httpResp.data;
			// currentUser is set here because loadGroupInfo is requested only after onCurrentUser
			// succeeds.
			this.isOwner = groupInfo.owneruid == currentUser.id;
			initAdapter();
		} else {
			ToastUtils.show(this, httpResp.msg);
		}
	}

	private void initAdapter() {
		if (isOwner) {
			titleBar.setRightText("添加");
			titleBar.setRightClickListener(this::onAddClick);
		}

		// Runs on each successful group info response and builds a fresh adapter, which the
		// constructor attaches to rvList.
		memberAdapter = new MemberListAdapter(rvList, isOwner);
		memberAdapter.setOnLoadMoreListener(this, rvList);

		if (isOwner) {
			memberAdapter.setOnItemLongClickListener(this);
		}

		dataReady = true;
		loadFirstPage();
	}

	private void onAddClick(View view) {
		GroupMemberAddActivity.start(this, groupId);
	}

	@Override
	public void onCurrentUser(NbybHttpResponse<UserCurrBean> httpResp) {
		if (httpResp.ok) {
			this.currentUser = httpResp.data;
			presenter.loadGroupInfo(groupId + "");
		} else {
			ToastUtils.show(this, httpResp.msg);
		}
	}

	@Override
	public void onGroupUsers(NbybHttpResponse<im_gUserList> httpResp) {
		if (httpResp.ok) {
			im_gUserList response = httpResp.data;
			// The title count is refreshed from totalRow on every successful page, so it follows
			// removals.
			titleBar.setTitle("群成员（" + response.totalRow + "）");
		} else {
			ToastUtils.show(this, httpResp.msg);
			// A failed load-more page is asked for again by the next load-more.
			if (pageIndex > 1) pageIndex--;
		}

		// The adapter receives failures too, so it can mark load-more as failed.
		memberAdapter.onDataLoaded(httpResp);
	}

	@Override
	public void onLeaveGroup(NbybHttpResponse<im_outGroup> httpResp) {
		if (httpResp.ok) {
			// A successful removal reloads from page 1, so both the rows and the title count
			// update.
			loadFirstPage();
		} else {
			ToastUtils.show(this, httpResp.msg);
		}
	}

	@Override
	public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
		im_gUserList.ListBean member = memberAdapter.getData().get(position);
		// This local shadows the field and tells whether the long-pressed member is the group
		// owner, whose row gets no remove dialog; returning true consumes every long press.
		boolean isOwner = member.uid == groupInfo.owneruid;
		if (!isOwner) {
			showRemoveDialog(this, member).show();
		}
		return true;
	}

	@Override
	public void onLoadMoreRequested() {
		if (!dataReady) return;
		// Example: after page 1, the first load-more sends page "2" with a page size of "20"; the
		// ids and numbers are passed as strings.
		presenter.loadGroupUsers(groupId + "", (++pageIndex) + "", "20");
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloads page 1 on each return to the screen, for example after the add screen; the first
		// resume is skipped by the dataReady guard until startup finishes.
		loadFirstPage();
	}

	private void removeMember(int userId) {
		presenter.leaveGroup(userId + "", groupId + "");
	}

	private void loadFirstPage() {
		if (!dataReady) return;

		// The assignment inside the call resets pageIndex to 1 before the request is sent.
		presenter.loadGroupUsers(groupId + "", (pageIndex = 1) + "", "20");
	}

	/**
	 * Callbacks for requests this screen never makes, so they have no handling.
	 */
	@Override
	public void onBatchJoin(NbybHttpResponse<im_batchJoin> httpResp) {}

	@Override
	public void onP2pMsg(NbybHttpResponse<im_p2pMsg> httpResp) {}

	@Override
	public void onUserList(NbybHttpResponse<im_userlist> httpResp) {}

	@Override
	public void onGroupChats(NbybHttpResponse<im_gChatList> httpResp) {}

	@Override
	public void onApplyJoin(NbybHttpResponse<im_applyJoin> httpResp) {}

	@Override
	public void onOperateApply(NbybHttpResponse<im_applyOper> httpResp) {}

	@Override
	public void onPlatformGroups(NbybHttpResponse<im_platformGList> httpResp) {}

	@Override
	public void onMyGroups(NbybHttpResponse<List<im_myGList>> httpResp) {}

	@Override
	public void onGroupEdited(NbybHttpResponse<im_gEdit> httpResp) {}

	@Override
	public void onApplyList(NbybHttpResponse<im_gApplyList> httpResp) {}

	@Override
	public void onCustInfo(NbybHttpResponse<im_custInfo> httpResp) {}

	@Override
	public void showMessage(ApiException e) {}

	@Override
	public void onGroupAdded(NbybHttpResponse<im_gAdd> httpResp) {}

	public static void start(Activity activity, int groupId) {
		Intent intent = new Intent(activity, GroupMemberListActivity.class);
		intent.putExtra("group_id", groupId);
		activity.startActivity(intent);
	}

	private CommonTipDialog showRemoveDialog(Activity context, im_gUserList.ListBean member) {
		if (removeDialog == null) {
			removeDialog = new CommonTipDialog(context);
		}

		removeDialog.setTitle("移除" + member.nick + "吗？");
		removeDialog.setPositiveText("移除");
		removeDialog.setNegativeText("取消");
		// Only the positive button is overridden, and the member captured for the current show is
		// the one removed.
		removeDialog.setListener(new CommonTipDialog.OnButtonClickListener.NoOpButtonListener() {
			@Override
			public void onPositiveClick() {
				removeMember(member.uid);
			}
		});

		return removeDialog;
	}
}
