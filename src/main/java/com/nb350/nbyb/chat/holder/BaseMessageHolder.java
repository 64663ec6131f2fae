/*
 * Base view holder for one chat message row. Each convert call stores the row's view, context and
 * message in fields, looks up the shared row views, and inflates the subclass's content layout
 * into the content frame if the frame is still empty. It then binds avatar, nickname, role icon,
 * time, send status, resend click, read receipt and content frame, and finally the subclass
 * content. Subclasses supply the content layout, the content view lookup and the content binding.
 * The other protected methods are hooks that default to no background and null listeners; every
 * bind step reads the fields set in convert, so convert must run first.
 */
package com.nb350.nbyb.chat.holder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.im.app.messages.SessionMessageAdapter;
import com.nb350.nbyb.util.ChatTimeUtils;
import com.nortanex.enhanceadapter.BaseMultiItemFetchLoadAdapter;
import com.nortanex.enhanceadapter.holder.BaseViewHolder;
import com.nortanex.enhanceadapter.holder.RecyclerViewHolder;

import lib.im.client.core.message.ImMessage;
import lib.im.client.core.message.type.MemberRole;
import lib.im.client.core.message.type.MessageStatus;

public abstract class BaseMessageHolder extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, ImMessage> {
    // config
    private final SessionMessageAdapter config;
    // convert
    private View convertView;
    private Context context;
    private ImMessage message;
    private TextView timeText; // 时间文本
    private SimpleDraweeView leftAvatar; // 左侧头像
    private SimpleDraweeView rightAvatar; // 右侧头像
    private LinearLayout nameLayout; // 名字布局
    private ImageView nameIcon; // 名字图标
    private TextView nicknameText; // 名字文本
    private LinearLayout bodyLayout; // 正文布局
    private ProgressBar progressBar; // 加载中
    private ImageView alertIcon; // 发送失败
    private TextView readReceiptText; // 已读回执
    private FrameLayout contentLayout; // 内容框，背景

    public BaseMessageHolder(SessionMessageAdapter config) {
        super(config);
        this.config = config;
    }

    // 子类接口

    protected abstract void initContentViews();

    /**
     * Layout inflated into the content frame; returning 0 skips inflation and leaves the frame as
     * the row layout defines it.
     */
    protected abstract int getLayoutRes();

    /**
     * Called last in bind, once every shared view of the row has been set, with the holder and
     * message of the current row.
     */
    protected abstract void bindContent(BaseViewHolder holder, ImMessage message);

    // 父类接口

    @Override
    public void convert(BaseViewHolder holder, ImMessage data, int position, boolean isScrolling) {
        // Must be assigned before findViews, because findView reads convertView and the bind steps
        // read message and context.
        convertView = holder.getConvertView();
        context = holder.getContext();
        message = data;

        // Lookup runs before binding because every bind step writes to the view fields filled
        // here.
        findViews();
        bind(holder, data);
    }

    private void findViews() {
        timeText = findView(R.id.message_item_time); // 时间文本
        leftAvatar = findView(R.id.message_item_portrait_left); // 左侧头像
        rightAvatar = findView(R.id.message_item_portrait_right); // 右侧头像
        nameLayout = findView(R.id.message_item_name_layout); // 名字布局
        nameIcon = findView(R.id.message_item_name_icon); // 名字图标
        nicknameText = findView(R.id.message_item_nickname); // 名字文本
        bodyLayout = findView(R.id.message_item_body); // 正文布局
        progressBar = findView(R.id.message_item_progress); // 加载中
        alertIcon = findView(R.id.message_item_alert); // 重发按钮
        readReceiptText = findView(R.id.message_item_read_receipt); // 已读回执

        contentLayout = findView(R.id.message_item_content); // 内容框，背景
        int layoutRes = getLayoutRes();
        // The child-count check keeps a row view that already holds content from being inflated
        // into a second time.
        if (contentLayout.getChildCount() == 0 && layoutRes != 0) {
            // 如果内容框没有孩子，且消息布局不为0，则渲染到内容框内
            View.inflate(convertView.getContext(), layoutRes, contentLayout);
        }
        // Runs after inflation so that the subclass's findView calls can reach views inside the
        // inflated content layout.
        initContentViews(); // init
    }

    private void bind(BaseViewHolder holder, ImMessage message) {
        bindAvatar();
        bindNickname();
        bindNameIcon();
        bindTime();
        bindSendStatus();
        bindAlertClick();
        bindReadReceipt();
        bindContentClick();
        // Content is bound last, after all shared parts of the row.
        bindContent(holder, message);
    }

    /* 绑定重发点击 */
    private void bindAlertClick() {
        // With the default hook this passes null, so the resend icon gets no click action.
        alertIcon.setOnClickListener(createAlertClickListener(message));
    }

