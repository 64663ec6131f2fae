/*
 * Shows a red-packet dialog with two faces, each with its own window size: a closed packet to
 * open, and an opened one showing the amount won. showRedPaper binds the ButterKnife fields
 * against the decor view on first use, sets the face and can show the dialog. dismiss notifies the
 * listener and unbinds, so the next showRedPaper binds again. Tapping the closed packet does not
 * open it itself but asks the listener. It picks registration packets before invitation packets,
 * using counts from the last InviteResultBean.
 */
package com.nb350.nbyb.widget.dialog;

import com.zenrovan.rxtools.RxDialog;
import com.zenrovan.rxtools.SpanBuilder;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.InviteResultBean;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.module.asset.CoinDetailActivity;
import com.nb350.nbyb.module.invitation.InvitationActivity;

public class RedPaperDialog extends RxDialog {

    @BindView(R.id.tvMoneyBag)
    TextView tvMoneyBag;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.rlCloseUI)
    RelativeLayout rlCloseUI;
    @BindView(R.id.rlOpenUI)
    RelativeLayout rlOpenUI;

    private Unbinder unbinder;
    /**
     * Both counts start at 0 and change only when the closed face is shown with a non-null bean.
     */
    private int registerRedCount = 0;
    private int inviteRedCount = 0;
    private InvitationActivity activity;
    private RedPaperListener listener;

    public RedPaperDialog(InvitationActivity activity) {
        super(activity);
        this.activity = activity;

        setCanceledOnTouchOutside(false);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_red_paper, null));
    }

    private void updateUi(boolean isOpen, InviteResultBean bean, double money) {
        if (isOpen) {
            // 开的效果
            setMoneyText(money);

            Window window = getWindow();
            // Clears the decor view's padding so the fixed width and height set below apply to the
            // content.
            window.getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = DensityUtil.dp(315);
            attributes.height = DensityUtil.dp(288);
            window.setAttributes(attributes);
            rlCloseUI.setVisibility(View.GONE);
            rlOpenUI.setVisibility(View.VISIBLE);

        } else {
            // 未开的效果
            if (bean != null) {
                inviteRedCount = bean.ivtrednum;
                registerRedCount = bean.regrednum;
            }
            Window window = getWindow();
            window.getDecorView().setPadding(0,0,0,0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = DensityUtil.dp(233);
            attributes.height = DensityUtil.dp(307);
            window.setAttributes(attributes);
            rlCloseUI.setVisibility(View.VISIBLE);
            rlOpenUI.setVisibility(View.GONE);
        }
    }

    private void setMoneyText(double money) {
        SpannableStringBuilder tvSp = SpanBuilder.of("查看钱包")
                .setForegroundColor(Color.parseColor("#FFE989"))
                .setBold()
                .create();
        tvMoneyBag.setText(tvSp);

        // The amount is a double joined as text, so 2 shows as 2.0元 and 1.5 as 1.5元.
        SpannableStringBuilder spMoney = SpanBuilder.of("获得")
                .append(money + "元")
                .setFontSize((int) DensityUtil.sp(20.0F))
                .setForegroundColor(Color.parseColor("#E7532A"))
                .append("现金红包")
                .create();
        tvMoney.setText(spMoney);
    }

    public void showRedPaper(boolean isOpen, InviteResultBean bean, double money, boolean isShow) {
        // Binding only when unbinder is null avoids binding twice between dismissals.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
        updateUi(isOpen, bean, money);
        // With isShow false only the face and size change, which can update a dialog that is
        // already on screen.
        if (isShow) {
            super.show();
        }
    }

    @OnClick({R.id.ivClose, R.id.ivOpen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivOpen:
                // Example: regrednum 1 and ivtrednum 3 call onRegisterRedPaperOpen only; with both
                // at 0 the tap does nothing.
                if (registerRedCount > 0) {
                    if (listener != null) {
                        listener.onRegisterRedPaperOpen();
                    }
                } else if (inviteRedCount > 0) {
                    if (listener != null) {
                        listener.onInviteRedPaperOpen();
                    }
                }
                break;
        }
    }

    @OnClick({R.id.tvKnow, R.id.tvMoneyBag})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.tvKnow:
                dismiss();
                break;
            case R.id.tvMoneyBag:
                Intent intent = new Intent(activity, CoinDetailActivity.class);
                // The dialog stays open while the coin detail activity starts.
                intent.putExtra("coinMode", "3");
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    public void dismiss() {
        // Unbinding comes last and happens only once, because unbinding twice throws; a second
        // dismiss finds unbinder null.
        super.dismiss();
        if (listener != null) {
            listener.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setListener(RedPaperListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks to the host: which packet type to open, and that the dialog was dismissed.
     */
    public interface RedPaperListener {

        void onInviteRedPaperOpen();

        void onRegisterRedPaperOpen();

        void dismiss();
    }

}
