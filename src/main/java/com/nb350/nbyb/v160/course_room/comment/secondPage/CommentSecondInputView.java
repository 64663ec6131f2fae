/*
 * A comment input bar that inflates its own layout, binds an EditText and a submit TextView, and
 * hands the typed text to an InputCallback, either as a reply to a chosen comment or as a plain
 * comment. A text watcher enables the submit button only while the trimmed text is non-empty, and
 * the enter key reuses the same submit path. The field stays unfocusable until a soft-keyboard
 * listener, registered by updateKeyboard, sees the keyboard open. Tapping the field first checks
 * login and a bound mobile account. All setup runs only when the context is an Activity, and
 * release() undoes the binding, drops the callback and activity, and unregisters the keyboard
 * listener.
 */
package com.nb350.nbyb.v160.course_room.comment.secondPage;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.eduCom_replyList;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.module.login.BindMobileActivity;
import com.zenrovan.rxtools.KeyboardUtils;

public class CommentSecondInputView extends RelativeLayout {

    /**
     * Set only by init when the context is an Activity; release nulls it, so a second release
     * skips unbind, which would otherwise throw "Bindings already cleared."
     */
    private Unbinder unbinder;

    /**
     * 当前输入事件回调
     */
    private InputCallback callback;

    @BindView(R.id.et_input)
    EditText etInput;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Null when the context is not an Activity and after release, which makes updateKeyboard a
     * no-op.
     */
    private Activity activity; // 宿主Activity

    /**
     * 需要回复的评论实体
     */
    private eduCom_replyList.ListBean replyTarget;

    public CommentSecondInputView(Context context) {
        super(context);
        // Every constructor runs the same init, so the view works from code or from XML.
        init();
    }

