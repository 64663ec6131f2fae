/*
 * Small anchored popup that offers a custom-count entry and five preset gift counts. bindViews
 * runs from onCreatePopupView and wires all six option rows to the one onClick. That handler
 * either hands over to the GiftCountInputPopup or reports a preset's index and count through
 * CountSelectListener and then closes. The count arrives as a plain number, so the listener can
 * display it directly.
 */
package com.nb350.nbyb.widget.gift;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.nb350.nbyb.R;

import razerdp.basepopup.BasePopupWindow;

public class GiftCountPopup extends BasePopupWindow implements View.OnClickListener{
    private final Activity activity;
    // 输入弹窗
    private GiftCountInputPopup inputPopup;
    // 根view
    private View contentView;
    // 根布局
    private LinearLayout popupContainer;
    private LinearLayout option0;
    private LinearLayout option1;
    private LinearLayout option2;
    private LinearLayout option3;
    private LinearLayout option4;
    private LinearLayout option5;
    private CountSelectListener countListener;

    public void setCountListener(CountSelectListener countListener) {
        this.countListener = countListener;
    }

    public GiftCountPopup(Activity context, GiftCountInputPopup inputPopup) {
        // Using WRAP_CONTENT for both sizes makes the popup only as big as its option list, so it
        // can sit beside the anchor.
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        activity = context;
        this.inputPopup = inputPopup;

        setAdjustInputMethod(true);
    }

    @Override
    protected Animation initExitAnimation() {
        // Show and exit are mirror images: 500 to 0 on show and 0 to 500 on exit, both with 300,
        // so the container leaves the way it came.
        return getTranslateAnimation(0, 500, 300);
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }


    @Override
    public View initAnimaView() {
        return this.popupContainer;
    }

    @Override
    public View onCreatePopupView() {
        // contentView and the option views exist only once onCreatePopupView() has run.
        // getClickToDismissView() and initAnimaView() return null before that.
        this.contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.window_gift_count, null);
        // 绑定
        bindViews();
        return this.contentView;
    }

    @Override
    public View getClickToDismissView() {
        return contentView;
    }

    @Override
    public void showPopupWindow(View anchor) {
        // 设置位置参数后在 anchor 处弹出
        this.setOffsetX(0);
        // The offsets are set on every call, before super.showPopupWindow(anchor) positions the
        // popup against the anchor, so they apply to this show.
        this.setOffsetY(20);
        super.showPopupWindow(anchor);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_000:
                // 切换到数量输入弹窗
                dismiss();
                inputPopup.showPopupWindow();
                break;
            case R.id.ll_001:
                // Each preset sends its row index and its count. For example, ll_003 sends
                // position 2 and count 88, and the gift window's listener then shows 88.
                dispatchCount(0, 518);
                break;
            case R.id.ll_002:
                dispatchCount(1, 169);
                break;
            case R.id.ll_003:
                dispatchCount(2, 88);
                break;
            case R.id.ll_004:
                dispatchCount(3, 66);
                break;
            case R.id.ll_005:
                dispatchCount(4, 10);
                break;
        }
    }

    /**
     * dismiss() runs only when a listener is set. Without one, a preset click changes nothing.
     */
    private void dispatchCount(int position, int count){
        if(countListener != null){
            countListener.onCountSelected(position, count);
            dismiss();
        }
    }

    /**
     * This must run after contentView is inflated. All six options share this one click listener,
     * and onClick tells them apart by view id.
     */
    private void bindViews(){
        popupContainer = contentView.findViewById(R.id.popup_contianer);
        option0 = contentView.findViewById(R.id.ll_000);
        option1 = contentView.findViewById(R.id.ll_001);
        option2 = contentView.findViewById(R.id.ll_002);
        option3 = contentView.findViewById(R.id.ll_003);
        option4 = contentView.findViewById(R.id.ll_004);
        option5 = contentView.findViewById(R.id.ll_005);
        option0.setOnClickListener(this);
        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        option4.setOnClickListener(this);
        option5.setOnClickListener(this);
    }



    /**
     * position is the preset's index, 0 to 4, as set in onClick; count is the number of gifts to
     * send.
     */
    public interface CountSelectListener{
        void onCountSelected(int position, int count);
    }
}
