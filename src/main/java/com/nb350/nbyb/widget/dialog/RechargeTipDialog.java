/*
 * Shows a tip dialog that touches outside do not cancel; its close view dismisses it. The invite
 * action is left to the caller.
 */
package com.nb350.nbyb.widget.dialog;

import com.zenrovan.rxtools.RxDialog;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nb350.nbyb.R;

public class RechargeTipDialog extends RxDialog {

    /**
     * Kept so setInviteClickListener can attach a handler after construction; the null check there
     * covers a layout without this id.
     */
    private final TextView inviteView;

    public RechargeTipDialog(Activity activity) {
        super(activity);

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_red_paper_recharge_tip, null);
        setContentView(rootView);
        setCanceledOnTouchOutside(false);

        TextView closeView = rootView.findViewById(R.id.tvClose);
        inviteView = rootView.findViewById(R.id.tvInvite);


        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setInviteClickListener(View.OnClickListener listener) {
        if (inviteView != null)
            inviteView.setOnClickListener(listener);
    }
}