    /* 绑定内容框点击 */
    private void bindContentClick() {
        // When the hook returns false, the frame keeps whatever background the row layout gives
        // it. Otherwise the side follows the sender: a message with isSelf true gets
        // getRightBackgroundRes, others getLeftBackgroundRes.
        if (hasContentBackground()) {
            int layoutRes = message.isSelf() ? getRightBackgroundRes() : getLeftBackgroundRes();
            contentLayout.setBackgroundResource(layoutRes);
        }
        contentLayout.setOnClickListener(createContentClickListener());
        contentLayout.setOnLongClickListener(createContentLongClickListener());
    }

    /* 绑定头像 */
    private void bindAvatar() {
        // Own messages use the right-hand avatar and others the left. The unused side is always
        // hidden, and the chosen side is hidden as well when the avatar is null.
        SimpleDraweeView avatarView = message.isSelf() ? rightAvatar : leftAvatar;
        SimpleDraweeView goneView = message.isSelf() ? leftAvatar : rightAvatar;
        goneView.setVisibility(View.GONE);
        if (message.getAvatar() != null) {
            avatarView.setVisibility(View.VISIBLE);
            avatarView.setImageURI(Uri.parse(message.getAvatar()));
        } else {
            avatarView.setVisibility(View.GONE);
        }
        // The listener is attached even when the avatar was just hidden.
        avatarView.setOnClickListener(createAvatarClickListener(context, message));
    }

    /* 绑定名字图标 */
    private void bindNameIcon() {
        MemberRole role = message.getRole();
        if (role == null) {
            nameIcon.setVisibility(View.GONE);
        } else {
            nameIcon.setVisibility(View.VISIBLE);
            // Only the admin role sets a drawable here. Other non-null roles hide the icon.
            if (role == MemberRole.admin) {
                /* 管理员 */
                nameIcon.setImageResource(R.drawable.im_group_admin_icon);
            } else {
                nameIcon.setVisibility(View.GONE);
            }
        }
    }

    /* 绑定名字文本 */
    private void bindNickname() {
        String name = message.getName();
        if (name == null) {
            nicknameText.setVisibility(View.GONE);
        } else {
            nicknameText.setVisibility(View.VISIBLE);
            nicknameText.setText(name);
        }
    }

    /* 绑定已读回执 */
    private void bindReadReceipt() {
        if (message.isReadReceipt()) {
            readReceiptText.setVisibility(View.VISIBLE);
        } else {
            readReceiptText.setVisibility(View.GONE);
        }
    }

    /* 绑定消息发送状态 */
    private void bindSendStatus() {
        MessageStatus receiptStatus = message.getStatus();
        // Status is compared by identity, so a null status falls into the last branch and hides
        // both the spinner and the resend icon.
        if (receiptStatus == MessageStatus.fail) {
            // 消息：发送失败
            progressBar.setVisibility(View.GONE);
            alertIcon.setVisibility(View.VISIBLE);
        } else if (receiptStatus == MessageStatus.sending) {
            // 消息：正在发送
            progressBar.setVisibility(View.VISIBLE);
            alertIcon.setVisibility(View.GONE);
        } else {
            // 消息：正常
            progressBar.setVisibility(View.GONE);
            alertIcon.setVisibility(View.GONE);
        }
    }

    /* 绑定消息时间 */
    private void bindTime() {
        // Boxed Long so that a missing time can be detected; null hides the time text.
        Long messageTime = message.getTime();
        if (messageTime == null) {
            timeText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            String time = ChatTimeUtils.formatTimeOfDay(messageTime);
            timeText.setText(String.valueOf(time));
        }
    }

    // 公开属性接口

    protected final SessionMessageAdapter getConfig() {
        return config;
    }

    // 公开方法接口

    protected <T extends View> T findView(int id) {
        // The return type is inferred from the caller's target, so a wrong type at the call site
        // fails with a ClassCastException at runtime. convertView must already have been set by
        // convert.
        return convertView.findViewById(id);
    }

    /* 是否有内容框背景 */
    protected boolean hasContentBackground() {
        // The default false leaves the two background hooks unused; subclasses return true to get
        // the sender-side bubble.
        return false;
    }

    /* 左侧背景 */
    protected int getLeftBackgroundRes() {
        return R.drawable.session_message_item_left;
    }

    /* 右侧背景 */
    protected int getRightBackgroundRes() {
        return R.drawable.session_message_item_right;
    }

    /* 警报框点击事件 */
    protected View.OnClickListener createAlertClickListener(ImMessage message) {
        // These default null listeners replace any listener set earlier on the view; subclasses
        // override them to react to taps.
        return null;
    }

    /* 头像点击事件 */
    protected View.OnClickListener createAvatarClickListener(Context context, ImMessage message) {
        return null;
    }

    /* 内容框点击事件 */
    protected View.OnClickListener createContentClickListener() {
        return null;
    }

    /* 内容框长按事件 */
    protected View.OnLongClickListener createContentLongClickListener() {
        return null;
    }
}
