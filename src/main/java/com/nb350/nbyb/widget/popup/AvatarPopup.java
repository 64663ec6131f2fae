package com.nb350.nbyb.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nb350.nbyb.R;

public class AvatarPopup extends l.a.b_2 implements View.OnClickListener {
    private View contentView;
    private RelativeLayout dismissContainer;
    private LinearLayout slideContainer;
    private OnAvatarSelectListener listener;

    public AvatarPopup(Activity context) {
        super(context);
    }

    /**
     * n() runs only when a listener is set. With no listener, taps on the first two items have no
     * effect.
     */
    private void notifySelected(int type, String item) {
        if (listener != null) {
            listener.onItemSelected(type, item);
            n();
        }
    }

    public void setOnItemSelectedListener(OnAvatarSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected Animation O() {
        // Keep these two ranges mirror images of each other (0 to 500 here, 500 to 0 in Q); both
        // use 300 as the third argument.
        return M(0, 500, 300);
    }

    @Override
    protected Animation Q() {
        return M(500, 0, 300);
    }

    @Override
    public View b() {
        return slideContainer;
    }

    @Override
    public View d() {
        // The three item ids must exist in popup_avatar, or setOnClickListener throws below.
        contentView = LayoutInflater.from(s()).inflate(R.layout.popup_avatar, null);
        dismissContainer = contentView.findViewById(R.id.rl_dismissContainer);
        slideContainer = contentView.findViewById(R.id.ll_slideFromBottom);
        contentView.findViewById(R.id.tv_item1).setOnClickListener(this);
        contentView.findViewById(R.id.tv_item2).setOnClickListener(this);
        contentView.findViewById(R.id.tv_item3).setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // Listeners receive index 0 or 1 with the fixed label. The third item only calls n() and
        // never reaches the listener.
        switch (v.getId()) {
            case R.id.tv_item1:
                notifySelected(0, "拍照");
                break;
            case R.id.tv_item2:
                notifySelected(1, "选取照片");
                break;
            case R.id.tv_item3:
                n();
                break;
        }
    }

    @Override
    public View r() {
        return dismissContainer;
    }

    public interface OnAvatarSelectListener {
        void onItemSelected(int index, String selectItem);
    }
}
