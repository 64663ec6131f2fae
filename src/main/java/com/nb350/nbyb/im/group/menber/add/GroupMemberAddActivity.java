/*
 * Hosts the screen for inviting users into an IM group, using the group id passed in by start. It
 * shows two ViewPager pages, each a GroupMemberAddFragment: page 0 holds view type 2 and page 1
 * holds view type 1. The title bar's right button toggles select mode on the visible page by
 * sending that page's view type to every registered OnItemSelectListener. Only the fragment with
 * that view type acts, and a per-page flag then flips the button label. Fragments call back to
 * rewrite their tab's row count and to reload the other page after an invite succeeds. Listeners
 * registered before initTabs creates the list, or after onDestroy, are ignored.
 */
package com.nb350.nbyb.im.group.menber.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.nb350.nbyb.im.group.menber.add.fragment.GroupMemberAddFragment;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ImGroupContract;
import com.nb350.nbyb.api.impl.ImRemote;
import com.nb350.nbyb.presenter.GroupPresenter;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nortanex.widgetlibrary.tablayout.helper.TabLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * IM 成员添加。
 */
public class GroupMemberAddActivity extends BaseActivity<ImRemote, GroupPresenter>
        implements ImGroupContract.ImGroupView {

    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_navigateTab)
    RecyclerView rvNavigateTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Owns the tab strip built on rvNavigateTab; updateTabTitle edits its title list in place.
     */
    private TabLayoutHelper tabLayoutHelper;
    private GroupMemberPagerAdapter pagerAdapter;
    private List<OnItemSelectListener> selectListeners;
    private int groupId;
    /**
     * These per-page flags track whether the last right-button press on that page put its fragment
     * into select mode; only selectAllCurrent flips them.
     */
    private boolean friendsAllSelected = false;
    private boolean usersAllSelected = false;
    private int currentPage;

    /**
     * The group id travels as the "group_id" int extra; initData treats 0 as missing.
     */
    public static void start(Activity activity, int groupId) {
        Intent intent = new Intent(activity, GroupMemberAddActivity.class);
        intent.putExtra("group_id", groupId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_member_add;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        groupId = intent.getIntExtra("group_id", 0);
        // With no group id nothing is built: no tabs, no adapter and no listener list, so
        // refreshOtherPages returns early and fragment registrations are dropped.
        if (groupId == 0)
            return;
        initTabs();
    }

    private void initTabs() {
        titleBar.setTitle("添加成员");
        titleBar.setRightClickListener(this::onRightClick);
        tabLayoutHelper = new TabLayoutHelper(rvNavigateTab);
        pagerAdapter = new GroupMemberPagerAdapter(getSupportFragmentManager(), groupId);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page's fragment alive (a limit of 2 for two pages), so the off-screen page
        // can still take select broadcasts and reloads.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // currentPage decides which flag selectAllCurrent toggles and which flag
                // updateRightText shows.
                currentPage = position;
                updateRightText();
            }
        });
        // 将 viewPager 交给 tabLayoutHelper 去管理
        tabLayoutHelper.setupWithViewPager(viewPager);
        // Fragments can register through addSelectListener only once this list exists.
        selectListeners = new ArrayList<>(pagerAdapter.getCount());
        currentPage = 0;
        // Labels the initial page explicitly rather than waiting for a page change.
        updateRightText();
    }

    private void onRightClick(View v) {
        selectAllCurrent();
    }

    /**
     * Sends the current page's view type (page 0 → 2, page 1 → 1) and that page's flag to every
     * listener; only the fragment whose viewType matches returns true, so the flag flips once per
     * press. Example: on page 0 with friendsAllSelected false, the view type 2 fragment receives
     * (2, false), calls setEditMode(true), and the flag becomes true, so the label turns to "取消".
     */
    private void selectAllCurrent() {
        for (OnItemSelectListener listener : selectListeners) {
            if (currentPage == 0) {
                boolean result = listener.onSelect(2, friendsAllSelected);
                if (result) {
                    friendsAllSelected = !friendsAllSelected;
                    updateRightText();
                }
            } else if (currentPage == 1) {
                boolean result = listener.onSelect(1, usersAllSelected);
                if (result) {
                    usersAllSelected = !usersAllSelected;
                    updateRightText();
                }
            }
        }
    }

    /**
     * Shows "取消" while the page is in select mode and "编辑" otherwise; any other position leaves
     * the text unchanged.
     */
    private void updateRightText() {
        if (currentPage == 0) {
            titleBar.setRightText(friendsAllSelected ? "取消" : "编辑");
        } else if (currentPage == 1) {
            titleBar.setRightText(usersAllSelected ? "取消" : "编辑");
        }
    }

    /**
     * Called by each fragment from its initAdapter; a null list means the tabs were never built or
     * the activity is destroyed.
     */
    public void addSelectListener(OnItemSelectListener l) {
        if (selectListeners == null)
            return;
        selectListeners.add(l);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dropping the list releases the fragment lambdas and makes later registrations no-ops.
        if (selectListeners != null) {
            selectListeners.clear();
            selectListeners = null;
        }
    }

    /**
     * Re-fetches page 1 of every page except the visible one, whose fragment reloads itself in
     * onBatchJoin; with two pages this reloads exactly the other tab.
     */
    public void refreshOtherPages() {
        if (pagerAdapter == null)
            return;
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            if (currentPage == i)
                continue;
            GroupMemberAddFragment fragment = pagerAdapter.getItem(i);
            fragment.loadFirstPage();
        }
    }

    /**
     * Finds the tab whose label contains the base name for the view type and replaces it with the
     * base name plus the count. For example, view type 1 with totalRow 12 gives "购课用户(12)".
     * Matching by contains still works after earlier counts were appended; if no tab matches,
     * nothing changes.
     */
    public void updateTabTitle(int _viewType, int totalRow) {
        String title = _viewType == 2 ? "我的粉丝" : "购课用户";
        title += "(" + totalRow + ")";

        List<String> titleList = tabLayoutHelper.getData();
        int index = -1;
        for (int i = 0; i < titleList.size(); i++) {
            if (titleList.get(i).contains(_viewType == 2 ? "我的粉丝" : "购课用户")) {
                index = i;
                break;
            }
        }
        if (index == -1)
            return;

        titleList.set(index, title);
        tabLayoutHelper.notifyDataSetChanged();
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    /**
     * These ImGroupView callbacks are left empty; list data and invite results are handled in each
     * GroupMemberAddFragment.
     */
    @Override
    public void onGroupInfo(NbybHttpResponse<im_gInfo> response) {

    }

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
    public void onP2pMsg(NbybHttpResponse<im_p2pMsg> response) {

    }

    @Override
    public void showMessage(ApiException ae) {

    }

    @Override
    public void onCurrentUser(NbybHttpResponse<UserCurrBean> response) {

    }

    @Override
    public void onBatchJoin(NbybHttpResponse<im_batchJoin> response) {

    }

    @Override
    public void onGroupChats(NbybHttpResponse<im_gChatList> response) {

    }

    /**
     * The first argument is the view type of the visible page (2 or 1), not a row position. The
     * second is that page's current flag, which the matching fragment inverts to choose its select
     * mode.
     */
    public interface OnItemSelectListener {
        /**
         * @return true: 处理结束；false: 不处理。
         */
        boolean onSelect(int _viewType, boolean result);
    }
}
