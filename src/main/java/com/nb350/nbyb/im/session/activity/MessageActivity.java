/*
 * Runs one chat screen, either person-to-person or group, chosen by the extras that startP2PChat
 * or startGroupChat put on the intent. initData reads those extras, then sets up the title bar,
 * places a SessionFragment for the chat in the container and asks the presenter for the title. The
 * presenter answers through onCustInfo or onGroupInfo, which either set the title or show the
 * error message. For a group, the title-bar button opens the group home screen, and a result from
 * it that marks the group as updated reloads the title. Back presses go to the fragment first.
 */
package com.nb350.nbyb.im.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.nb350.nbyb.chat.session.SessionFragment;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.im.group.entry.GroupEntryActivity;
import com.nb350.nbyb.im.group.home.GroupHomeActivity;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ImGroupContract;
import com.nb350.nbyb.api.impl.ImRemote;
import com.nb350.nbyb.presenter.GroupPresenter;
import com.nb350.nbyb.util.ClipboardUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.widget.CommonTitleBar;

import java.util.List;

/**
 * 聊天页面
 */
public class MessageActivity extends BaseActivity<ImRemote, GroupPresenter> implements ImGroupContract.ImGroupView {

    /**
     * Filled by MessageActivity_ViewBinding from R.id.title_bar and set back to null when that
     * binding is unbound.
     */
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.message_fragment_container)
    LinearLayout messageFragmentContainer;

    /**
     * 消息类型
     */
    private MessageType messageType;
    /**
     * p2p聊天的uid
     */
    private int toUid;
    /**
     * 群聊的gid
     */
    private int groupId;

    /**
     * Stays null when messageType matches neither case, so onBackPressed and initFragment check it
     * before use.
     */
    private SessionFragment fragment;


    /**
     * init fragment
     */
    private void initFragment() {
        // The fragment takes the same id that initData has already checked is non-zero.
        if (messageType == MessageType.P2P) {
            fragment = SessionFragment.newP2pInstance(toUid);
        } else if (messageType == MessageType.Group) {
            fragment = SessionFragment.newGroupInstance(groupId);
        }

        if (fragment != null) {
            // The fragment goes into the container view by its id and replaces whatever that
            // container held.
            replaceFragment(messageFragmentContainer.getId(), fragment);
        }
    }

    private void initTitleBar() {
        // Placeholder text that stays until onCustInfo or onGroupInfo sets the real title.
        titleBar.setTitle("加载中...");
        titleBar.setBackOnClickListener(v -> onTitleBackClick(v));
        // Only group chats get the right-hand button, because it opens the group home screen for
        // groupId.
        if (messageType == MessageType.Group) {
            titleBar.setRightImage(R.drawable.im_group_more, 32, 5, v -> onTitleMoreClick(v));
        }
    }

    /**
     * 返回
     */
    private void onTitleBackClick(View v) {
        onBackPressed();
    }

    /**
     * 点击右上角
     */
    private void onTitleMoreClick(View v) {
        // Passes this activity as the caller, so onActivityResult can react when that screen
        // reports an updated group.
        GroupHomeActivity.launch(this, groupId, GroupEntryActivity.class);
    }

    /**
     * 加载标题
     */
    private void loadTitle() {
        if (messageType == MessageType.P2P) {
            // Each branch gets its answer through a different callback: onCustInfo for P2P and
            // onGroupInfo for Group.
            presenter.loadCustInfo();
        } else if (messageType == MessageType.Group) {
            // The group id goes to the presenter as a decimal string; for example, 42 becomes
            // "42".
            presenter.loadGroupInfo("" + groupId);
        }
    }

    private void setTitleText(String title) {
        // A null title, such as a customer with no user record, goes through nullToEmpty before it
        // reaches the title bar.
        titleBar.setTitle(ClipboardUtils.nullToEmpty(title));
    }

    /**
     * 开启群聊
     *
     * @param context 上下文
     * @param groupId 群id
     */
    public static void startGroupChat(@NonNull Context context, int groupId) {
        Intent it = new Intent();
        it.putExtra("msg_type", MessageType.Group);
        it.putExtra("group_id", groupId);
        it.setClass(context, MessageActivity.class);
        // CLEAR_TOP with SINGLE_TOP means that if a MessageActivity is already in the task, the
        // activities above it are closed and that instance gets the new intent instead of a second
        // copy being created.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(it);
    }

    /**
     * 开启p2p聊天
     *
     * @param context 上下文
     * @param toUid   对方uid
     */
    public static void startP2PChat(@NonNull Context context, int toUid) {
        Intent it = new Intent();
        it.putExtra("msg_type", MessageType.P2P);
        it.putExtra("to_uid", toUid);
        it.setClass(context, MessageActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(it);
    }

    @Override
    protected BaseView getView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_team_message_activity;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // The type was stored as a Serializable enum by the start methods, so it is read back the
        // same way. Without the extra, this is null and the last branch returns.
        messageType = (MessageType) getIntent().getSerializableExtra("msg_type");
        if (messageType == MessageType.P2P) {
            toUid = getIntent().getIntExtra("to_uid", 0);
            // A missing to_uid reads as the default 0, so a zero uid ends setup here with no
            // fragment and no title request.
            if (toUid == 0) return;
        } else if (messageType == MessageType.Group) {
            groupId = getIntent().getIntExtra("group_id", 0);
            if (groupId == 0) return;
        } else {
            return;
        }

        // Reached only with a known type and a non-zero id. The title bar gets its loading text
        // before loadTitle asks for the real title.
        initTitleBar();
        initFragment();
        loadTitle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match. Any other result from the group
        // home screen leaves the title as it is.
        if (requestCode == GroupHomeActivity.REQUEST_CODE_GROUP_HOME && resultCode == GroupHomeActivity.RESULT_GROUP_UPDATED) {
            // A null result intent counts as "not updated".
            boolean isUpdate = data != null ? data.getBooleanExtra("update_group_info", false) : false;
            if (isUpdate) {
                loadTitle();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment consumes the press when its onBackPressed returns true; otherwise the
        // activity handles it as usual.
        if (fragment != null && fragment.onBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onGroupInfo(NbybHttpResponse<im_gInfo> response) {
        if (response.ok) {
            // On success the group name from response.data becomes the title. On failure the
            // server message is shown and the title keeps its previous text.
            setTitleText(response.data.name);
        } else {
            ToastUtils.showError(this, response.msg);
        }
    }

    @Override
    public void onCustInfo(NbybHttpResponse<im_custInfo> response) {
        if (response.ok) {
            String nick = null;
            // The user part of the response can be null. The title then falls back through
            // setTitleText's null handling.
            im_custInfo.UserBean user = response.data.user;
            if (user != null) {
                nick = user.nick;
            }
            setTitleText(nick);
        } else {
            ToastUtils.showError(this, response.msg);
        }
    }

    /**
     * loadTitle only requests customer and group info. This callback and every later one,
     * including showMessage, have empty bodies here.
     */
    @Override
    public void onApplyJoin(NbybHttpResponse<im_applyJoin> response) {

    }

    @Override
    public void onApplyList(NbybHttpResponse<im_gApplyList> response) {

    }

    @Override
    public void onOperateApply(NbybHttpResponse<im_applyOper> response) {

    }

    @Override
    public void onUserList(NbybHttpResponse<im_userlist> response) {

    }

    @Override
    public void onP2pMsg(NbybHttpResponse<im_p2pMsg> response) {

    }

    @Override
    public void onCurrentUser(NbybHttpResponse<UserCurrBean> response) {

    }

    @Override
    public void onGroupUsers(NbybHttpResponse<im_gUserList> response) {

    }

    @Override
    public void onLeaveGroup(NbybHttpResponse<im_outGroup> response) {

    }

    @Override
    public void onBatchJoin(NbybHttpResponse<im_batchJoin> response) {

    }

    @Override
    public void onGroupChats(NbybHttpResponse<im_gChatList> response) {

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
    public void onGroupAdded(NbybHttpResponse<im_gAdd> response) {

    }

    @Override
    public void showMessage(ApiException exception) {

    }
}
