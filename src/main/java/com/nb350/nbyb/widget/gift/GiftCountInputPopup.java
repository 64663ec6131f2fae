package com.nb350.nbyb.widget.gift;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.util.KeyboardUtils;
import com.nb350.nbyb.util.ToastUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup for typing a custom gift count. Its showPopupWindow() calls giftWindow.dismiss(), and its
 * dismiss() calls giftWindow.showPopupWindow(), so the two windows always switch together.
 */
public class GiftCountInputPopup extends BasePopupWindow implements View.OnClickListener{
    private Activity activity;
    private GiftWindow giftWindow;
    private TextView sendView;
    private EditText inputView;
    private CountListener countListener;

    public GiftCountInputPopup(Activity context, GiftWindow giftWindow) {
        super(context);
        activity = context;
        this.giftWindow = giftWindow;

        inputView = (EditText) findViewById(R.id.et_input);
        sendView = (TextView) findViewById(R.id.tv_sendInput);

        sendView.setOnClickListener(this);

        inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus also runs dismiss(), so giftWindow.showPopupWindow() can be
                // triggered without any send.
                if(!hasFocus){
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboardView(activity,inputView);
                    // 隐藏最下面的输入框和键盘
                    dismiss();
                }
            }
        });

        setAutoShowInputMethod(true);
    }

    /**
     * dismiss() is reached here only when a listener is set. onClick calls dismiss() itself only
     * when no listener is set.
     */
    private void dispatchCount(int count){
        if(countListener != null){
            countListener.onCountChanged(count);
            // 隐藏最下面的输入框和键盘
            dismiss();
        }
    }
    public void setCountListener(CountListener countListener){
        this.countListener = countListener;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.rl_slideFromBottom);
    }

    @Override
    public View onCreatePopupView() {
        return LayoutInflater.from(getContext())
                .inflate(R.layout.popup_gift_count_input, null);
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }


    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        if(inputView != null) {
            // Cleared on every showPopupWindow() so the previous entry never shows when the popup
            // opens again.
            inputView.setText("");
        }

        if(giftWindow != null){
            // 隐藏里面的弹窗
            giftWindow.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Every dismiss() call here also calls giftWindow.showPopupWindow(), including the one from
        // focus loss and the ones after a send.
        if(giftWindow != null){
            // 重新显示礼物弹窗
            giftWindow.showPopupWindow();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_sendInput){
            // 获取数量
            String text = inputView.getText().toString().trim();
            // 验证
            int count;
            // Empty or non-numeric text, and values beyond int range such as "99999999999", throw
            // here. "-3" parses and is rejected by the negative check below.
            try{
                count = Integer.parseInt(text);
            }catch(NumberFormatException e){
                ToastUtils.show("输入有误！");
                return;
            }
            if(count < 0){
                ToastUtils.show("输入有误！");
                return;
            }
            // "0" parses fine, so zero needs its own check.
            if(count == 0){
                ToastUtils.show("不能为 0 ！");
                return;
            }

            // 隐藏键盘
            KeyboardUtils.hideKeyboardView(activity, inputView);
            // 处理
            dispatchCount(count);
            // 隐藏
            if(countListener == null){
                dismiss();
            }
        }
    }

    public interface CountListener{
        void onCountChanged(int count);
    }

    @Override
    public EditText getInputView(){
        return inputView;
    }
}
