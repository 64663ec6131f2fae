/*
 * Drives the chat input bar: it finds its views under the given root, switches between the soft
 * keyboard, an emoji picker and an actions panel, and hands typed text to the session callback for
 * sending. Opening any one of the three first hides the other two, then posts the show step after
 * a short delay on a single Handler. Each hide cancels its own pending show task, so a quick
 * second tap cannot reopen what it just closed. The back key and list scrolling both go through
 * handleBackPressed, which reports whether anything was open and schedules hiding everything.
 */
package com.nb350.nbyb.chat.messagelist;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.nb350.nbyb.R;
import com.nb350.nbyb.im.app.AppGlobals;
import com.nb350.nbyb.im.app.actions.ActionsPanel;
import com.nb350.nbyb.chat.session.callback.SessionContext;
import com.zenrovan.rxtools.KeyboardUtils;
import com.nb350.nbyb.util.codec.StringUtils2;
import com.nb350.nbyb.im.session.activity.d.BaseAction;
import com.nb350.nbyb.im.session.emoji.EmoticonPickerView;
import com.nb350.nbyb.im.session.emoji.EmojiSelectListener;
import com.nb350.nbyb.im.session.emoji.EmojiTextHelper;

import java.util.List;

public class InputBarController {
    /**
     * Delay in milliseconds between hiding the other inputs and running the posted task that shows
     * the requested keyboard or panel.
     */
    private static final int DELAY_MILLIS = 200;

    /**
     * 消息Edit
     */
    private EditText editText;

    /**
     * Looked up in findViews and never replaced; hideEmojiPanel still null-checks it because
     * resetPanels calls it during init.
     */
    private EmoticonPickerView emojiPicker;

    // 消息底部栏容器
    private LinearLayout bottomLayout;

    // 底部按钮栏
    private View textLayout;
    // 切换键盘按钮
    private View textButton;
    private View moreButton;
    private View emojiButton;
    private View sendButton;

    /**
     * 更多面板
     */
    @Nullable
    private ActionsPanel morePanel;


    private final View rootView;
    private final SessionContext sessionContext;
    private final List<BaseAction> providers;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the controller has to
     * be built on the UI thread, since every posted task touches views.
     */
    private final Handler handler;

    /**
     * init runs inside the constructor, so rootView must already contain all the bar's views when
     * this is called.
     */
    public InputBarController(View rootView, SessionContext sessionContext, List<BaseAction> providers) {
        this.rootView = rootView;
        this.sessionContext = sessionContext;
        this.providers = providers;
        this.handler = new Handler();
        init();
    }

