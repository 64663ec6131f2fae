/*
 * Comment entry bar that sits below the comment list, made of a text box, a submit button, a
 * rating button and a spacer view. The text box starts non-focusable, so a tap reaches
 * onViewClicked as a click. After the login and phone-binding checks pass, that click opens the
 * soft keyboard. A soft-input listener then makes the box editable and swaps the rating button for
 * the spacer, and it reverses both when the keyboard hides. Submitting passes the text to the
 * InputListener, clears the box and hides the keyboard. The view only wires itself up when its
 * context is an Activity, and release unbinds the views and drops the keyboard listener.
 */
package com.nb350.nbyb.v160.course_room.comment;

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
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.module.login.BindMobileActivity;
import com.zenrovan.rxtools.KeyboardUtils;

/**
 * 评论 一级输入
 */
public class CommentFirstInputView extends RelativeLayout {

    /**
     * Bound in init. All four view fields stay null if the context is not an Activity, and they
     * are null again after release, which is why setKeyboardVisible and setMyScore check for null.
     */
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.v_holderView)
    View vHolderView;
    /**
     * Host Activity, used for login and phone-binding navigation and for keyboard checks. It is
     * null when the context is not an Activity, and again after release.
     */
    private Activity activity;
    private Unbinder unbinder;
    /**
     * Receives submitted text and rating taps. It may be null, in which case those taps do nothing
     * beyond the login check.
     */
    private InputListener listener;

    /**
     * All three constructors end in init, so inflating from XML or creating the view in code gives
     * the same setup.
     */
    public CommentFirstInputView(Context context) {
        super(context);
        init();
    }

    public CommentFirstInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentFirstInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 键盘右下角按钮监听
     */
    private void setupEditorActionListener() {
        // IME_NULL also arrives for a hardware Enter key, and it goes through the same branch as
        // tapping tvSubmit, only on key down and only while tvSubmit is enabled. The event is
        // consumed so default editor handling does not run for it.
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL) {
                    if (tvSubmit.isEnabled()
                            && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                        onViewClicked(tvSubmit);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 设置输入框文字更改监听
     */
    private void setupTextWatcher() {
        // Starts disabled so that an empty box cannot be submitted before any text change has
        // fired.
        tvSubmit.setEnabled(false);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 如果为空
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    tvSubmit.setEnabled(false);
                } else {
                    // 如果有东西输输入了
                    tvSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 键盘状态变化监听
     */
    private void registerKeyboardListener() {
        // Nothing is registered when the context is not an Activity, so in that case the editable
        // and spacer state never follows the keyboard.
        if (getContext() instanceof Activity) {
            KeyboardUtils.registerSoftInputListener((Activity) getContext(), new KeyboardUtils.OnSoftInputChangedListener() {
                @Override
                public void onSoftInputChanged(int state) {
                    // State 0 is treated as keyboard hidden: the box loses focusability and the
                    // rating button comes back. Any other value makes the box editable and focused
                    // and shows the spacer.
                    if (state == 0) {
                        setInputEditable(false);
                        setHolderVisible(false);
                    } else {
                        setInputEditable(true);
                        setHolderVisible(true);
                    }
                }
            });
        }
    }

    /**
     * The rating button and the spacer are never visible together: true shows only the spacer,
     * false shows only the rating button.
     */
    private void setHolderVisible(boolean visible) {
        if (visible) {
            tvMark.setVisibility(GONE);
            vHolderView.setVisibility(VISIBLE);
        } else {
            tvMark.setVisibility(VISIBLE);
            vHolderView.setVisibility(GONE);
        }
    }

    /**
     * 设置键盘状态
     */
    private void syncKeyboardState(boolean visible) {
        // Acts only when the keyboard is not already in the requested state, and it re-registers
        // the soft-input listener each time before showing or hiding the keyboard.
        if (visible) {
            if (!KeyboardUtils.isSoftInputVisible(activity)) {
                registerKeyboardListener();
                setKeyboardVisible(true);
            }
        } else {
            if (KeyboardUtils.isSoftInputVisible(activity)) {
                registerKeyboardListener();
                setKeyboardVisible(false);
            }
        }
    }

    private void setKeyboardVisible(boolean visible) {
        // Guards against calls that arrive after release, when the bound EditText has been
        // cleared.
        if (etInput == null) return;
        if (visible) {
            KeyboardUtils.showSoftInput(getContext(), etInput);
        } else {
            KeyboardUtils.hideSoftInput(getContext(), etInput);
        }
    }

    /**
     * 取消 键盘状态变化监听
     */
    private void unregisterKeyboardListener() {
        if (getContext() instanceof Activity) {
            KeyboardUtils.unregisterSoftInputListener((Activity) getContext());
        }
    }

    /**
     * Turning editing off removes focusability, so the next tap on the box is delivered as a click
     * to onViewClicked. That click runs the login checks again before the keyboard reopens.
     */
    private void setInputEditable(boolean value) {
        if (value) {
            etInput.setFocusable(true);
            etInput.setCursorVisible(true);// 设置光标显示
            etInput.setFocusableInTouchMode(true);
            etInput.requestFocus();
        } else {
            etInput.setCursorVisible(false);// 光标不显示
            etInput.setFocusable(false);
            etInput.setFocusableInTouchMode(false);
        }
    }

    /**
     * 初始化
     */
    public void init() {
        // Inflation, binding and listener setup happen only for an Activity context; otherwise the
        // view stays empty.
        if (getContext() instanceof Activity) {
            activity = ((Activity) getContext());

            View root = LayoutInflater.from(getContext()).inflate(R.layout.course_room_input_view, this, true);
            // inflate with attachToRoot true returns the parent, so root and this are the same
            // object here.
            unbinder = ButterKnife.bind(root, this);

            setupTextWatcher();
            setupEditorActionListener();

            // Starts read-only with the rating button showing, which matches the keyboard-hidden
            // state.
            setInputEditable(false);
            setHolderVisible(false);
        }
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    /**
     * Unbinds the views first, then drops the references and the soft-input listener. A second
     * call skips unbinding because unbinder is set to null after its first use.
     */
    public void release() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }

        listener = null;
        activity = null;
        unregisterKeyboardListener();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Hides the keyboard on any configuration change, such as a rotation. If the soft-input
        // listener is registered, it then puts the box back into the read-only state.
        setKeyboardVisible(false);
    }

    /**
     * Handles taps from the bound click listeners and from the editor action. In each branch a
     * logged-out user is sent to login first, and the branch stops there.
     */
    @OnClick({R.id.et_input, R.id.tv_submit, R.id.tv_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_input:
                // 如果没有登录
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(activity);
                    return;
                }

                // 如果没有绑定手机
                if (!BindMobileActivity.hasLoginName(true)) {
                    BindMobileActivity.startForResult(activity, 1123);
                    return;
                }

                syncKeyboardState(true);
                break;
            case R.id.tv_submit:
                // 如果没有登录
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(activity);
                    return;
                }

                if (listener != null) {
                    // The listener gets the raw text. Clearing the box right afterwards also
                    // disables submit through the text watcher.
                    listener.onCommentSubmitted(etInput.getText().toString());
                }

                etInput.setText("");

                // Hides the keyboard only if it is showing.
                syncKeyboardState(false);
                break;
            case R.id.tv_mark:
                // 如果没有登录
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(activity);
                    return;
                }

                if (listener != null) {
                    listener.onMarkClicked();
                }
                break;
        }
    }

    /**
     * true shows the rated label and disables the rating button, so onMarkClicked cannot fire
     * again. false restores the enabled rating button.
     */
    public void setMyScore(boolean everScored) {
        if (tvMark == null) return;

        if (everScored) {
            tvMark.setText("已评分");
            tvMark.setEnabled(false);
        } else {
            tvMark.setText("评分");
            tvMark.setEnabled(true);
        }
    }

    /**
     * Callbacks to the host. Both fire only for a logged-in user.
     */
    public interface InputListener {
        void onMarkClicked();

        void onCommentSubmitted(String text);
    }
}
