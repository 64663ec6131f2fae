/*
 * Hosts one chat session, either one-to-one or group, chosen by the arguments its two factory
 * methods set. initData checks the activity, the cached login, a numeric user id and the target
 * id, and stops silently if any of them is missing. It then builds the message list and input bar
 * and starts the matching message listener. P2P history arrives through the presenter's onP2pMsg,
 * and live batches arrive through the listener callbacks; both are appended to the list. As
 * SessionCallback it sends text as IM packets and relays events between the two controllers.
 */
package com.nb350.nbyb.chat.session;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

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
import com.nb350.nbyb.im.listener.GroupMessageListener;
import com.nb350.nbyb.im.listener.P2PMessageListener;
import com.nb350.nbyb.im.message.HistoryP2pMessage;
import com.nb350.nbyb.chat.keys.MessageKeys;
import com.nb350.nbyb.chat.messagelist.InputBarController;
import com.nb350.nbyb.chat.messagelist.MessageListController;
import com.nb350.nbyb.chat.session.callback.BackPressInterceptor;
import com.nb350.nbyb.chat.session.callback.SessionCallback;
import com.nb350.nbyb.chat.session.callback.SessionContext;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.im.session.activity.MessageType;
import com.nb350.nbyb.im.session.activity.d.BaseAction;
import com.nb350.nbyb.im.session.activity.d.FileAction;
import com.nb350.nbyb.im.session.activity.d.ImageAction;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.ImGroupContract;
import com.nb350.nbyb.api.impl.ImRemote;
import com.nb350.nbyb.presenter.GroupPresenter;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nortanex.nb350.imsdk.packet.Packet;

