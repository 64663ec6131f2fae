/*
 * Shows a recharge prompt built on RxDialog, with a layout that holds a recharge text view and a
 * cancel text view. Every constructor defers to the matching RxDialog constructor and then calls
 * initViews. initViews inflates the layout, keeps both views and lets a touch outside cancel the
 * dialog. No click handling is set here; callers attach it through the two getters.
 */
package com.nb350.nbyb.widget.dialog;

import com.zenrovan.rxtools.RxDialog;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nb350.nbyb.R;

public class CoinRechargeDialog extends RxDialog {


    private TextView rechargeView;
    private TextView cancelView;

    public CoinRechargeDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_coin_recharge, null);
        rechargeView = rootView.findViewById(R.id.tvRecharge);
        cancelView = rootView.findViewById(R.id.tvCancel);
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Null if the layout has no view with this id.
     */
    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getRechargeView() {
        return rechargeView;
    }

    public CoinRechargeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }

    public CoinRechargeDialog(Context context) {
        super(context);
        initViews();
    }

    public CoinRechargeDialog(Activity activity) {
        super(activity);
        initViews();
    }

    /**
     * The width arguments pass straight to RxDialog.
     */
    public CoinRechargeDialog(Context context, float screenWidth, int widthPercent) {
        super(context, screenWidth, widthPercent);
        initViews();
    }
}
