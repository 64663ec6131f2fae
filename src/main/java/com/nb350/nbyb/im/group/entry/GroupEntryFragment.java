/*
 * Shows the chat session list: a customer-service row first, then the user's groups. onResume
 * reloads both rows through the presenter, and onCustInfo and onMyGroups store the results. Chat
 * pushes from PushDispatcher update each row's last message and the unread map. Every change goes
 * through show(), which rebuilds all rows and copies the unread counts into the beans the row
 * binder reads. openSession and onResume together keep the open conversation's count at zero.
 */
package com.nb350.nbyb.im.group.entry;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.impl.ImRemote;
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
import com.nb350.nbyb.contract.ImGroupContract;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.im.group.common.item.GroupItem;
import com.nb350.nbyb.im.group.create.GroupCreateActivity;
import com.nb350.nbyb.im.group.search.GroupListActivity;
import com.nb350.nbyb.im.listener.PushDispatcher;
import com.nb350.nbyb.im.session.activity.MessageActivity;
import com.nb350.nbyb.imkit.app.sdk.SdkInitializer;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.presenter.GroupPresenter;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nortanex.nb350.imsdk.packet.body.ImGroupNtf;
import com.nortanex.nb350.imsdk.packet.body.ImP2PNtf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会话列表：首行客服（/im/custInfo），其后我的群（/im/myGList）。收到的聊天推送（PushDispatcher）
 * 更新最后一条消息和未读数，打开会话时清零。
 */
