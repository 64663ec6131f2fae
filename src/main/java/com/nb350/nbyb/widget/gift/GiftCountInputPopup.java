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

/**
 * Popup for typing a custom gift count. Its w0() calls giftWindow.n(), and its n() calls
 * giftWindow.w0(), so the two windows always switch together.
 */
public class GiftCountInputPopup extends l.a.b_2 implements View.OnClickListener{
    private Activity activity;
    private GiftWindow giftWindow;
    private TextView sendView;
    private EditText inputView;
    private CountListener countListener;

    public GiftCountInputPopup(Activity context, GiftWindow giftWindow) {
        super(context);
        activity = context;
        this.giftWindow = giftWindow;

        inputView = (EditText) p(R.id.et_input);
        sendView = (TextView) p(R.id.tv_sendInput);

        sendView.setOnClickListener(this);

        inputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus also runs n(), so giftWindow.w0() can be triggered without any
                // send.
                if(!hasFocus){
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboardView(activity,inputView);
                    // 隐藏最下面的输入框和键盘
                    n();
                }
            }
        });

        d0(true);
    }

    /**
     * n() is reached here only when a listener is set. onClick still calls n() after this either
     * way.
     */
    private void dispatchCount(int count){
        if(countListener != null){
            countListener.onCountChanged(count);
            // 隐藏最下面的输入框和键盘
            n();
        }
    }
    public void setCountListener(CountListener countListener){
        this.countListener = countListener;
    }

    @Override
    protected Animation Q() {
        return null;
    }

    @Override
    public View b() {
        return p(R.id.rl_slideFromBottom);
    }

    @Override
    public View d() {
        return LayoutInflater.from(s())
                .inflate(R.layout.popup_gift_count_input, null);
    }

    @Override
    public View r() {
        return G();
    }


    @Override
    public void w0() {
        super.w0();
        if(inputView != null) {
            // Cleared on every w0() so the previous entry never shows when the popup opens again.
            inputView.setText("");
        }

        if(giftWindow != null){
            // 隐藏里面的弹窗
            giftWindow.n();
        }
    }

    @Override
    public void n() {
        super.n();
        // Every n() call here also calls giftWindow.w0(), including the one from focus loss and
        // the ones after a send.
        if(giftWindow != null){
            // 重新显示礼物弹窗
            giftWindow.w0();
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
            // here. "-3" parses, passes the zero check and reaches the listener as a negative
            // count.
            try{
                count = Integer.parseInt(text);
            }catch(NumberFormatException e){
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
            n();
        }
    }

    public interface CountListener{
        void onCountChanged(int count);
    }

    @Override
    public EditText z(){
        return inputView;
    }
}
