/*
 * A compound view that inflates a layout holding a RadioGroup of four payment buttons and tracks
 * which one is checked as a PayType. A checked-change listener maps the checked button back to the
 * enum and stores it in selectedPayType, which getPayType returns. The showOnly methods and
 * showCashPayOptions hide and show buttons to narrow the choices. The two showOnly methods also
 * check their single button, which goes through the listener and updates the selection.
 */
package com.nb350.nbyb.module.courseorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.nb350.nbyb.R;

/**
 * 支付方式控件
 */
public class PayTypeView extends RelativeLayout {

    /**
     * One constant per radio button; the listener in the constructor is the only place that maps a
     * button to a value.
     */
    public enum PayType {
        CowBall,
        CowCoin,
        AliPay,
        WeChat
    }

    private RadioGroup payTypeGroup;
    private RadioButton cowBallButton;
    private RadioButton cowCoinButton;
    private RadioButton aliPayButton;
    private RadioButton weChatButton;

    /**
     * Null until a button is checked; hiding buttons never clears it.
     */
    private PayType selectedPayType = null;

    public PayTypeView(Context context) {
        this(context, null);
    }

    public PayTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayTypeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attaching to this with attachToRoot true must happen before the findViewById calls
        // below, which search this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.courseorder_paytype_view, this, true);

        payTypeGroup = (RadioGroup) findViewById(R.id.rg_payType);
        cowBallButton = (RadioButton) findViewById(R.id.rb_cowBall);
        cowCoinButton = (RadioButton) findViewById(R.id.rb_cowCoin);
        aliPayButton = (RadioButton) findViewById(R.id.rb_aliPay);
        weChatButton = (RadioButton) findViewById(R.id.rb_weChat);

        payTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // If no button is checked, rb matches none of the four buttons and the previous
                // selection is kept.
                int viewId = group.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) findViewById(viewId);
                if (rb == cowBallButton) {
                    selectedPayType = PayType.CowBall;
                } else if (rb == cowCoinButton) {
                    selectedPayType = PayType.CowCoin;
                } else if (rb == aliPayButton) {
                    selectedPayType = PayType.AliPay;
                } else if (rb == weChatButton) {
                    selectedPayType = PayType.WeChat;
                }
            }
        });
    }

    public PayType getPayType() {
        return selectedPayType;
    }

    /**
     * Checking the cowBall button fires the group listener, so the selection becomes CowBall.
     * Every other direct child of the group is set to GONE.
     */
    public void showOnlyCowBall() {
        for (int i = 0; i < payTypeGroup.getChildCount(); ++i) {
            View v = payTypeGroup.getChildAt(i);
            if (v == cowBallButton) {
                v.setVisibility(VISIBLE);
                cowBallButton.setChecked(true);
            } else {
                v.setVisibility(GONE);
            }
        }
    }

    public void showOnlyCowCoin() {
        for (int i = 0; i < payTypeGroup.getChildCount(); ++i) {
            View v = payTypeGroup.getChildAt(i);
            if (v == cowCoinButton) {
                v.setVisibility(VISIBLE);
                cowCoinButton.setChecked(true);
            } else {
                v.setVisibility(GONE);
            }
        }
    }

    /**
     * Shows CowCoin, AliPay and WeChat and hides every other child, including CowBall. Nothing is
     * checked here, so getPayType keeps returning the earlier selection, or null if there was
     * none.
     */
    public void showCashPayOptions() {
        for (int i = 0; i < payTypeGroup.getChildCount(); ++i) {
            View v = payTypeGroup.getChildAt(i);
            if (v == cowCoinButton ||
                    v == aliPayButton ||
                    v == weChatButton) {
                v.setVisibility(VISIBLE);
            } else {
                v.setVisibility(GONE);
            }
        }
    }
}
