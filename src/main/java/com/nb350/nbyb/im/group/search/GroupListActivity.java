/*
 * Shows the platform's study groups as a paged list that grows as the user scrolls. initData sets
 * up the title bar with a search icon, builds a GroupListAdapter that attaches itself to the
 * RecyclerView, and then asks GroupPresenter for page 1. Each reply arrives in onPlatformGroups
 * and is handed to the adapter, which replaces or appends rows according to the reply's own
 * first-page flag. Tapping a row opens that group's home page, and coming back from it with a
 * left-group flag reloads from page 1. Of the shared group view callbacks, only onPlatformGroups
 * does any work here.
 */
package com.nb350.nbyb.im.group.search;

import android.content.Context;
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
import com.nb350.nbyb.contract.ImGroupContract;
import com.nb350.nbyb.api.impl.ImRemote;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.presenter.GroupPresenter;
import com.nb350.nbyb.im.group.common.item.GroupListItem;
import com.nb350.nbyb.im.group.home.GroupHomeActivity;
import com.nb350.nbyb.widget.CommonTitleBar;

import java.util.List;

/**
 * 显示平台学习群列表
 */
public class GroupListActivity
        extends BaseActivity<ImRemote, GroupPresenter>
        implements
        ImGroupContract.ImGroupView,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.commonTitleBar)
    CommonTitleBar commonTitleBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initData before the first request, because onPlatformGroups passes every reply
     * straight to it.
     */
    private GroupListAdapter adapter;

    /**
     * Page numbers start at 1. loadFirstPage resets this to 1, and each load-more request
     * sets it to the page after the rows already shown.
     */
    private int pageSize = 20;
    private int pageNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        commonTitleBar.setTitle("学习群");
        commonTitleBar.addRightIcon(R.drawable.ic_group_search, 32, 5, this::openSearch);

        // loadFirstPage is passed as the JoinSuccessListener, so a join reported as successful
        // through JoinDialogManager refreshes the list from page 1. The adapter must exist before
        // the loadFirstPage call below, because the reply is routed to it.
        adapter = new GroupListAdapter(new GroupListItem(), this, recyclerView, this::loadFirstPage);
        adapter.setOnItemClickListener(this);
        // The load-more listener is tied to the same RecyclerView the adapter installed itself on,
        // and scrolling near the end then calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);

        loadFirstPage();
    }

    private void openSearch(View view) {
        GroupSearchActivity.start(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Indexes the activity's adapter field rather than the callback parameter; position is a
        // row in the adapter's current data, so it matches what is on screen.
        im_platformGList.ListBean listBean = this.adapter.getData().get(position);
        int id = listBean.id;
        // Opens the group's home page; onActivityResult below checks for that page's request code
        // and update result.
        GroupHomeActivity.launch(this, id, null);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, GroupListActivity.class));
    }

    @Override
    public void onLoadMoreRequested() {
        // The page follows from the rows already shown, so a page that did not load is asked for
        // again. After page 1 has loaded, the first call asks for "2", then "3", each with size "20".
        pageNo = adapter.getData().size() / pageSize + 1;
        presenter.loadPlatformGroups(null, pageNo + "", pageSize + "");
    }

    private void loadFirstPage() {
        // The assignment inside the expression resets pageNo to 1 and sends "1"; no search keyword
        // is passed, unlike the search screen.
        presenter.loadPlatformGroups(null, (pageNo = 1) + "", pageSize + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload when the group page reports that the user left a group
        if (requestCode == GroupHomeActivity.REQUEST_CODE_GROUP_HOME && resultCode == GroupHomeActivity.RESULT_GROUP_UPDATED) {
            // A missing result Intent or a missing extra counts as not having left, so nothing
            // reloads.
            boolean notifyOutGroup = false;
            if (data != null) {
                notifyOutGroup = data.getBooleanExtra("notify_out_group", false);
            }
            if (notifyOutGroup) {
                loadFirstPage();
            }
        }
    }

    /**
     * The callbacks from here down to showMessage belong to the shared group view contract and are
     * left empty on this screen.
     */
    @Override
    public void onCurrentUser(NbybHttpResponse<UserCurrBean> response) {

    }

    @Override
    public void onP2pMsg(NbybHttpResponse<im_p2pMsg> response) {

    }

    @Override
    public void onMyGroups(NbybHttpResponse<List<im_myGList>> response) {

    }

    @Override
    public void onCustInfo(NbybHttpResponse<im_custInfo> response) {

    }

    @Override
    public void onUserList(NbybHttpResponse<im_userlist> response) {

    }

    @Override
    public void onGroupInfo(NbybHttpResponse<im_gInfo> response) {

    }

    @Override
    public void onGroupChats(NbybHttpResponse<im_gChatList> response) {
    }

    @Override
    public void onGroupAdded(NbybHttpResponse<im_gAdd> response) {

    }

    @Override
    public void onPlatformGroups(NbybHttpResponse<im_platformGList> response) {
        // Success, failure and the end-of-list state are all handled inside
        // GroupListAdapter.showGroups.
        adapter.showGroups(response);
    }

    @Override
    public void onGroupUsers(NbybHttpResponse<im_gUserList> response) {

    }

    @Override
    public void onGroupEdited(NbybHttpResponse<im_gEdit> response) {

    }

    @Override
    public void onBatchJoin(NbybHttpResponse<im_batchJoin> response) {

    }

    @Override
    public void onApplyList(NbybHttpResponse<im_gApplyList> response) {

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
    public void showMessage(ApiException exception) {

    }
}
