/*
 * Searches the platform's study groups by a keyword typed into GroupSearchBar and shows the
 * matches in the same paged GroupListAdapter used by the group list. Nothing is requested until
 * the user taps the search text or presses the keyboard's search action. search then stores the
 * keyword and asks GroupPresenter for page 1, and load-more asks for the following pages with that
 * stored keyword. Each reply goes to the adapter and, when it carries data, updates the
 * result-count tip. A successful join, or a return from a group page with a left-group flag, runs
 * the search again.
 */
package com.nb350.nbyb.im.group.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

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

import java.util.List;
import java.util.Locale;

/**
 * 搜索平台学习群
 */
public class GroupSearchActivity
        extends BaseActivity<ImRemote, GroupPresenter>
        implements
        ImGroupContract.ImGroupView,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.groupSearchBar)
    GroupSearchBar groupSearchBar;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private GroupListAdapter adapter;

    /**
     * Counts pages per search: search sets it to 1, each load-more raises it by one, and a failed
     * load-more lowers it again.
     */
    private int pageNo;
    private int pageSize = 20;
    /**
     * Holds the keyword of the last search; load-more reuses it even if the input has been edited
     * since.
     */
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_search;
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        bindListeners();

        // Hides the tip before any search; keyword is still null here, which does not matter while
        // the tip is hidden.
        showResultCount(0);

        // search is passed as the JoinSuccessListener, so after a join the current input text is
        // searched again from page 1.
        adapter = new GroupListAdapter(new GroupListItem(), this, recyclerView, this::search);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);
    }

    private void showResultCount(int totalRow) {
        // A count of 0 hides the tip. For keyword "java" and totalRow 12, the tip is shown with
        // "java" and 12 filled into the format string.
        tvTip.setVisibility(totalRow == 0 ? View.GONE : View.VISIBLE);
        tvTip.setText(String.format(Locale.getDefault(), "共找到“%s”相关的%d个学习群", keyword, totalRow));
    }


    private void bindListeners() {
        groupSearchBar.tvSearch.setOnClickListener(this::onSearchClick);
        groupSearchBar.etInput.setOnEditorActionListener(this::onEditorAction);
    }

    private void onSearchClick(View view) {
        search();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            // Returning true consumes the search action; any other editor action returns false and
            // keeps its default handling.
            return true;
        }
        return false;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, GroupSearchActivity.class));
    }

    private void search() {
        // Reads the input at call time, so an empty input is sent as an empty string rather than
        // null.
        keyword = groupSearchBar.etInput.getText().toString();

        presenter.loadPlatformGroups(keyword, (pageNo = 1) + "", pageSize + "");
    }


    @Override
    public void onLoadMoreRequested() {
        // The prefix increment raises pageNo before it is sent, so after page 1 the first
        // load-more asks for "2".
        presenter.loadPlatformGroups(keyword, ++pageNo + "", pageSize + "");
    }

    /**
     * These contract callbacks, like the other empty ones below, are not used by this screen.
     */
    @Override
    public void onCurrentUser(NbybHttpResponse<UserCurrBean> response) {

    }

    @Override
    public void onP2pMsg(NbybHttpResponse<im_p2pMsg> response) {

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
    public void onMyGroups(NbybHttpResponse<List<im_myGList>> response) {

    }

    @Override
    public void onPlatformGroups(NbybHttpResponse<im_platformGList> response) {
        // The adapter is updated first and handles failure itself; the pageNo > 1 check below
        // keeps a failed first search at page 1.
        adapter.showGroups(response);
        // A failed load-more page is asked for again by the next load-more.
        if (!response.ok && pageNo > 1) pageNo--;
        im_platformGList data = response.data;
        // A reply without data leaves the tip as it was, and a successful search with totalRow 0
        // hides it.
        if (data != null) showResultCount(data.totalRow);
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Search again when the group page reports that the user left a group
        if (requestCode == GroupHomeActivity.REQUEST_CODE_GROUP_HOME && resultCode == GroupHomeActivity.RESULT_GROUP_UPDATED) {
            // A missing result Intent or a missing extra counts as not having left, so no new
            // search runs.
            boolean notifyOutGroup = false;
            if (data != null) {
                notifyOutGroup = data.getBooleanExtra("notify_out_group", false);
            }
            if (notifyOutGroup) {
                search();
            }
        }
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the adapter field, not the callback parameter, to look up the tapped row's group
        // id.
        im_platformGList.ListBean listBean = this.adapter.getData().get(position);
        int id = listBean.id;
        GroupHomeActivity.launch(this, id, null);
    }
}
