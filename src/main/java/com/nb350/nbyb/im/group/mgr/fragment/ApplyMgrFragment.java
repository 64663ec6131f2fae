/*
 * Shows one group's join requests in a single state and lets an admin agree to or reject pending
 * ones. initData reads the group id and state from the arguments, checks for a cached login,
 * builds the list adapter and requests page 1. onApplyList then reports the total row count to
 * ApplyMgrActivity for the tab label and hands the response to the adapter. Scrolling to the end
 * requests the next page, and a successful agree or reject reloads from page 1, with pageNum as
 * the paging state these paths share.
 */
package com.nb350.nbyb.im.group.mgr.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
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
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.UserCurrBean;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.im.group.mgr.ApplyMgrActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ImGroupContract;
import com.nb350.nbyb.api.impl.ImRemote;
import com.nb350.nbyb.presenter.GroupPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;

import java.util.List;

public class ApplyMgrFragment extends BaseFragment<ImRemote, GroupPresenter> implements
        ImGroupContract.ImGroupView,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener {

    //------------------------------------------------------------------- field.start -------------------------------------------------------------------//

    @BindView(R.id.rvlist)
    RecyclerView rvList;

    /**
     * Both come from newInstance's arguments; 0 in either means nothing is loaded.
     */
    private int groupId;
    private int viewType;
    /**
     * pageNum holds the page number last requested, stepped back when a load-more page fails. 20
     * rows are asked for per page.
     */
    private int pageNum, pageSize = 20;

    /**
     * Set in initData only after every check passes. The response callbacks use it without a
     * check, which holds because requests are sent only once the adapter exists, on that same
     * path.
     */
    private ApplyMgrActivity activity;
    private ApplyListAdapter applyAdapter;

    // curr user info
    private String userId;

    //------------------------------------------------------------------- field.end -------------------------------------------------------------------//

    //------------------------------------------------------------------- method.start -------------------------------------------------------------------//

    public static Fragment newInstance(int groupId, int applyState) {
        // Stores the request state under "_viewType", the key initData reads it back from.
        Fragment fragment = new ApplyMgrFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("group_id", groupId);
        bundle.putInt("_viewType", applyState);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void loadApplyList() {
        // Resets pageNum to 1 inside the call, so every full reload starts from the first page and
        // load-more counting restarts from there.
        presenter.loadApplyList(viewType + "",
                groupId + "",
                (pageNum = 1) + "",
                pageSize + "");
    }

    //------------------------------------------------------------------- method.end -------------------------------------------------------------------//

    //------------------------------------------------------------------- override.start -------------------------------------------------------------------//

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_apply_mgr;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() == null) {
            return;
        }
        viewType = getArguments().getInt("_viewType"); // 申请入群状态(1已同意，2申请中，3已经拒绝)
        groupId = getArguments().getInt("group_id");
        // Without a state or group id here, or without a login below, the method returns before
        // the adapter exists and no request is sent.
        if (viewType == 0 || groupId == 0) {
            return;
        }

        // 如果未登录
        LoginBean login = UserCache.getLoginBean();
        if (login == null) {
            return;
        }

        // Requires login.userinfo to be non-null whenever a login is cached.
        userId = login.userinfo.id;
        // The host must be ApplyMgrActivity; this cast throws for any other activity.
        activity = (ApplyMgrActivity) getActivity();
        applyAdapter = new ApplyListAdapter(rvList, viewType);
        applyAdapter.setOnItemChildClickListener(this);
        // Load-more is triggered from rvList and answered by onLoadMoreRequested.
        applyAdapter.setOnLoadMoreListener(this, rvList);
        loadApplyList();
    }

    //------------------------------------------------------------------- override.end -------------------------------------------------------------------//

    //------------------------------------------------------------------- mvp.start -------------------------------------------------------------------//

    @Override
    public void onOperateApply(NbybHttpResponse<im_applyOper> response) {
        if (response.ok) {
            im_applyOper data = response.data;
            // After a successful agree or reject, the list is reloaded from page 1, so both the
            // rows and this tab's count come back through onApplyList.
            loadApplyList();
        } else {
            ToastUtils.show(activity, response.msg);
        }
    }

    @Override
    public void onApplyList(NbybHttpResponse<im_gApplyList> response) {
        if (response.ok) {
            im_gApplyList data = response.data;
            // totalRow, not the size of the returned page, is what the tab label shows.
            int totalRow = data.totalRow;
            activity.onApplyStateCount(viewType, totalRow);
        } else {
            ToastUtils.show(activity, response.msg);
            // Steps back the counter that onLoadMoreRequested advanced, so the next load-more
            // retries the same page. For example, a failed page 3 leaves pageNum at 2, and the
            // next request asks for 3 again. The counter is never stepped below 1.
            if (pageNum > 1) {
                pageNum--;
            }
        }
        // Runs on success and failure alike; on failure the adapter only marks the footer as
        // failed.
        applyAdapter.handleResponse(response);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_agreeBtn: // 同意
                // position indexes the adapter's current rows. The request sends that row's id,
                // the group id and operation code 1, while the reject case below sends 2.
                presenter.operateApply(applyAdapter.getData().get(position).id + "", groupId + "", 1 + "");
                break;
            case R.id.tv_disagreeBtn: // 拒绝
                presenter.operateApply(applyAdapter.getData().get(position).id + "", groupId + "", 2 + "");
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the counter before asking, so it always holds the last page requested.
        pageNum++;
        presenter.loadApplyList(viewType + "",
                groupId + "",
                pageNum + "",
                pageSize + "");
    }


    /**
     * Empty like the callbacks below; this fragment issues only apply-list and operate-apply
     * requests.
     */
    @Override
    public void onUserList(NbybHttpResponse<im_userlist> response) {

    }

    @Override
    public void onGroupUsers(NbybHttpResponse<im_gUserList> response) {

    }

    @Override
    public void onApplyJoin(NbybHttpResponse<im_applyJoin> response) {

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
    public void onGroupInfo(NbybHttpResponse<im_gInfo> response) {

    }

    @Override
    public void onGroupEdited(NbybHttpResponse<im_gEdit> response) {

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
    public void onBatchJoin(NbybHttpResponse<im_batchJoin> response) {

    }

    @Override
    public void onCurrentUser(NbybHttpResponse<UserCurrBean> response) {

    }

    @Override
    public void onP2pMsg(NbybHttpResponse<im_p2pMsg> response) {

    }

    /**
     * Failed responses are toasted in onApplyList and onOperateApply; this callback shows nothing.
     */
    @Override
    public void showMessage(ApiException ex) {

    }

    //------------------------------------------------------------------- mvp.end -------------------------------------------------------------------//

}