    /**
     * All four buttons share one listener, which tells them apart by view identity.
     */
    private void bindClickListeners() {
        textButton.setOnClickListener(clickListener);
        emojiButton.setOnClickListener(clickListener);
        sendButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindEditTextListeners() {
        // Plain text that may wrap onto several lines.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the box routes through showKeyboard, which also closes the emoji and
                // actions panels; returning false lets the EditText still handle the touch and
                // place the cursor.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    showKeyboard();
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            // The changed range from onTextChanged is kept so afterTextChanged only converts emoji
            // inside the span that was just typed or pasted.
            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSendButton();

                // 如果存在emoji则转为emoji图
                EmojiTextHelper.spanEmojiInEditable(sessionContext.activity, s, start, count);

                // 截取字符串
                int selection = editText.getSelectionEnd();
                // The watcher is detached while trimming so the deletes below do not re-enter
                // afterTextChanged; it is attached again once trimming is done.
                editText.removeTextChangedListener(this);
                // Deletes one character just before the cursor per pass until the byte length fits
                // maxTextLength or the cursor reaches 0. For example, with a limit of 10, a byte
                // length of 12, the cursor at 8 and one-byte characters, two passes run and the
                // cursor ends at 6.
                while (StringUtils2.byteLength(s.toString()) > AppGlobals.getConfig().maxTextLength
                        && selection > 0) {
                    s.delete(selection - 1, selection);
                    selection--;
                }
                // Puts the cursor back at the point where trimming stopped.
                editText.setSelection(selection);

                editText.addTextChangedListener(this);
            }
        });
    }

    /**
     * Run once from init so the bar starts with the keyboard and both panels closed.
     */
    private void resetPanels() {
        hideEmojiPanel();
        afterInput(false);
        hideKeyboard();
    }

    private void onSendClicked() {
        String s = editText.getText().toString();
        // The callback decides whether the message went out; the box is cleared only on success,
        // so a failed send keeps the draft.
        boolean send = sessionContext.callback.sendText(s);
        if (send) {
            afterInput(true);
        }
    }

    private void afterInput(boolean _clear) {
        if (_clear)
            editText.setText("");
        updateSendButton();
    }

    private void showMorePanel() {
        hideEmojiPanel();
        hideKeyboard();
        // The panel appears DELAY_MILLIS later; hideMorePanel cancels this task if it has not run
        // yet.
        handler.postDelayed(showMorePanelTask, DELAY_MILLIS);
        // Asks the session to scroll the message list to its bottom.
        sessionContext.callback.onNeedScrollToBottom();
    }

    private void showEmojiPanel() {
        hideKeyboard();
        hideMorePanel();
        // hideKeyboard has just cleared focus, so focus is requested again and the box stays the
        // target for picked emoji.
        editText.requestFocus();
        handler.postDelayed(showEmojiTask, DELAY_MILLIS);
        sessionContext.callback.onNeedScrollToBottom();
    }

    private void showKeyboard() {
        hideEmojiPanel();
        hideMorePanel();
        editText.requestFocus();
        // 键盘还没显示的时候，移动光标到edit文本尾部
        if (!KeyboardUtils.isSoftInputVisible(sessionContext.activity))
            editText.setSelection(editText.getText().length());
        // The keyboard opens after the delay; hideKeyboard removes this task if it has not run
        // yet.
        handler.postDelayed(showKeyboardTask, DELAY_MILLIS);
        sessionContext.callback.onNeedScrollToBottom();
    }

    private void onMoreClicked() {
        // The actions panel is built lazily on the first More tap; until then, hide and show steps
        // skip it.
        if (morePanel == null)
            morePanel = new ActionsPanel(bottomLayout, providers);
        // Toggles: opens the panel when its layout is gone, otherwise closes it.
        if (morePanel.actionsLayout.getVisibility() == View.GONE)
            showMorePanel();
        else
            hideMorePanel();
    }

    private void onEmojiClicked() {
        // Same toggle rule as the More button, keyed on the picker's visibility.
        if (emojiPicker.getVisibility() == View.GONE)
            showEmojiPanel();
        else
            hideEmojiPanel();
    }

    private void onKeyboardClicked() {
        // Toggles by asking whether the soft keyboard is visible right now.
        if (!KeyboardUtils.isSoftInputVisible(sessionContext.activity))
            showKeyboard();
        else
            hideKeyboard();
    }

    private void updateSendButton() {
        // Whitespace is stripped first, so text made only of spaces counts as empty here.
        String text = StringUtils2.removeWhitespace(editText.getText().toString());
        if (!TextUtils.isEmpty(text) && editText.hasFocus()) {
            sendButton.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.GONE);
        } else {
            // 两种情况都显示发送按钮、隐藏更多按钮
            sendButton.setVisibility(View.VISIBLE);
            moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * Every later step dereferences these views, so findViews must run first in init.
     */
    private void findViews() {
        // text
        bottomLayout = rootView.findViewById(R.id.messageActivityBottomLayout);
        textLayout = rootView.findViewById(R.id.textMessageLayout);
        textButton = rootView.findViewById(R.id.buttonTextMessage);
        moreButton = rootView.findViewById(R.id.buttonMoreFunctionInText);
        emojiButton = rootView.findViewById(R.id.emoji_button);
        sendButton = rootView.findViewById(R.id.buttonSendMessage);
        editText = rootView.findViewById(R.id.editTextMessage);

        emojiPicker = rootView.findViewById(R.id.emoticon_picker_view);
    }

    private void hideMorePanel() {
        // Cancels a pending show so that a panel requested less than DELAY_MILLIS ago does not
        // appear after being hidden.
        handler.removeCallbacks(showMorePanelTask);
        if (morePanel != null) {
            morePanel.actionsLayout.setVisibility(View.GONE);
        }
    }

    private void scheduleHidePanels(boolean now) {
        // One hide-all task is built on first use and then reused on every call.
        if (hideAllTask == null) {
            hideAllTask = new Runnable() {
                @Override
                public void run() {
                    hideKeyboard();
                    hideMorePanel();
                    hideEmojiPanel();
                }
            };
        }
        // A value of true (the back key) hides on the next loop pass; false (list scrolling) waits
        // the system double-tap timeout before hiding.
        long delay = now ? 0 : ViewConfiguration.getDoubleTapTimeout();
        handler.postDelayed(hideAllTask, delay);
    }

    private void hideEmojiPanel() {
        // Also clears the box's focus, which showEmojiPanel restores afterwards.
        handler.removeCallbacks(showEmojiTask);
        if (emojiPicker != null) {
            emojiPicker.setVisibility(View.GONE);
        }
        editText.clearFocus();
    }

    private void hideKeyboard() {
        handler.removeCallbacks(showKeyboardTask);
        // Cancels a pending keyboard show before hiding the keyboard and dropping focus.
        KeyboardUtils.hideSoftInput(editText.getContext(), editText);
        editText.clearFocus();
    }

    private void init() {
        findViews();
        // Panels are collapsed before listeners are bound, so this initial reset fires no click
        // handlers.
        resetPanels();
        bindClickListeners();
        bindEditTextListeners();
    }

    /**
     * 返回键或列表滑动时收起面板；有面板或键盘展开时返回 true
     */
    public boolean handleBackPressed(boolean now) {
        // True when the emoji picker is visible, or when the actions panel or the keyboard is
        // showing; false only when all three are closed.
        boolean handled;
        if (emojiPicker == null || emojiPicker.getVisibility() != View.VISIBLE) {
            if ((morePanel == null || morePanel.actionsLayout.getVisibility() != View.VISIBLE)
                    && !KeyboardUtils.isSoftInputVisible(sessionContext.activity)) {
                handled = false;
            } else {
                handled = true;
            }
        } else {
            handled = true;
        }
        // Hiding is scheduled even when nothing was open, so the result only tells the caller
        // whether to consume the event.
        scheduleHidePanels(now);
        return handled;
    }

    /**
     * Stays null until the first scheduleHidePanels call.
     */
    @Nullable
    private Runnable hideAllTask;

    /**
     * Field initializers run before the constructor body, so this listener and the tasks below
     * already exist when init binds them.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Compared by identity against the views found in findViews.
            if (v == textButton) {
                onKeyboardClicked();
            } else if (v == sendButton) {
                onSendClicked();
            } else if (v == moreButton) {
                onMoreClicked();
            } else if (v == emojiButton) {
                onEmojiClicked();
            }
        }
    };

    private Runnable showKeyboardTask = new Runnable() {
        @Override
        public void run() {
            KeyboardUtils.showSoftInput(editText.getContext(), editText);
        }
    };
    private Runnable showMorePanelTask = new Runnable() {
        @Override
        public void run() {
            // The panel may not have been created yet, so the task does nothing in that case.
            if (morePanel != null)
                morePanel.actionsLayout.setVisibility(View.VISIBLE);
        }
    };
    private Runnable showEmojiTask = new Runnable() {
        @Override
        public void run() {
            emojiPicker.setVisibility(View.VISIBLE);
            // The selection listener is set again each time the picker is shown.
            emojiPicker.setListener(emojiListener);
        }
    };

    private EmojiSelectListener emojiListener = new EmojiSelectListener() {
        @Override
        public void onEmojiSelected(String key) {
            Editable mEditable = editText.getText();

            // 删除
            if (key.equals("/DEL")) {

                //创建一个删除key
                KeyEvent deleteEvent = new KeyEvent(
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                //修改内容
                editText.dispatchKeyEvent(deleteEvent);

                return;
            }

            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            // getSelectionStart/End return -1 when the box has no selection; clamping to 0 then
            // inserts the emoji at the start.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);

            //光标所在位置插入文字
            mEditable.replace(start, end, key);
        }
    };


}