    public CommentSecondInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentSecondInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * 初始化EditText回车事件
     */
    private void initEditorActionListener() {
        // 输入框回车事件
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the action reported for the enter key. Accepting only a null event
                // or ACTION_DOWN fires one submit per press rather than one each for down and up.
                // Returning false leaves default handling in place.
                if (actionId == EditorInfo.IME_NULL && tvSubmit.isEnabled()
                        && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                    onViewClicked(tvSubmit);
                }
                return false;
            }
        });
    }

    /**
     * 发送按钮状态设置
     */
    private void initTextWatcher() {
        // 默认发布按钮不可用
        tvSubmit.setEnabled(false);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当文本内容为空的时候，设置发布状态不可用
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void registerKeyboardListener() {
        // Keyboard height 0 means it closed: the field becomes unfocusable again and the hint goes
        // back to the default, replacing the "@nick" hint set by setReplyTarget.
        if (getContext() instanceof Activity) {// 监听软键盘高度变化
            KeyboardUtils.registerSoftInputListener((Activity) getContext(), new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int keyboardHeight) {
                    if (keyboardHeight == 0) {    // 软键盘收起
                        setInputEditable(false);
                        if (etInput != null) { // 恢复提示文案
                            etInput.setHint("写评论…");
                        }
                    } else { // 软键盘弹起   输入事件
                        setInputEditable(true);
                    }
                }
            });
        }
    }

    /**
     * 切换键盘显示隐藏状态
     *
     * @param isShow 是否显示键盘
     */
    private void toggleKeyboard(boolean isShow) {
        if (etInput == null) {
            return;
        }
        if (isShow) { // 键盘弹起
            KeyboardUtils.showSoftInput(getContext(), etInput);
        } else { // 键盘收起
            KeyboardUtils.hideSoftInput(getContext(), etInput);
        }
    }

    private void unregisterKeyboardListener() {
        if (getContext() instanceof Activity) {
            KeyboardUtils.unregisterSoftInputListener((Activity) getContext());
        }
    }

    /**
     * 开启/关闭 输入框 输入事件监听
     *
     * @param isOpen 是否开启输入
     */
    private void setInputEditable(boolean isOpen) {
        // The field must be made focusable before requestFocus; a request on an unfocusable view
        // does not take focus.
        if (isOpen) { // 开启输入事件监听
            etInput.setFocusable(true);
            etInput.setCursorVisible(true);
            etInput.setFocusableInTouchMode(true);
            etInput.requestFocus();
        } else { // 关闭输入事件监听
            // While unfocusable, a tap is delivered as a click to onViewClicked rather than first
            // taking focus, so the login checks there run before typing starts.
            etInput.setCursorVisible(false);
            etInput.setFocusable(false);
            etInput.setFocusableInTouchMode(false);
        }
    }

    /**
     * 设置当前评论回复目标
     *
     * @param target 回复的评论
     */
    public void setReplyTarget(eduCom_replyList.ListBean target) {
        // A null target, or a call before the views are bound, leaves both the old target and the
        // hint unchanged.
        if (etInput != null && target != null) {
            replyTarget = target;
            etInput.setHint("@" + replyTarget.getNick());
            // Opening the keyboard fires the listener, which makes the field editable and focused.
            updateKeyboard(true);
        }
    }

    /**
     * 初始化所有资源
     */
    public void init() {
        // With a non-Activity context nothing is inflated, so etInput and tvSubmit stay null.
        if (getContext() instanceof Activity) {
            // 获取宿主Activity
            activity = (Activity) getContext();

            View view = LayoutInflater.from(getContext()).inflate(R.layout.course_room_comment_input_view, this, true);
            // inflate with attachToRoot true returns this view itself, so target and source are
            // the same object here.
            unbinder = ButterKnife.bind(view, this);

            // 初始化EditText回车事件
            initEditorActionListener();
            // 文本输入监听
            initTextWatcher();

            // 默认设置输入事件禁用
            setInputEditable(false);
        }
    }

    /**
     * 资源释放
     */
    public void release() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        callback = null;
        activity = null;

        // Uses getContext() rather than the activity field, so it still works after activity was
        // nulled just above.
        unregisterKeyboardListener();
    }

    public void updateKeyboard(boolean isShow) {
        // Returns before init has succeeded and after release.
        if (activity == null) {
            return;
        }
        if (isShow) {
            // Acts only when the keyboard is not already in the wanted state, re-registering the
            // listener before each toggle.
            if (!KeyboardUtils.isSoftInputVisible(activity)) {
                registerKeyboardListener();
                toggleKeyboard(true);
            }
        } else {
            if (KeyboardUtils.isSoftInputVisible(activity)) {
                registerKeyboardListener();
                toggleKeyboard(false);
            }
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hides the keyboard when the configuration changes, for example on rotation.
        toggleKeyboard(false);
    }

    @OnClick({R.id.et_input, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_input: // 开启输入事件
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(activity);
                    return;
                }
                // Without a bound login name the binding screen is opened for a result and focus
                // is dropped, so no input starts.
                if (!BindMobileActivity.hasLoginName(true)) {
                    BindMobileActivity.startForResult(activity, 1123);
                    etInput.clearFocus();// 取消输入框焦点
                    return;
                }
                // Tapping the field while the keyboard is closed switches to plain-comment mode,
                // dropping any reply target.
                if (!KeyboardUtils.isSoftInputVisible(activity)) {
                    replyTarget = null;
                }
                updateKeyboard(true);
                break;
            case R.id.tv_submit:
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(activity);
                    return;
                }
                // No emptiness check is made here. Both the click and the enter-key path are
                // reached only while the button is enabled.
                if (replyTarget != null) { // 回复评论回调
                    if (callback != null) {
                        callback.onReply(replyTarget, etInput.getText().toString());
                    }
                } else { // 发表评论回调
                    if (callback != null) {
                        callback.onSubmit(etInput.getText().toString());
                    }
                }

                // Hiding the keyboard lets the listener restore the hint and lock the field.
                // Clearing the text then disables submit through the watcher.
                updateKeyboard(false);
                etInput.setText(""); // 输入框内容清空
                break;
        }
    }

    /**
     * 设置事件回调
     *
     * @param callback 输入事件回调
     */
    public void setCallBack(InputCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the host screen; set through setCallBack and dropped by release.
     */
    public interface InputCallback {
        /**
         * 发送评论事件
         *
         * @param inputString 用户输入的评论内容
         */
        void onSubmit(String inputString);

        /**
         * 回复某人事件
         *
         * @param replyTarget 回复的目标
         * @param inputString 用户输入的评论内容
         */
        void onReply(eduCom_replyList.ListBean replyTarget, String inputString);
    }


}
