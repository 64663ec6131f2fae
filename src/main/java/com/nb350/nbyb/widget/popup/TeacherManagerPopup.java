/*
 * Shows one room user's avatar, nick and level icon, with buttons to appoint or remove a room
 * manager and to ban or unban speech. bindUser stores the two flags and sets the matching button
 * labels. onClick turns those same flags into one of the four TeacherAction values and passes it
 * to the listener. Calls must follow this order: the library inflates the views through
 * onCreatePopupView, then bindUser is called, then taps are handled.
 */
package com.nb350.nbyb.widget.popup;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.live.GetUserStatOfRoomBean;
import com.nb350.nbyb.util.LevelIconUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * 老师管理弹窗。
 */
public class TeacherManagerPopup extends BasePopupWindow implements View.OnClickListener {
    private View contentView;
    private SimpleDraweeView avatarView;
    private TextView nickView;
    private ImageView levelView;
    private TextView banButton;
    private TextView manageButton;

    /**
     * Both flags start false. Until bindUser runs, the buttons send GiveRoomManager and BanTalk.
     */
    private boolean banned;
    private boolean isManager;

    private OnTeacherActionListener listener;

    /**
     * Each value matches one label state of the two buttons. For example, a manager who is not
     * banned sees "解雇房管" and "禁止发言", which send CancelRoomManager and BanTalk.
     */
    public enum TeacherAction {
        GiveRoomManager,
        CancelRoomManager,
        BanTalk,
        CancelBanTalk
    }

    public TeacherManagerPopup(Activity context) {
        super(context);
    }

    /**
     * dismiss() runs only when a listener is set. Without one, both action buttons have no effect,
     * while tv_close still calls dismiss().
     */
    private void notifyAction(TeacherAction action) {
        if (listener != null) {
            listener.onTeacherAction(action);
            dismiss();
        }
    }

    public void setListener(OnTeacherActionListener listener) {
        this.listener = listener;
    }

    /**
     * Call this only after onCreatePopupView() has inflated the views. Each flag sets both a button
     * label and the action that button sends, so the two always agree. A null nick shows as empty
     * text, and a null level icon keeps the old image.
     */
    public void bindUser(boolean isManagerArg, boolean isBanned, GetUserStatOfRoomBean item) {
        isManager = isManagerArg;
        banned = isBanned;
        manageButton.setText(isManagerArg ? "解雇房管" : "任命房管");
        banButton.setText(isBanned ? "取消禁言" : "禁止发言");
        avatarView.setImageURI(Uri.parse(item.getAvatar()));
        nickView.setText(item.nick == null ? "" : item.nick);
        Drawable levelIcon = LevelIconUtils.getUserLevelIcon(levelView.getContext(), item.level);
        if (levelIcon != null) levelView.setImageDrawable(levelIcon);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_teacher_manager, null);
        avatarView = contentView.findViewById(R.id.sdv_avatar);
        nickView = contentView.findViewById(R.id.tv_nick);
        levelView = contentView.findViewById(R.id.iv_level);

        contentView.findViewById(R.id.tv_close).setOnClickListener(this);
        // rl_window is registered but has no case in onClick, so taps on it do nothing.
        contentView.findViewById(R.id.rl_window).setOnClickListener(this);
        manageButton = contentView.findViewById(R.id.tv_giveRoomManager);
        manageButton.setOnClickListener(this);
        banButton = contentView.findViewById(R.id.tv_banSpeak);
        banButton.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // Each action is chosen from the flag saved by the last bindUser call, not from the
        // button's current text.
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_giveRoomManager:
                // With isManager true, the button reads "解雇房管" and sends CancelRoomManager. With
                // false, it reads "任命房管" and sends GiveRoomManager.
                notifyAction(isManager ? TeacherAction.CancelRoomManager : TeacherAction.GiveRoomManager);
                break;
            case R.id.tv_banSpeak:
                notifyAction(banned ? TeacherAction.CancelBanTalk : TeacherAction.BanTalk);
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    public interface OnTeacherActionListener {
        void onTeacherAction(TeacherAction action);
    }
}
