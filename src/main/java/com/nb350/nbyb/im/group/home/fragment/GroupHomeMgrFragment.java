/*
 * Shows the group owner's home page and its edit actions. On initData it copies the id, group and
 * user from the host GroupHomeActivity, creates an avatar picker through the host and draws the
 * group. Editing the name, intro, notice or join type goes through GroupEditActivity and comes
 * back in onActivityResult; an avatar upload also ends in editGroup. Each successful edit reloads
 * the group, which marks the host as updated and redraws. Every onResume refreshes the member list
 * and the pending-application count.
 */
package com.nb350.nbyb.im.group.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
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
import com.nb350.nbyb.im.group.create.GroupEditActivity;
import com.nb350.nbyb.im.group.home.GroupHomeActivity;
import com.nb350.nbyb.im.group.menber.list.GroupMemberListActivity;
import com.nb350.nbyb.im.group.mgr.ApplyMgrActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ImGroupContract;
import com.nb350.nbyb.api.impl.ImRemote;
import com.nb350.nbyb.presenter.GroupPresenter;
import com.nb350.nbyb.util.ClipboardUtils;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.TextLineCalculator;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.photo.PhotoPicker;
import com.nb350.nbyb.widget.pick_imgs.UploadCallback;

import java.util.List;
import java.util.Locale;

/**
 * 群主的群主页
 */
public class GroupHomeMgrFragment extends BaseFragment<ImRemote, GroupPresenter> implements ImGroupContract.ImGroupView {