public class GroupEntryFragment extends BaseFragment<ImRemote, GroupPresenter>
        implements ImGroupContract.ImGroupView, PushDispatcher.PushListener {

    /**
     * Null until /im/custInfo answers; while it or its user is null, there is no customer-service
     * row and P2P pushes are ignored.
     */
    private im_custInfo custInfo;
    /**
     * Replaced as a whole by each /im/myGList answer; never null, because an answer without data
     * becomes an empty list.
     */
    private List<im_myGList> groups = new ArrayList<>();
    /** 未读数：群id -> 条数，客服会话记在 0 下 */
    private final Map<Integer, Integer> unread = new HashMap<>();
    /** 正在查看的会话（其间收到的消息已读） */
    private Integer opened;
    /**
     * Holds mixed rows as Object: at most one im_custInfo first, then im_myGList entries.
     */
    private BaseQuickAdapter<Object, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_entry;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        CommonTitleBar titleBar = getRootView().findViewById(R.id.commonTitleBar);
        RecyclerView recyclerView = getRootView().findViewById(R.id.recyclerView);
        titleBar.setTitle("消息");
        // The search icon opens the platform group search; "建群" starts group creation from this
        // fragment.
        titleBar.addRightIcon(R.drawable.ic_group_search, 32, 5, v -> GroupListActivity.start(getActivity()));
        titleBar.setRightText("建群", v -> GroupCreateActivity.start(this));
        // A single GroupItem serves every row, so each bind must first attach it to that row's
        // view.
        GroupItem item = new GroupItem();
        adapter = new BaseQuickAdapter<Object, BaseViewHolder>(item.getLayoutId()) {
            @Override
            protected void convert(BaseViewHolder helper, Object row) {
                item.attach(helper.itemView);
                if (row instanceof im_custInfo) {
                    item.bindCustInfo((im_custInfo) row);
                } else {
                    item.bindGroupInfo((im_myGList) row);
                }
            }
        };
        // The adapter's current data is read at click time, so the position always matches the
        // list built by the latest show().
        adapter.setOnItemClickListener((a, view, position) -> openSession(adapter.getData().get(position)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        PushDispatcher dispatcher = SdkInitializer.getPushDispatcher();
        // The dispatcher is null until SdkInitializer.init has run; without it this list gets no
        // live updates. The listener is removed again in onDestroyView.
        if (dispatcher != null) dispatcher.addListener(this);
    }

    /** 每次回到列表都重新加载（建群、退群之后） */
    @Override
    public void onResume() {
        super.onResume();
        // The listener stays registered while a chat is open, so pushes for that session keep
        // counting. They were read in the chat, so the count is dropped when the user comes back.
        if (opened != null) unread.remove(opened);
        opened = null;
        // The custInfo and group requests answer independently, and each answer calls show() on
        // its own.
        presenter.loadCustInfo();
        presenter.loadMyGroups(null);
    }

    @Override
    public void onDestroyView() {
        PushDispatcher dispatcher = SdkInitializer.getPushDispatcher();
        if (dispatcher != null) dispatcher.removeListener(this);
        super.onDestroyView();
    }

    /**
     * Records the session as opened (0 for customer service, otherwise the group id), launches the
     * chat, and clears its badge at once.
     */
    private void openSession(Object row) {
        if (row instanceof im_custInfo) {
            opened = 0;
            MessageActivity.startP2PChat(getActivity(), ((im_custInfo) row).user.id);
        } else {
            opened = ((im_myGList) row).id;
            MessageActivity.startGroupChat(getActivity(), opened);
        }
        unread.remove(opened);
        show();
    }

    /**
     * Builds the rows again from custInfo and groups. Example: unread {0:2, 17:1} with groups [17,
     * 23] gives rows custInfo(2), group 17(1), group 23(0).
     */
    private void show() {
        List<Object> rows = new ArrayList<>();
        if (custInfo != null && custInfo.user != null) {
            custInfo._unreadMsgNum = count(0);
            rows.add(custInfo);
        }
        for (im_myGList g : groups) {
            g._unreadMsgNum = count(g.id);
            rows.add(g);
        }
        adapter.setNewData(rows);
    }

    /**
     * A key with no entry counts as 0, so only sessions that have received a message are stored.
     */
    private int count(int key) {
        Integer n = unread.get(key);
        return n == null ? 0 : n;
    }

    private static String time(long millis) {
        return DateUtils2.formatDate(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Handles a push batch and redraws once at the end. Messages for groups not in the list are
     * dropped. With the current uid 5, a message to group 17 from sender 8 raises unread[17] from
     * 0 to 1, while one from sender 5 only updates the preview.
     */
    @Override
    public void onGroupNtf(ImGroupNtf ntf) {
        for (ImGroupNtf.Msg m : ntf) {
            for (im_myGList g : groups) {
                if (g.id != m.g) continue;
                g.text = m.c;
                // A message without a sender clears the nickname and is counted as unread.
                g.msgnick = m.f != null ? m.f.n : null;
                g.time = time(m.t);
                if (m.f == null || m.f.i != currentUid()) unread.put(g.id, count(g.id) + 1);
            }
        }
        show();
    }

    @Override
    public void onP2PNtf(ImP2PNtf ntf) {
        // Ignores pushes until the customer-service row exists and when the push has no sender.
        if (custInfo == null || custInfo.user == null || ntf.f == null) return;
        // Keeps only messages from the customer-service user or addressed to that user; other
        // one-to-one chats do not affect this list.
        if (ntf.f.i != custInfo.user.id && (ntf.to == null || ntf.to.i != custInfo.user.id)) return;
        if (custInfo.msg == null) custInfo.msg = new im_custInfo.MsgBean();
        custInfo.msg.text = ntf.c;
        custInfo.msg.time = time(ntf.t);
        // The user's own messages to customer service update the preview but do not count as
        // unread.
        if (ntf.f.i == custInfo.user.id) unread.put(0, count(0) + 1);
        show();
    }

    /**
     * Returns 0 when there is no login or the stored id is not numeric.
     */
    private static int currentUid() {
        LoginBean login = UserCache.getLoginBean();
        try {
            return login == null ? 0 : Integer.parseInt(login.userinfo.id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onCustInfo(NbybHttpResponse<im_custInfo> response) {
        if (response.ok) {
            custInfo = response.data;
            show();
        } else {
            // On failure the previous custInfo stays, so the row keeps its last data.
            ToastUtils.show(getActivity(), response.msg);
        }
    }

    @Override
    public void onMyGroups(NbybHttpResponse<List<im_myGList>> response) {
        if (response.ok) {
            groups = response.data != null ? response.data : new ArrayList<>();
            show();
        } else {
            // On failure the previous group list is kept.
            ToastUtils.show(getActivity(), response.msg);
        }
    }

    /**
     * This list uses only the custInfo and my-groups callbacks of ImGroupView; the remaining
     * callbacks are left empty.
     */
    @Override
    public void onPlatformGroups(NbybHttpResponse<im_platformGList> response) {
    }

    @Override
    public void onGroupEdited(NbybHttpResponse<im_gEdit> response) {
    }

    @Override
    public void onGroupUsers(NbybHttpResponse<im_gUserList> response) {
    }

    @Override
    public void onApplyList(NbybHttpResponse<im_gApplyList> response) {
    }

    @Override
    public void onLeaveGroup(NbybHttpResponse<im_outGroup> response) {
    }

    @Override
    public void onGroupAdded(NbybHttpResponse<im_gAdd> response) {
    }

    @Override
    public void onP2pMsg(NbybHttpResponse<im_p2pMsg> response) {
    }

    @Override
    public void onCurrentUser(NbybHttpResponse<UserCurrBean> response) {
    }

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
    public void onGroupChats(NbybHttpResponse<im_gChatList> response) {
    }

    @Override
    public void onGroupInfo(NbybHttpResponse<im_gInfo> response) {
    }

    @Override
    public void onBatchJoin(NbybHttpResponse<im_batchJoin> response) {
    }

    @Override
    public void showMessage(ApiException e) {
    }
}
