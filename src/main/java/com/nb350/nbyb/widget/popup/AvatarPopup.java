package com.nb350.nbyb.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nb350.nbyb.R;

import razerdp.basepopup.BasePopupWindow;

public class AvatarPopup extends BasePopupWindow implements View.OnClickListener {
    private View contentView;
    private RelativeLayout dismissContainer;
    private LinearLayout slideContainer;
    private OnAvatarSelectListener listener;

    public AvatarPopup(Activity context) {
        super(context);
    }

    /**
     * dismiss() runs only when a listener is set. With no listener, taps on the first two items
     * have no effect.
     */
    private void notifySelected(int type, String item) {
        if (listener != null) {
            listener.onItemSelected(type, item);
            dismiss();
        }
    }

    public void setOnItemSelectedListener(OnAvatarSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected Animation initExitAnimation() {
        // Keep these two ranges mirror images of each other (0 to 500 here, 500 to 0 in
        // initShowAnimation); both use 300 as the third argument.
        return getTranslateAnimation(0, 500, 300);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View initAnimaView() {
        return slideContainer;
    }

    @Override
    public View onCreatePopupView() {
        // The three item ids must exist in popup_avatar, or setOnClickListener throws below.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_avatar, null);
        dismissContainer = contentView.findViewById(R.id.rl_dismissContainer);
        slideContainer = contentView.findViewById(R.id.ll_slideFromBottom);
        contentView.findViewById(R.id.tv_item1).setOnClickListener(this);
        contentView.findViewById(R.id.tv_item2).setOnClickListener(this);
        contentView.findViewById(R.id.tv_item3).setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // Listeners receive index 0 or 1 with the fixed label. The third item only calls dismiss()
        // and never reaches the listener.
        switch (v.getId()) {
            case R.id.tv_item1:
                notifySelected(0, "拍照");
                break;
            case R.id.tv_item2:
                notifySelected(1, "选取照片");
                break;
            case R.id.tv_item3:
                dismiss();
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        return dismissContainer;
    }

    public interface OnAvatarSelectListener {
        void onItemSelected(int index, String selectItem);
    }
}
