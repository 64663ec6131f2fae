/*
 * A live-room chat input bar with a text field, an emoji grid and send, recharge, gift and share
 * buttons. The constructor inflates the layout, binds the views through ButterKnife, builds the
 * emoji panel, gift dialog and enter-to-send handler, then starts unfocused with send hidden.
 * Tapping the field checks login and mobile binding, then registers a soft-keyboard listener.
 * While the keyboard is open it shows send and focuses the field; when the keyboard closes it
 * hides send, unfocuses the field and unregisters. checkRoomStatus fetches room flags and may
 * disable input, sending goes through the SendListener, and release tears all of this down.
 */
package com.nb350.nbyb.v150.live_room.talk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.login.BindMobileActivity;
import com.nb350.nbyb.module.recharge.RechargeActivity;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;
import com.nb350.nbyb.v150.live_room.talk.adapter.EmojiAdapter;
import com.nb350.nbyb.widget.dialog.GiftDialog;
import com.zenrovan.rxtools.KeyboardUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ImInputView extends RelativeLayout {

    /**
     * The EditText itself is passed so the receiver can read and clear the message.
     */
    public interface SendListener {
        void onSend(EditText editText);
    }

    /**
     * Taken from the constructor's context, so the view must be created with an Activity context,
     * or the cast throws ClassCastException.
     */
    private Activity activity;
    private GiftDialog giftDialog;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private Unbinder unbinder;
    /**
     * Set through setOnKeyboardListener; while it is null, the send button and the enter key do
     * nothing.
     */
    private SendListener presenter;

    @BindView(R.id.iv_emoji)
    ImageView ivEmoji;

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.tv_sendMsg)
    TextView tvSendMsg;

    @BindView(R.id.iv_recharge)
    ImageView ivRecharge;

    @BindView(R.id.iv_gift)
    ImageView ivGift;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.rv_emojiList)
    RecyclerView rvEmojiList;

    public ImInputView(Context context) {
        this(context, null);
    }

    public ImInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (Activity) context;
        // With attachToRoot true, inflate returns this view, so rootView and this are the same
        // object and bind fills this view's @BindView fields.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.live_room_im_inputview, this, true);
        // Binding must come first, because every setup step below uses the bound fields.
        unbinder = ButterKnife.bind(rootView, this);

        //表情面板的RecyclerView
        setupEmojiPanel();

        this.giftDialog = new GiftDialog(activity);

        setupEditorAction();

        // 默认输入框无焦点
        setInputFocus(false);
        // Send stays hidden until the keyboard listener reports an open keyboard.
        tvSendMsg.setVisibility(GONE);
    }

    private void setupEmojiPanel() {
        // The emoji grid has seven columns and scrolls vertically.
        rvEmojiList.setLayoutManager(new GridLayoutManager(activity, 7, GridLayoutManager.VERTICAL, false));
        EmojiAdapter adapter = new EmojiAdapter(activity);
        rvEmojiList.setAdapter(adapter);
        adapter.setListener(new EmojiAdapter.OnEmojiSelectedListener() {
            @Override
            public void onEmojiSelected(String text) {
                // The chosen emoji text is appended at the end of the input, not inserted at the
                // cursor.
                etInput.getText().append(text);
            }
        });
        // The panel starts hidden, and the iv_emoji button toggles it.
        rvEmojiList.setVisibility(GONE);
    }

    public void release() {
        // Each resource is nulled after release, so a second call skips the steps already done.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (giftDialog != null) {
            giftDialog.dismiss();
            giftDialog = null;
        }
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        // Runs before activity is nulled, because the keyboard listener is registered against that
        // activity.
        KeyboardUtils.unregisterSoftInputListener(activity);
        activity = null;
    }


    /**
     * Despite the name, this sets the send callback used by the send button and the enter key.
     */
    public void setOnKeyboardListener(SendListener listener) {
        presenter = listener;
    }

    /**
     * Returns null after release.
     */
    public GiftDialog getGiftDialog() {
        return giftDialog;
    }

    /**
     * A null roomId makes no request; failures are ignored without a message, and onCookieReady
     * repeats the call.
     */
    public void checkRoomStatus(final String roomId) {
        if (roomId == null) {
            return;
        }
        Subscription t = RetrofitManager.getInstance(activity).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl())
                .create(NbybApiService.class).getRoomInfo(ApiParams.roomInfo(roomId))
                .compose(new HttpTransformer<room_roomInfo>())
                .subscribe(new ResponseSubscriber<room_roomInfo>() {
                    @Override
                    public void onFailure(ApiException exception) {}

                    @Override
                    public void onCookieReady(NbybHttpResponse<room_roomInfo> response) {
                        checkRoomStatus(roomId);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<room_roomInfo> response) {
                        if (response.ok) {
                            int openflag = response.data.openflag;
                            int onlinechatflag = response.data.onlinechatflag;
                            int recordflag = response.data.recordflag;
                            updateInputState(openflag, onlinechatflag, recordflag);
                        }
                    }
                });
        subscriptions.add(t);
    }

    // 输入框状态改变，要关闭表情面板、变输入框提示文字、禁止输入框表情按钮
    private void updateInputState(int openflag, int onlinechatflag, int recordflag) {
        // Disables input when onlinechatflag is 1 and either openflag is 2, or openflag is 1 and
        // recordflag is 2. For example, (open 1, chat 1, record 2) disables input, while (open 1,
        // chat 1, record 1) or any chat value other than 1 enables it.
        if ((onlinechatflag == 1 && openflag == 1 && recordflag == 2) || (onlinechatflag == 1 && openflag == 2)) {
            etInput.setEnabled(false);
            etInput.setHint("本房间在非直播时段禁止发言");
            // Any draft text is discarded when input is disabled.
            etInput.setText("");
            tvSendMsg.setVisibility(GONE);
            ivEmoji.setEnabled(false);
            // 收起表情面板
            if (rvEmojiList.getVisibility() == VISIBLE) {
                rvEmojiList.setVisibility(GONE);
                // The emoji button icon is reset so it matches the closed panel.
                ivEmoji.setImageResource(R.drawable.emoji);
            }
            if (KeyboardUtils.isSoftInputVisible(activity)) {
                KeyboardUtils.hideSoftInput(getContext(), etInput);
            }
        } else {
            // This branch does not show send again; only the keyboard listener does that.
            etInput.setEnabled(true);
            etInput.setHint("来聊两句吧～");
            ivEmoji.setEnabled(true);
        }
    }

    /**
     * While the field is unfocusable, a tap reaches onViewClicked as a click, so the login checks
     * run before the keyboard listener grants focus.
     */
    private void setInputFocus(boolean hasFocus) {
        if (hasFocus) {
            etInput.setFocusable(true);
            etInput.setCursorVisible(true);
            etInput.setFocusableInTouchMode(true);
            // Focusability is set first, because requestFocus has no effect on an unfocusable
            // view.
            etInput.requestFocus();
        } else {
            etInput.setCursorVisible(false);
            etInput.setFocusable(false);
            etInput.setFocusableInTouchMode(false);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The keyboard is closed on a configuration change such as rotation, which triggers the
        // listener's hidden branch.
        if (KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(getContext(), etInput);
        }
    }

    @OnClick({R.id.iv_emoji, R.id.et_input, R.id.tv_sendMsg, R.id.iv_recharge, R.id.iv_gift, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The button icon switches to a keyboard while the panel is open and back to the emoji
            // icon when it closes.
            case R.id.iv_emoji: // 切换表情面板
                if (rvEmojiList.getVisibility() == VISIBLE) {
                    rvEmojiList.setVisibility(GONE);
                    ivEmoji.setImageResource(R.drawable.emoji);
                } else {
                    rvEmojiList.setVisibility(VISIBLE);
                    ivEmoji.setImageResource(R.drawable.live_room_keyboard);
                }
                break;
            case R.id.et_input: // 输入框点击
                LoginBean loginBean = UserCache.getLoginBean();
                // Logged-out users are sent to login, and focus is cleared so the keyboard does
                // not open.
                if (loginBean == null) {
                    LoginHelper.start(activity);
                    etInput.clearFocus();
                    break;
                }
                // Users whose role list contains "3" skip the mobile-binding check below.
                boolean isVisit = loginBean.userinfo.roles.contains("3");
                if (!BindMobileActivity.hasLoginName(true) && !isVisit) {
                    // Request code 1123 is used for the result of the binding screen.
                    BindMobileActivity.startForResult(activity, 1123);
                    etInput.clearFocus();
                    break;
                }

                //监听键盘变化
                watchKeyboard();

                //显示键盘
                if (!KeyboardUtils.isSoftInputVisible(activity)) {
                    KeyboardUtils.showSoftInput(getContext(), etInput);
                }
                break;
            case R.id.tv_sendMsg:
                if (presenter != null) {
                    presenter.onSend(etInput);
                }
                break;
            case R.id.iv_recharge: // 充值
                if (UserCache.getLoginBean() != null) {
                    activity.startActivity(new Intent(activity, RechargeActivity.class));
                } else {
                    LoginHelper.start(activity);
                }
                break;
            case R.id.iv_gift: // 显示礼物对话框
                if (UserCache.getLoginBean() != null) {
                    giftDialog.show();
                } else {
                    LoginHelper.start(activity);
                }
                break;
            case R.id.iv_share: // 底部的分享
                // Only acts when the host is a LiveRoomActivity; other hosts ignore the tap.
                if (activity instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) activity).onTitleBack();
                }
                break;
        }
    }

    // 键盘监听，要控制 发送 按钮的显示/隐藏
    private void watchKeyboard() {
        KeyboardUtils.registerSoftInputListener(activity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A height of 0 is treated as the keyboard being hidden; any other height means it
                // is open.
                if (height == 0) {// 隐藏键盘
                    tvSendMsg.setVisibility(View.GONE);
                    setInputFocus(false);

                    // 隐藏键盘，就取消监听
                    KeyboardUtils.unregisterSoftInputListener(activity);
                } else { // 打开键盘
                    tvSendMsg.setVisibility(View.VISIBLE);
                    // 收起表情面板
                    if (rvEmojiList.getVisibility() == VISIBLE) {
                        rvEmojiList.setVisibility(GONE);
                        ivEmoji.setImageResource(R.drawable.emoji);
                    }
                    // Focus is granted only after the keyboard is open, which undoes the unfocused
                    // state set when it closed.
                    setInputFocus(true);
                }
            }
        });
    }


    private void setupEditorAction() {
        // 聊天，键盘回车发送
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a key-down Enter event sends. IME action buttons, which arrive with a null
                // event, return false and keep their default handling.
                if (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (presenter != null) {
                        presenter.onSend(etInput);
                    }
                    return true;
                }
                return false;
            }
        });
    }

}
