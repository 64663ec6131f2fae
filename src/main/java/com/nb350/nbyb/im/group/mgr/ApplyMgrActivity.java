/*
 * Hosts the join-request management screen for one group. It reads the group id from its launch
 * intent, builds a three-page pager of request lists and ties that pager to a tab strip. Each page
 * fragment loads its own list and calls back into onApplyStateCount with its total row count,
 * which swaps that tab's "(...)" placeholder for the real number. The activity makes no presenter
 * requests of its own, so its view-contract callbacks are empty.
 */
package com.nb350.nbyb.im.group.mgr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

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
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ImGroupContract;
import com.nb350.nbyb.api.impl.ImRemote;
import com.nb350.nbyb.presenter.GroupPresenter;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nortanex.widgetlibrary.tablayout.helper.TabLayoutHelper;

import java.util.List;

public class ApplyMgrActivity extends BaseActivity<ImRemote, GroupPresenter> implements ImGroupContract.ImGroupView {

    //------------------------------------------------------------------- field.start -------------------------------------------------------------------//

    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_navigateTab)
    RecyclerView rvNavigateTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Created in initData only when a group id is present. updateTabCount dereferences it without
     * a check, which holds because the calling fragments exist only after the pager adapter is set
     * in that same branch.
     */
    private TabLayoutHelper tabHelper;

    //------------------------------------------------------------------- field.end -------------------------------------------------------------------//

    //------------------------------------------------------------------- method.start -------------------------------------------------------------------//

    private void updateTabCount(String tabName, int count) {
        // Finds the first label that contains tabName and replaces the whole label with tabName
        // plus the count in brackets. For example, a state-2 count of 5 turns the placeholder
        // label into the state-2 name followed by "(5)". Matching by substring lets repeated calls
        // keep working, because the rewritten label still contains the name.
        String newTabName = tabName + "(" + count + ")";
        List<String> stringList = tabHelper.getData();
        int len = stringList.size();
        int pos = -1;
        for (int i = 0; i < len; i++) {
            String shownTabName = stringList.get(i);
            if (shownTabName.contains(tabName)) {
                pos = i;
                break;
            }
        }
        // No tab carries that name, so the labels are left unchanged.
        if (pos == -1) {
            return;
        }
        // Edits the list the helper handed back in place, then notifies the helper of the change.
        stringList.set(pos, newTabName);
        tabHelper.notifyDataSetChanged();
    }

    /**
     * Launches the screen. groupId must be nonzero, because initData treats 0 as absent and leaves
     * the screen empty.
     */
    public static void start(Activity activity, int groupId) {
        Intent intent = new Intent(activity, ApplyMgrActivity.class);
        intent.putExtra("group_id", groupId);
        activity.startActivity(intent);
    }

    //------------------------------------------------------------------- method.end -------------------------------------------------------------------//

    //------------------------------------------------------------------- override.start -------------------------------------------------------------------//

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_add_apply_mgr;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // 0 is getIntExtra's default for a missing extra, so it doubles as the "no group" marker.
        // Returning here skips the title, pager and tabs.
        int groupId = getIntent().getIntExtra("group_id", 0);
        if (groupId == 0) {
            return;
        }

        titleBar.setTitle("申请入群管理");

        ApplyMgrPagerAdapter pagerAdapter = new ApplyMgrPagerAdapter(getSupportFragmentManager(), groupId);
        viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count (three), so the pager keeps every fragment
        // alive. Each tab's list then loads and reports its count without the user visiting it.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        tabHelper = new TabLayoutHelper(rvNavigateTab);
        // Called after setAdapter, so the pager it attaches to already holds its three titled
        // pages.
        tabHelper.setupWithViewPager(viewPager);
    }

    //------------------------------------------------------------------- override.end -------------------------------------------------------------------//

    //------------------------------------------------------------------- Event.start -------------------------------------------------------------------//

    public void onApplyStateCount(int applyState, int count) {
        // Maps a request state to its tab name using the codes the fragments send: 1 accepted, 2
        // pending, 3 rejected. Any other state is ignored.
        if (applyState == 1) {
            updateTabCount("已同意", count);
        } else if (applyState == 2) {
            updateTabCount("申请中", count);
        } else if (applyState == 3) {
            updateTabCount("已拒绝", count);
        }
    }

    //------------------------------------------------------------------- Event.end -------------------------------------------------------------------//

    //------------------------------------------------------------------- mvp.start -------------------------------------------------------------------//

    @Override
    public void onUserList(NbybHttpResponse<im_userlist> response) {

    }

    /**
     * Like onUserList above, this and the callbacks below are empty, since nothing in this
     * activity calls the presenter.
     */
    @Override
    public void onGroupUsers(NbybHttpResponse<im_gUserList> response) {

    }

    @Override
    public void onP2pMsg(NbybHttpResponse<im_p2pMsg> response) {

    }

    @Override
    public void onApplyJoin(NbybHttpResponse<im_applyJoin> response) {

    }

    @Override
    public void onOperateApply(NbybHttpResponse<im_applyOper> response) {

    }

    @Override
    public void onApplyList(NbybHttpResponse<im_gApplyList> response) {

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

    /**
     * Failed responses are toasted by the fragments themselves; this callback shows nothing.
     */
    @Override
    public void showMessage(ApiException ex) {

    }

    //------------------------------------------------------------------- mvp.end -------------------------------------------------------------------//

}
