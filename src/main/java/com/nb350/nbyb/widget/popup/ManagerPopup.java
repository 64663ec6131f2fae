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
 * 房管管理弹窗。
 */
public class ManagerPopup extends BasePopupWindow implements View.OnClickListener {
    private View contentView;
    private SimpleDraweeView avatarView;
    private TextView nickView;
    private ImageView levelView;
    private TextView banButton;
    /**
     * This flag is only set by bindUser. A tap sends its opposite without flipping it, so the
     * caller must call bindUser again to refresh the label and the state.
     */
    private boolean banned;

    private OnBanToggleListener listener;

    public ManagerPopup(Activity context) {
        super(context);
    }

    private void notifyBanToggle(boolean banned) {
        if (listener != null) {
            listener.onBanToggled(banned);
            dismiss();
        }
    }

    public void setListener(OnBanToggleListener listener) {
        this.listener = listener;
    }

    /**
     * Call this only after onCreatePopupView() has run, or the view fields are null and this
     * throws. A null nick shows as empty text, and a null level icon leaves the previous image in
     * place.
     */
    public void bindUser(boolean isBanned, GetUserStatOfRoomBean item) {
        banned = isBanned;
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
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_room_manager, null);
        avatarView = contentView.findViewById(R.id.sdv_avatar);
        nickView = contentView.findViewById(R.id.tv_nick);
        levelView = contentView.findViewById(R.id.iv_level);
        banButton = contentView.findViewById(R.id.tv_banSpeak);
        contentView.findViewById(R.id.tv_close).setOnClickListener(this);
        contentView.findViewById(R.id.rl_window).setOnClickListener(this);
        banButton.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // Taps on rl_window also arrive here and match no case, so they do nothing. The ban toggle
        // calls dismiss() only when a listener is set.
        switch (v.getId()) {
            case R.id.tv_close:
                dismiss();
                break;
            case R.id.tv_banSpeak:
                notifyBanToggle(!banned);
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

    public interface OnBanToggleListener {
        void onBanToggled(boolean banned);
    }
}
