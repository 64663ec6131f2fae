/*
 * Builds a fixed-size popup from the dialog_recharge_cny_tip layout and exposes its content and
 * operation text views for callers to fill in. It closes on a touch outside its bounds.
 */
package com.nb350.nbyb.module.asset;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nb350.nbyb.R;
import com.nb350.nbyb.util.DensityUtil;
import com.zenrovan.rxtools.RxDialog;

public class TipDialog extends RxDialog {

    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvOperation)
    public TextView tvOperation;

    private Unbinder unbinder;
    private Activity activity;

    public TipDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        this.setCanceledOnTouchOutside(true);
        this.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_recharge_cny_tip, null));
        // Binding comes after setContentView because the text views must already be in the
        // dialog's view hierarchy.
        unbinder = ButterKnife.bind(this);

        Window window = this.getWindow();
        // Zeroing the decor padding lets the content fill the 239 by 160 dp size set below, which
        // DensityUtil converts to pixels.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DensityUtil.dp2px(239);
        layoutParams.height = DensityUtil.dp2px(160);
        window.setAttributes(layoutParams);
    }

}
