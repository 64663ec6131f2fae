/*
 * Turns group packets, which arrive through onSent, into ImMessage lists for one group session and
 * passes them to a Callback. Command 43 carries the enter-group response. Command 46 carries a
 * group notice, which is filtered down to the group last requested through requestEnterGroup.
 * Conversion uses groupId while filtering uses enteredGroupId, so notices for the intended group
 * only pass after requestEnterGroup has run. After unregister clears the callback, converted
 * results are dropped.
 */
package com.nb350.nbyb.im.listener;

import app.im.IMClient;
import lib.im.client.core.message.ImMessage;
import app.im.packet.PacketFactory;
import app.im.packet.RequestBuilder;
import com.nb350.nbyb.im.message.EnterGroupMessage;
import com.nb350.nbyb.im.message.GroupNtfMessage;
import com.nortanex.nb350.imsdk.packet.Packet;
import com.nortanex.nb350.imsdk.packet.body.ImEnterGroupResp;
import com.nortanex.nb350.imsdk.packet.body.ImGroupNtf;

import java.util.List;

public class GroupMessageListener extends BaseImListener {
    private final int groupId;
    /**
     * Stays 0 until requestEnterGroup is called, so until then only notice entries whose g is 0
     * pass the filter.
     */
    private int enteredGroupId;
    private Callback callback;

    public GroupMessageListener(int groupId) {
        this.groupId = groupId;
    }

    private void notifyCallback(List<ImMessage> messages) {
        // Reads the field once, so unregister cannot set it to null between the check and the
        // call.
        Callback delegate = this.callback;
        if (delegate != null) {
            delegate.onMessages(messages);
        }
    }

    @Override
    public void onSent(Packet message) {
        super.onSent(message);

        byte type = message.getCommand();
        // 46: ImGroupNtf, 43: ImEnterGroupResp
        if (type == 46) {
            ImGroupNtf notify = (ImGroupNtf) message.getBody();
            // Only the messages of the group this session entered: the connection stays in every
            // group entered before.
            ImGroupNtf entered = new ImGroupNtf();
            for (ImGroupNtf.Msg msg : notify) {
                if (msg.g == enteredGroupId) entered.add(msg);
            }
            List<ImMessage> messageList = GroupNtfMessage.fromGroupNtf(entered, groupId);
            // An empty filtered notice raises no callback, while the enter response is always
            // passed on, even when its list is empty.
            if (!messageList.isEmpty()) notifyCallback(messageList);
        } else if (type == 43) {
            ImEnterGroupResp resp = (ImEnterGroupResp) message.getBody();
            List<ImMessage> messageList = EnterGroupMessage.fromEnterGroupResp(resp, groupId);
            notifyCallback(messageList);
        }
    }

    @Override
    public void unregister() {
        super.unregister();
        this.callback = null;
    }

    /**
     * 发送请求加入群
     */
    public void requestEnterGroup(int groupId) {
        // Uses the groupId argument, which may differ from the groupId this listener maps
        // responses with; group notices are kept for this group only.
        enteredGroupId = groupId;
        IMClient.getInstance().send(PacketFactory.packImEnterGroup(RequestBuilder.buildImEnterGroup(groupId, null)));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onMessages(List<ImMessage> messages);
    }
}
