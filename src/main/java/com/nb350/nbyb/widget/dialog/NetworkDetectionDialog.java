/*
 * A two-button confirmation dialog whose every constructor inflates the same layout through
 * initViews. It attaches no click behaviour of its own: callers fetch the continue and cancel
 * views through the getters and wire them up. Touches outside the dialog do not cancel it.
 */
package com.nb350.nbyb.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.zenrovan.rxtools.RxDialog;

public class NetworkDetectionDialog extends RxDialog {

    public NetworkDetectionDialog(Activity context) {
        super(context);
        initViews();
    }

    public NetworkDetectionDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }

    public NetworkDetectionDialog(Context context, float margin, int anim) {
        super(context, margin, anim);
        initViews();
    }

    public NetworkDetectionDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public NetworkDetectionDialog(Context context) {
        super(context);
        initViews();
    }

    private TextView continueView;
    private TextView cancelView;

    /**
     * The layout is inflated with a null parent, and setContentView then attaches it.
     */
    @SuppressLint("InflateParams")
    private void initViews() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_network_detection, null);

        continueView = (TextView) contentView.findViewById(R.id.tvContinue);
        cancelView = (TextView) contentView.findViewById(R.id.tvCancel);

        setContentView(contentView);
        // Outside taps are ignored, so the dialog closes only through whatever the caller wires to
        // the two buttons or through the back key.
        setCanceledOnTouchOutside(false);
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getContinueView() {
        return continueView;
    }
}