    @BindView(R.id.group_avatar)
    SimpleDraweeView group_avatar;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.group_brief_desc)
    TextView group_brief_desc;
    @BindView(R.id.btn_show_more_desc)
    TextView btn_show_more_desc;
    @BindView(R.id.group_intro_content)
    TextView group_intro_content;
    @BindView(R.id.group_name_brief)
    TextView group_name_brief;
    @BindView(R.id.group_notice_content)
    TextView group_notice_content;
    @BindView(R.id.group_apply_content)
    TextView group_apply_content;
    @BindView(R.id.group_join_content)
    TextView group_join_content;
    @BindView(R.id.group_member_num)
    TextView group_member_num;
    @BindView(R.id.group_member_list)
    RecyclerView group_member_list;

    private int groupId;
    /**
     * The number of intro lines shown while collapsed; the toggle and the show-more check both
     * compare against it.
     */
    private int maxDescLines = 2;
    private im_gInfo groupInfo;
    private UserCurrBean currUser;
    /**
     * Stays null when the host is not a GroupHomeActivity, because initData then returns before
     * setting anything.
     */
    private GroupHomeActivity hostActivity;
    private PhotoPicker imagePicker;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_home_mgr;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (!(getActivity() instanceof GroupHomeActivity)) {
            return;
        }
        hostActivity = (GroupHomeActivity) getActivity();
        groupId = hostActivity.groupId;
        groupInfo = hostActivity.groupInfo;
        currUser = hostActivity.currUser;
        // The picker must exist before an avatar click, which calls show on it without a null
        // check.
        initImagePicker();

        showGroupInfo(groupInfo);
    }

    private void initImagePicker() {
        imagePicker = hostActivity.createImagePicker(group_avatar, new UploadCallback() {
            @Override
            public void onSuccess(List<String> fullUrls) {
                // The uploaded URL is read from the picker, not from fullUrls, and sent in
                // editGroup's fifth position with every other field null.
                String avatar = imagePicker.getImageUrl();
                presenter.editGroup(null, null, null, null, avatar, null, null, String.valueOf(groupId));
            }

            @Override
            public void onError(String errMsg) {
            }
        });
    }

    private void showGroupInfo(im_gInfo groupInfo) {
        // Guards the case where the host's group was never loaded.
        if (groupInfo == null) {
            return;
        }
        group_avatar.setImageURI(Uri.parse(groupInfo.getAvatar()));
        tv_group_name.setText(String.valueOf(groupInfo.name));
        group_name_brief.setText(String.valueOf(groupInfo.name));
        group_brief_desc.setText(ClipboardUtils.nullToEmpty(groupInfo.intro));
        group_intro_content.setText(ClipboardUtils.nullToEmpty(groupInfo.intro));
        // Must run after group_brief_desc gets its text, since it measures that view.
        updateShowMoreButton();
        group_notice_content.setText(ClipboardUtils.nullToEmpty(groupInfo.notice));

        String joinContent;
        // Join type 1 shows open join, 2 application, and 3 passcode; any other value leaves the
        // field blank.
        switch (groupInfo.jointype) {
            case 1:
                joinContent = "开放加入";
                break;
            case 2:
                joinContent = "申请加入";
                break;
            case 3:
                joinContent = "口令加入";
                break;
            default:
                joinContent = "";
        }
        group_join_content.setText(joinContent);
    }

    private void loadData() {
        presenter.loadGroupUsers(String.valueOf(groupId), "1", "6");

        // 申请列表只取1条
        presenter.loadApplyList("2", String.valueOf(groupId), "1", "1");
    }

    private void updateShowMoreButton() {
        // The available width is the screen width less 15dp on each side. On a 1080px screen at
        // density 3 that is 1080 − 90 = 990px.
        int lines = TextLineCalculator.countLines(group_brief_desc, DensityUtil.getScreenWidth() - DensityUtil.dp2px(15 * 2));
        boolean showMore = lines > maxDescLines;
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        btn_show_more_desc.setVisibility(showMore ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onGroupUsers(NbybHttpResponse<im_gUserList> response) {
        if (response.ok) {
            im_gUserList data = response.data;
            // The total, not the six-or-fewer users fetched, is shown; totalRow 12 displays "12人".
            group_member_num.setText(String.format(Locale.getDefault(), "%d人", data.totalRow));

            // Each response builds a new adapter for the same RecyclerView, and the adapter takes
            // the whole response.
            GroupUserAdapter adapter = new GroupUserAdapter(group_member_list, groupId, true);
            adapter.loadUsers(response);
        } else {
            ToastUtils.show(hostActivity, response.msg);
        }
    }

    @Override
    public void onGroupEdited(NbybHttpResponse<im_gEdit> response) {
        if (response.ok) {
            im_gEdit data = response.data;
            // The edit response is not applied directly. The group is reloaded, and onGroupInfo
            // redraws it.
            presenter.loadGroupInfo(String.valueOf(groupId));
        } else {
            ToastUtils.show(hostActivity, response.msg);
        }
    }

    @Override
    public void onGroupInfo(NbybHttpResponse<im_gInfo> response) {
        if (response.ok) {
            groupInfo = response.data;

            // This fragment loads the group only after a successful edit, so reaching here means
            // the group changed.
            hostActivity.infoUpdated = true;

            showGroupInfo(groupInfo);
        } else {
            ToastUtils.show(hostActivity, response.msg);
        }
    }

    @Override
    public void onApplyList(NbybHttpResponse<im_gApplyList> response) {
        if (response.ok) {
            im_gApplyList data = response.data;
            // For example, totalRow 3 displays "3人申请中".
            group_apply_content.setText(String.format(Locale.getDefault(), "%d人申请中", data.totalRow));
        } else {
            ToastUtils.show(hostActivity, response.msg);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed GroupEditActivity edit with the matching codes is handled; cancelled or
        // unrelated results are ignored.
        if (requestCode != GroupEditActivity.REQUEST_CODE_EDIT || resultCode != GroupEditActivity.RESULT_CODE_EDIT) {
            return;
        }
        String name = null;
        String content = null;
        // With no data intent, name stays null, so no branch matches and nothing is sent.
        int joinType = 0;
        String joinCode = null;
        if (data != null) {
            name = data.getStringExtra("_name");
            content = data.getStringExtra("_content");
            joinType = data.getIntExtra("_joinTye", 0);
            joinCode = data.getStringExtra("_joinCode");
        }
        // The label chooses editGroup's argument position: third for the name, second for the
        // intro, seventh for the notice, and first plus fourth for the join type. Text edits with
        // no content send nothing.
        if ("名称".equals(name)) {
            if (content == null) {
                return;
            }
            presenter.editGroup(null, null, content, null, null, null, null, String.valueOf(groupId));
        } else if ("简介".equals(name)) {
            if (content == null) {
                return;
            }
            presenter.editGroup(null, content, null, null, null, null, null, String.valueOf(groupId));
        } else if ("公告".equals(name)) {
            if (content == null) {
                return;
            }
            presenter.editGroup(null, null, null, null, null, null, content, String.valueOf(groupId));
        } else if ("入群方式".equals(name)) {
            // A join type of 0 means none was returned, so nothing is sent. A missing join code is
            // sent as null.
            if (joinType == 0) {
                return;
            }
            presenter.editGroup(String.valueOf(joinType), null, null, joinCode, null, null, null, String.valueOf(groupId));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so counts refresh after returning from the member list or
        // application management.
        loadData();
    }

    @OnClick({R.id.btn_show_more_desc, R.id.group_avatar, R.id.group_intro_modify,
            R.id.group_name_modify, R.id.group_apply_modify, R.id.group_notice_modify,
            R.id.group_join_modify, R.id.group_member_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_show_more_desc:
                // The intro counts as collapsed when its max lines equal maxDescLines. Expanding
                // lifts the limit to Integer.MAX_VALUE, and collapsing restores 2.
                boolean shouldExpand = (group_brief_desc.getMaxLines() == maxDescLines);
                if (shouldExpand) {
                    group_brief_desc.setMaxLines(Integer.MAX_VALUE);
                    btn_show_more_desc.setText("收起");
                } else {
                    group_brief_desc.setMaxLines(maxDescLines);
                    btn_show_more_desc.setText("更多");
                }
                break;
            case R.id.group_avatar:
                // The picker's result arrives through the host's onActivityResult; after upload,
                // the callback in initImagePicker sends the edit.
                imagePicker.show();
                break;
            case R.id.group_name_modify:
                // The labels passed here are the same strings onActivityResult branches on. The
                // current text is sent as the starting value.
                GroupEditActivity.startContentEditForFragment(this,
                        "名称", 25, tv_group_name.getText().toString());
                break;
            case R.id.group_intro_modify:
                GroupEditActivity.startContentEditForFragment(this,
                        "简介", 300, group_intro_content.getText().toString());
                break;
            case R.id.group_notice_modify:
                GroupEditActivity.startContentEditForFragment(this,
                        "公告", 300, group_notice_content.getText().toString());
                break;
            case R.id.group_apply_modify:
                // Applications handled there update the count through loadData when this fragment
                // resumes.
                ApplyMgrActivity.start(getActivity(), groupId);
                break;
            case R.id.group_join_modify:
                // The current join type is read from groupInfo, which must be loaded; the other
                // edit buttons read their values from the views.
                GroupEditActivity.startJoinTypeEditForFragment(this,
                        "入群方式", groupInfo.jointype);
                break;
            case R.id.group_member_layout:
                GroupMemberListActivity.start(getActivity(), groupId);
                break;
        }
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    /**
     * The remaining view callbacks are left empty; this fragment acts only on users, edits, group
     * info and the application list.
     */
    @Override
    public void onUserList(NbybHttpResponse<im_userlist> response) {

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
    public void onCustInfo(NbybHttpResponse<im_custInfo> response) {

    }

    @Override
    public void onGroupAdded(NbybHttpResponse<im_gAdd> response) {

    }

    @Override
    public void onP2pMsg(NbybHttpResponse<im_p2pMsg> response) {

    }

    @Override
    public void showMessage(ApiException msg) {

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
}
