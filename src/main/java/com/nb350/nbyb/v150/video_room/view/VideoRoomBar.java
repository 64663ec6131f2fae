/*
 * Bottom bar of the video room screen: a comment input plus favorite, praise and share buttons,
 * each of which forwards to the hosting VideoRoomActivity. The constructor inflates the layout,
 * binds the views, locks the input and registers a soft-keyboard listener. That listener switches
 * the input between locked and editable and picks its hint from activity.replyComment. Tapping the
 * locked input checks login and phone binding before opening the keyboard, and pressing enter
 * hands the typed text to activity.replyToComment. The set_ methods copy counts and favorite and
 * praise flags from video beans into the buttons.
 */
package com.nb350.nbyb.v150.video_room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.video.nmvideo_videoData;
import com.nb350.nbyb.bean.video.nmvideo_videoUser;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.login.BindMobileActivity;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;
import com.zenrovan.rxtools.KeyboardUtils;

public class VideoRoomBar extends RelativeLayout {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.ll_star)
    LinearLayout llStar;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_share)
    LinearLayout llShare;

    /**
     * Set only when the bar is created inside a VideoRoomActivity; every click and keyboard
     * callback goes through it.
     */
    private VideoRoomActivity activity;

    public VideoRoomBar(Context context) {
        this(context, null);
    }

    public VideoRoomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRoomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Outside a VideoRoomActivity the bar stays empty: nothing is inflated or bound, and
        // activity and all view fields remain null, so the other methods must not be called then.
        if (!(context instanceof VideoRoomActivity))
            return;

        activity = (VideoRoomActivity) context;

        LayoutInflater.from(context).inflate(R.layout.pc_video_room_bottom_bar, this, true);

        // Must run after inflation, because binding looks the ids up among the inflated children;
        // it fills the annotated fields and installs the click listeners that lead to
        // onViewClicked.
        ButterKnife.bind(this);

        // 键盘回复功能
        setInputEditable(false);
        // With the input locked, a tap arrives as a click in onViewClicked, where login is
        // checked, instead of opening the keyboard directly.
        setupListeners(etInput, activity);
    }

    private void setupListeners(EditText editText, VideoRoomActivity activity) {

        // 软键盘弹起和收起监听
        KeyboardUtils.registerSoftInputListener(activity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int i) {
                // Zero is handled as the keyboard being closed: the input is locked again and the
                // default hint restored. Any other value unlocks it and, when a reply target is
                // set, shows a hint naming that comment's nick; for example, nick "Tom" gives
                // "回复@Tom: ".
                if (i == 0) {
                    setInputEditable(false);
                    if (etInput != null) {
                        etInput.setHint("来聊两句吧～～");
                    }
                } else {
                    setInputEditable(true);
                    if (etInput != null && activity.replyComment != null) {
                        etInput.setHint(String.valueOf("回复@" + activity.replyComment.getNick() + ": "));
                    }
                }
            }
        });

        // 调用 EditText 自带的回车
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME_NULL action, which the enter key reports, sends the text; returning
                // false leaves the event unconsumed so the view's default handling still runs.
                if (actionId == EditorInfo.IME_NULL) {
                    String content = editText.getText().toString();

                    activity.replyToComment(content);
                }
                return false;
            }
        });
    }

    @OnClick({R.id.et_input, R.id.ll_star, R.id.ll_good, R.id.ll_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_input:
                // 用户未登录去登录
                if (UserCache.getLoginBean() == null) {
                    LoginHelper.start(activity);
                    return;
                }

                // 用户未绑定手机号去绑定手机号
                if (!BindMobileActivity.hasLoginName(true)) {
                    BindMobileActivity.startForResult(activity, 1123);
                    return;
                }

                // 键盘获取焦点
                activity.replyComment = null;
                // Clearing replyComment first makes this a new comment rather than a reply, so
                // when the keyboard opens the listener leaves the default hint in place.
                setKeyboardVisible(true);
                break;

            case R.id.ll_star:
                activity.toggleFavorite();
                break;

            case R.id.ll_good:
                activity.togglePraise();
                break;

            case R.id.ll_share:
                activity.shareVideo();
                break;
        }
    }

    /**
     * Unlocking also requests focus so typed keys land in the input; locking removes focusability,
     * which is what lets later taps come through as clicks.
     */
    private void setInputEditable(boolean isEditable) {
        if (isEditable) {
            etInput.setFocusable(true);
            etInput.setCursorVisible(true);
            etInput.setFocusableInTouchMode(true);
            etInput.requestFocus();
        } else {
            etInput.setCursorVisible(false);
            etInput.setFocusable(false);
            etInput.setFocusableInTouchMode(false);
        }

    }

    public void setEtInputTxt(String value) {
        etInput.setText(value);
    }

    /**
     * Only asks KeyboardUtils to show or hide the keyboard; the input's editable state changes
     * afterwards through the soft-input listener.
     */
    public void setKeyboardVisible(boolean isVisible) {
        if (isVisible) {
            KeyboardUtils.showSoftInput(activity, etInput);
        } else {
            KeyboardUtils.hideSoftInput(activity, etInput);
        }
    }

    /**
     * Fills the favorite and praise counters through NumberFormatUtils.formatCount; the share
     * counter is not touched here.
     */
    public void set_nmvideo_videoData(nmvideo_videoData videoData) {
        tvStar.setText(NumberFormatUtils.formatCount(videoData.getFavoritecount()));
        tvGood.setText(NumberFormatUtils.formatCount(videoData.getPraisedcount()));
    }

    /**
     * A flag of 1 selects and 2 deselects each button row; any other value leaves its current
     * selected state as it was.
     */
    public void set_nmvideo_videoUser(nmvideo_videoUser value) {
        // 1=已收藏，2=未收藏
        int favoriteFlag = value.getFavoriteflag();
        if (favoriteFlag == 1) {
            llStar.setSelected(true);
        } else if (favoriteFlag == 2) {
            llStar.setSelected(false);
        }

        // 1=已点赞，2=未点赞
        int praisedflag = value.getPraisedflag();
        if (praisedflag == 1) {
            llGood.setSelected(true);
        } else if (praisedflag == 2) {
            llGood.setSelected(false);
        }
    }
}