import app.im.IMClient;
import lib.im.client.core.message.ImMessage;
import app.im.packet.PacketFactory;
import app.im.packet.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class SessionFragment extends BaseFragment<ImRemote, GroupPresenter> implements
        ImGroupContract.ImGroupView,
        SessionCallback,
        BackPressInterceptor {

    /**
     * 群聊
     */
    private int groupId; // 群Id
    /**
     * Set only for group sessions; it is unregistered before being replaced and again in
     * onDestroy.
     */
    private GroupMessageListener groupLoader;

    /**
     *单聊
     */
    private int toUid; // 对方id
    /**
     * Set only for P2P sessions, with the same replace and destroy handling as groupLoader.
     */
    private P2PMessageListener p2pLoader;

    /**
     * 上下文
     */
    private int userId; // 当前的uid
    private MessageType sessionType;
    private FragmentActivity activity;

    private com.nb350.nbyb.chat.messagelist.MessageListController messageList;
    private com.nb350.nbyb.chat.messagelist.InputBarController inputBar;

    /**
     * initData reads the type and group id back; an id of 0 is treated as missing and stops
     * initialisation.
     */
    public static SessionFragment newGroupInstance(int groupId) {
        SessionFragment sessionFragment = new SessionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MessageKeys.MSG_TYPE, MessageType.Group);
        bundle.putInt(MessageKeys.GROUP_ID, groupId);
        sessionFragment.setArguments(bundle);
        return sessionFragment;
    }

    public static SessionFragment newP2pInstance(int toUid) {
        SessionFragment sessionFragment = new SessionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(MessageKeys.MSG_TYPE, MessageType.P2P);
        bundle.putInt(MessageKeys.TO_UID, toUid);
        sessionFragment.setArguments(bundle);
        return sessionFragment;
    }

    /**
     * Actions offered in the input bar's actions panel: image first, then file.
     */
    private List<BaseAction> createMessageProviders() {
        List<BaseAction> messageProviders = new ArrayList<>();
        messageProviders.add(new ImageAction());
        messageProviders.add(new FileAction());
        return messageProviders;
    }

    private void resetMessageCache() {
        UserCache.saveUnreadMsgFlag(null);
    }

    private void initDataLoaders() {

        // A fresh context is built on each call, but the controllers are created only once, so
        // later calls keep the first context.
        SessionContext sessionContext = new SessionContext(activity, this);
        // The guards stop a repeated initData from building a second controller over the same
        // views.
        if (messageList == null)
            messageList =new  MessageListController(getRootView(), sessionContext);

        if (inputBar == null) {
            inputBar = new InputBarController(getRootView(), sessionContext, createMessageProviders());
        }

        if (sessionType == MessageType.P2P) {
            // The unread-message flag is reset only when a one-to-one session opens.
            resetMessageCache();
            // The previous listener is dropped before a new one is created, so repeated calls
            // leave only one registered.
            if (p2pLoader != null) {
                p2pLoader.unregister();
            }
            p2pLoader = new P2PMessageListener(userId);
            p2pLoader.setCallback(this::onP2pMessagesLoaded);
            // 历史消息
            presenter.loadP2pMsg(null);
        } else if (sessionType == MessageType.Group) {
            if (groupLoader != null) {
                groupLoader.unregister();
            }
            groupLoader = new GroupMessageListener(userId);
            groupLoader.setCallback(this::onGroupMessagesLoaded);
            // Group messages arrive later through onGroupMessagesLoaded.
            groupLoader.requestEnterGroup(groupId);
        }
    }

    private void onP2pMessagesLoaded(List<ImMessage> messages) {
        // append messages to UI
        messageList.appendMessages(messages);
    }

    private void onGroupMessagesLoaded(List<ImMessage> messages) {
        // append messages to UI
        messageList.appendMessages(messages);
    }

    @Override
    public void onListScrolled() {
        // Reuses the back-key path with a delay; its return value is ignored because a scroll is
        // never consumed.
        inputBar.handleBackPressed(false);
    }

    @Override
    public boolean sendText(String text) {
        // Only null or zero-length text is refused, so text made only of spaces is still sent.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        Packet packet = null;
        if (sessionType == MessageType.P2P) {
            packet = PacketFactory.packImP2P(RequestBuilder.buildImP2P(text, toUid, 1));
        } else if (sessionType == MessageType.Group) {
            packet = PacketFactory.packImGroup(RequestBuilder.buildImGroup(text, null, groupId, 1));
        }
        // The result goes back to the input bar, which clears the box only when it is true.
        boolean send = IMClient.getInstance().send(packet);
        return send;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        activity = getActivity();
        if (activity == null) {
            return;
        }

        LoginBean loginResult = UserCache.getLoginBean();
        if (loginResult == null) {
            return;
        }
        // Reset to 0 so that a failed parse, for example an id of "abc" or a missing userinfo,
        // lands on the return below.
        userId = 0;
        try {
            userId = Integer.parseInt(loginResult.userinfo.id);
        } catch (Exception e) {
        }
        if (userId == 0) {
            return;
        }

        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        // A missing or unknown session type falls through to the final else and stops.
        sessionType = (MessageType) arguments.getSerializable(MessageKeys.MSG_TYPE);
        if (sessionType == MessageType.P2P) {
            // A missing TO_UID defaults to 0, which counts as absent.
            toUid = arguments.getInt(MessageKeys.TO_UID, 0);
            if (toUid == 0) {
                return;
            }
        } else if (sessionType == MessageType.Group) {
            groupId = arguments.getInt(MessageKeys.GROUP_ID, 0);
            if (groupId == 0) {
                return;
            }
        } else {
            return;
        }
        initDataLoaders();
    }

    @Override
    public void onNeedScrollToBottom() {
        messageList.scrollToBottomDelayed();
    }

    @Override
    public boolean onBackPressed() {
        // inputBar is null when initData stopped early; the method then returns false so the host
        // handles back itself. Passing true hides the panels at once.
        return inputBar != null && inputBar.handleBackPressed(true);
    }

    @Override
    public void onP2pMsg(NbybHttpResponse<im_p2pMsg> response) {
        if (response.ok) {
            im_p2pMsg data = response.data;
            // History records are converted into IM messages relative to the current userId before
            // they are appended.
            List<ImMessage> messages = HistoryP2pMessage.fromHistoryMsg(data, userId);
            messageList.appendMessages(messages);
        } else {
            // On failure the server's message is shown as a toast and nothing is appended.
            ToastUtils.show(activity, response.msg);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.nim_message_fragment;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    public void onGroupInfo(NbybHttpResponse<im_gInfo> response) {

    }

    @Override
    public void onUserList(NbybHttpResponse<im_userlist> response) {

    }

    @Override
    public void onApplyJoin(NbybHttpResponse<im_applyJoin> response) {

    }

    @Override
    public void onBatchJoin(NbybHttpResponse<im_batchJoin> response) {

    }

    @Override
    public void onOperateApply(NbybHttpResponse<im_applyOper> response) {

    }

    @Override
    public void onApplyList(NbybHttpResponse<im_gApplyList> response) {

    }

    @Override
    public void onGroupAdded(NbybHttpResponse<im_gAdd> response) {

    }

    @Override
    public void onGroupUsers(NbybHttpResponse<im_gUserList> response) {

    }

    @Override
    public void onGroupEdited(NbybHttpResponse<im_gEdit> response) {

    }

    @Override
    public void onLeaveGroup(NbybHttpResponse<im_outGroup> response) {

    }

    @Override
    public void onMyGroups(NbybHttpResponse<List<im_myGList>> response) {

    }

    @Override
    public void onPlatformGroups(NbybHttpResponse<im_platformGList> response) {

    }

    @Override
    public void onGroupChats(NbybHttpResponse<im_gChatList> response) {

    }

    @Override
    public void onCustInfo(NbybHttpResponse<im_custInfo> response) {

    }

    @Override
    public void showMessage(ApiException apiException) {

    }

    @Override
    public void onCurrentUser(NbybHttpResponse<UserCurrBean> response) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both listeners are unregistered and nulled so no message callback reaches the fragment
        // after it is destroyed.
        if (groupLoader != null) {
            groupLoader.unregister();
            groupLoader = null;
        }
        if (p2pLoader != null) {
            p2pLoader.unregister();
            p2pLoader = null;
        }
    }
}
