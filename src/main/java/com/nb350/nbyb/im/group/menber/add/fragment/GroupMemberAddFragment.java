/*
 * Shows one paged list of users for a given view type and group, and lets the user invite one user
 * or a checked batch into that group. newInstance stores the view type and group id as arguments.
 * initData reads them, builds the ListAdapter, registers with the activity's select broadcast and
 * loads page 1. pageIndex holds the paging state: loadFirstPage resets it to 1, load-more
 * increments it first, and onUserList rolls it back after a failed later page. A successful batch
 * join reloads this list and asks the activity to reload the other tab.
 */
package com.nb350.nbyb.im.group.menber.add.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.im.group.menber.add.GroupMemberAddActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ImGroupContract;
import com.nb350.nbyb.api.impl.ImRemote;
import com.nb350.nbyb.presenter.GroupPresenter;
import com.nb350.nbyb.util.ToastUtils;

import java.util.List;
import java.util.Locale;

/**
 * IM 群成员添加 - 邀请入群。
 */
public class GroupMemberAddFragment
        extends BaseFragment<ImRemote, GroupPresenter>
        implements ImGroupContract.ImGroupView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rvlist)
    RecyclerView rvList;
    @BindView(R.id.edit_panel)
    LinearLayout editPanel;
    @BindView(R.id.edit_joinGroup_btn)
    TextView editJoinGroupBtn;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;

    @OnClick({R.id.edit_joinGroup_btn, R.id.edit_selectAll_btn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.edit_joinGroup_btn: // 邀请入群。
                // The adapter supplies the checked uids as one string; when none are checked no
                // request is sent.
                String uids = listAdapter.getCheckedUids();
                if (TextUtils.isEmpty(uids))
                    break;
                presenter.batchJoin(uids, groupId + "");
                break;
            case R.id.edit_selectAll_btn: // 全选。
                // Flips the checkbox first, then applies its new state to every row.
                cbSelect.setChecked(!cbSelect.isChecked());
                listAdapter.checkAll(cbSelect.isChecked());
                break;
        }
    }

    public static GroupMemberAddFragment newInstance(int _viewType, int groupId) {
        GroupMemberAddFragment fragment = new GroupMemberAddFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("_viewType", _viewType);
        bundle.putInt("_groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stays null when the host is another activity, in which case initData builds nothing.
     */
    private GroupMemberAddActivity activity;
    private ListAdapter listAdapter;
    /**
     * pageIndex is 1-based; each request asks for up to 100 rows.
     */
    private int pageIndex = 1, pageSize = 100;
    private int viewType;
    private int groupId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_member_add;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!(getActivity() instanceof GroupMemberAddActivity))
            return;
        activity = (GroupMemberAddActivity) getActivity();

        Bundle arguments = getArguments();
        if (arguments == null)
            return;

        viewType = arguments.getInt("_viewType");
        groupId = arguments.getInt("_groupId");
        // 0 stands for a missing argument; returning here leaves listAdapter null and no request
        // sent.
        if (viewType == 0 || groupId == 0)
            return;

        initAdapter();
        loadFirstPage();
    }

    private void initAdapter() {
        listAdapter = new ListAdapter(rvList);
        listAdapter.setOnLoadMoreListener(this, rvList);
        listAdapter.setListener(new ListAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged(int checkedCount, int selectableCount) {
                // The button shows the selectable count, and the checkbox is checked only when
                // every selectable row is checked: 3 of 5 leaves it clear, 5 of 5 checks it.
                editJoinGroupBtn.setText(String.format(Locale.getDefault(), "邀请入群(%d)", selectableCount));
                boolean ischecked = (checkedCount == selectableCount);
                cbSelect.setChecked(ischecked);
            }

            @Override
            public void onAddClick(int position, im_userlist.ListBean item) {
                // A single-row add sends one uid through the same batchJoin call as the
                // multi-select invite.
                int uid = item.uid;
                presenter.batchJoin(uid + "", groupId + "");
            }
        });
        // The lambda's first parameter carries the activity's view type, which onSelectCallback
        // compares with this fragment's viewType.
        activity.addSelectListener((position, result) -> onSelectCallback(position, result));
        // Starts in browse mode with the edit panel hidden.
        setEditMode(false);
    }

    /**
     * Example: with the activity on page 1, it sends (1, false). The viewType 1 fragment calls
     * setEditMode(true) and returns true, while the viewType 2 fragment returns false and keeps
     * its mode.
     */
    private boolean onSelectCallback(int position, boolean result) {
        if (position == viewType) {
            setEditMode(!result);
            return true;
        }
        return false;
    }

    /**
     * Switches the adapter's row selection and shows the bottom invite panel only while selecting.
     */
    private void setEditMode(boolean mode) {
        listAdapter.setSelectMode(mode);
        editPanel.setVisibility(mode ? View.VISIBLE : View.GONE);
    }

    public void loadFirstPage() {
        // Skipped when initData returned early or no presenter is attached; refreshOtherPages
        // relies on this guard.
        if (activity == null)
            return;
        if (presenter == null)
            return;
        // The assignment resets pageIndex to 1 within the same expression, so later load-more
        // calls continue from page 2.
        presenter.loadUserList(viewType + "", groupId + "", (pageIndex = 1) + "", pageSize + "");
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before the request, so the first load-more after page 1 asks for page 2.
        presenter.loadUserList(viewType + "", groupId + "", (++pageIndex) + "", pageSize + "");
    }

    @Override
    public void onUserList(NbybHttpResponse<im_userlist> response) {
        // response.data is read only on success, when it carries the total row count for the tab
        // title.
        if (!response.ok)
            ToastUtils.show(activity, response.msg);
        else {
            int totalRow = response.data.totalRow;
            activity.updateTabTitle(viewType, totalRow);
        }
        // The adapter gets every response, failed ones too, together with the page number that was
        // requested.
        listAdapter.onDataLoaded(response, pageIndex);
        // A failed load-more page is asked for again by the next load-more.
        if (!response.ok && pageIndex > 1) pageIndex--;
    }

    @Override
    public void onBatchJoin(NbybHttpResponse<im_batchJoin> response) {
        // After a successful invite this tab and the other tab both fetch page 1 again.
        if (response.ok) {
            loadFirstPage();
            activity.refreshOtherPages();
        } else {
            ToastUtils.show(activity, response.msg);
        }
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    /**
     * Only onUserList and onBatchJoin act, since this fragment makes only loadUserList and
     * batchJoin requests.
     */
    @Override
    public void onGroupInfo(NbybHttpResponse<im_gInfo> response) {

    }

    @Override
    public void onGroupUsers(NbybHttpResponse<im_gUserList> response) {

    }

    @Override
    public void onApplyJoin(NbybHttpResponse<im_applyJoin> response) {

    }

    @Override
    public void onOperateApply(NbybHttpResponse<im_applyOper> response) {

    }

    @Override
    public void onLeaveGroup(NbybHttpResponse<im_outGroup> response) {

    }

    @Override
    public void onPlatformGroups(NbybHttpResponse<im_platformGList> response) {

    }

    @Override
    public void onMyGroups(NbybHttpResponse<List<im_myGList>> response) {

    }

    @Override
    public void onGroupEdited(NbybHttpResponse<im_gEdit> response) {

    }

    @Override
    public void onApplyList(NbybHttpResponse<im_gApplyList> response) {

    }

    @Override
    public void onCustInfo(NbybHttpResponse<im_custInfo> response) {

    }

    @Override
    public void onGroupAdded(NbybHttpResponse<im_gAdd> response) {

    }

    @Override
    public void onGroupChats(NbybHttpResponse<im_gChatList> response) {

    }

    @Override
    public void onCurrentUser(NbybHttpResponse<UserCurrBean> response) {

    }

    @Override
    public void onP2pMsg(NbybHttpResponse<im_p2pMsg> response) {

    }

    @Override
    public void showMessage(ApiException ae) {

    }
}
