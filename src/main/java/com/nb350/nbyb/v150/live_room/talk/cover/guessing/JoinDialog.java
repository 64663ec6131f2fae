/*
 * Bottom-sheet dialog where the user bets coins on one option of a guess. Callers supply the guess
 * and coin balance through setGuess and setCoinBalance, before or after the dialog is shown, and
 * refreshViews copies whatever has arrived into the views once they are bound. Quick-amount chips
 * fill the amount box. Submit checks the typed amount against a minimum of 10 and the balance,
 * then hands uid, option ids and amount to the GuessSubmitListener. The shown flag keeps
 * showDialog, dismiss and onCancel from acting twice in a row.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.guessing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.live.GuessInfoBean;
import com.nb350.nbyb.util.ToastUtils;

import java.text.DecimalFormat;

/**
 * 我要竞猜
 */
public class JoinDialog extends DialogFragment {
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.etNum)
    EditText etNum;
    @BindView(R.id.tvCoin1)
    TextView tvCoin1;
    @BindView(R.id.tvCoin2)
    TextView tvCoin2;
    @BindView(R.id.tvCoin3)
    TextView tvCoin3;
    @BindView(R.id.tvCoin4)
    TextView tvCoin4;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    Unbinder unbinder;

    /**
     * Zero-based position of the guess; it is displayed one-based, so 0 shows as "1".
     */
    private int index = 0;
    /**
     * Selects which entry of guessOptions is bet on: true picks element 0, false picks element 1.
     */
    private boolean firstOption = false;
    private long coinBalance = 0;//牛丸余额
    /**
     * Updated only by the chips; submit reads the amount back from etNum instead.
     */
    private long betCoins = 0;//投注额
    private GuessInfoBean guessInfo;

    /**
     * Guards show and dismiss so neither runs twice in a row. onCreateDialog also sets it, for an
     * instance the framework restores.
     */
    private boolean shown = false;
    /**
     * Receives the validated bet; when it is null, submit still validates but nothing is sent.
     */
    private GuessSubmitListener listener;

    public void setListener(GuessSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Every view is null-checked because callers may set data before onCreateDialog binds the
     * views or after onDestroy unbinds them. The stored fields are applied later, when
     * onCreateDialog calls this method again.
     */
    private void refreshViews() {
        if (tvCoin != null) {
            tvCoin.setText(coinBalance + "");
        }

        if (guessInfo != null) {
            String num = (index + 1) + "";
            String title = guessInfo.title;
            // Needs guessOptions to hold at least two entries when firstOption is false, since
            // index 1 is read.
            GuessInfoBean.GuessOptions guessOptions = guessInfo.guessOptions.get(!firstOption ? 1 : 0);
            String result = guessOptions.content;
            double rate = guessOptions.rate;

            if (tvNum != null) {
                tvNum.setText(num);
            }
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
            if (tvResult != null) {
                tvResult.setText("我猜: " + result);
            }
            if (tvRate != null) {
                // The pattern "#0.0#" keeps one or two decimals: 2 shows as "2.0", 1.5 as "1.5"
                // and 1.234 as "1.23".
                tvRate.setText(new DecimalFormat("#0.0#").format(rate));
            }
        }
    }

    public void setCoinBalance(long coinBalance) {
        this.coinBalance = coinBalance;

        refreshViews();
    }

    public void setGuess(boolean firstOption, int index, GuessInfoBean guessInfo) {
        this.firstOption = firstOption;
        this.index = index;
        this.guessInfo = guessInfo;

        refreshViews();
    }

    /**
     * Does nothing while the flag says the dialog is up, so repeated calls don't add a second
     * fragment under the same tag.
     */
    public void showDialog(FragmentManager fragmentManager) {
        if (!shown) {
            super.show(fragmentManager, "JoinDialog");
            shown = true;
        }
    }

    @Override
    public void dismiss() {
        if (shown) {
            super.dismiss();
            shown = false;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling by the back key or by an outside touch (enabled below) resets the flag, so
        // the next showDialog works again.
        if (shown) {
            super.onCancel(dialog);
            shown = false;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog alertDialog = new Dialog(getActivity(), R.style.GuessContentDialogStyle);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_guess_join, null);
        alertDialog.setContentView(rootView);
        unbinder = ButterKnife.bind(this, rootView);
        shown = true;

        alertDialog.setCanceledOnTouchOutside(true); //点击外部是否能消失

        Window window = alertDialog.getWindow();
        // Anchors the window at the bottom at full width and content height, with this animation
        // style.
        window.setWindowAnimations(R.style.GuessJoinDialogAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Applies any guess and balance that were supplied before the views existed.
        refreshViews();

        return alertDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the views bound in onCreateDialog; the binding throws if it is unbound twice.
        unbinder.unbind();
    }

    @OnClick({R.id.ivClose, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvSubmit:
                String input = etNum.getText().toString();
                // An empty box counts as 0 and then fails the minimum check. For example, input
                // "100" with a balance of 50 passes the first check and fails the second.
                long betCoins = TextUtils.isEmpty(input) ? 0 : Long.parseLong(input);
                if (betCoins < 10) {
                    ToastUtils.show("牛丸不能少于10个");
                    return;
                } else if (betCoins > coinBalance) {
                    ToastUtils.show("可用牛丸不足");
                    return;
                }

                if (listener != null) {
                    // Uses the same option choice as refreshViews, so the submitted ids match the
                    // option on screen.
                    GuessInfoBean.GuessOptions guessOptions = guessInfo.guessOptions.get(!firstOption ? 1 : 0);
                    int uid = guessInfo.uid;
                    int gsid = guessOptions.id;
                    int gtid = guessOptions.gtid;
                    long coins = betCoins;

                    listener.onGuessSubmit(uid, gsid, gtid, coins);
                }
                break;
        }
    }

    @OnClick({R.id.tvCoin1, R.id.tvCoin2, R.id.tvCoin3, R.id.tvCoin4})
    public void onCoinClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCoin1:
                // Each chip toggles. Tapping a selected chip deselects it and resets the amount to
                // 0. Selecting a chip clears the other three, so at most one stays selected.
                boolean selected1 = !tvCoin1.isSelected();
                tvCoin1.setSelected(selected1);
                if (selected1) {
                    betCoins = 100;
                } else {
                    betCoins = 0;
                }
                tvCoin2.setSelected(false);
                tvCoin3.setSelected(false);
                tvCoin4.setSelected(false);
                break;
            case R.id.tvCoin2:
                boolean selected2 = !tvCoin2.isSelected();
                tvCoin2.setSelected(selected2);
                if (selected2) {
                    betCoins = 1000;
                } else {
                    betCoins = 0;
                }
                tvCoin1.setSelected(false);
                tvCoin3.setSelected(false);
                tvCoin4.setSelected(false);
                break;
            case R.id.tvCoin3:
                boolean selected3 = !tvCoin3.isSelected();
                tvCoin3.setSelected(selected3);
                if (selected3) {
                    betCoins = 10000;
                } else {
                    betCoins = 0;
                }
                tvCoin1.setSelected(false);
                tvCoin2.setSelected(false);
                tvCoin4.setSelected(false);
                break;
            case R.id.tvCoin4:
                boolean selected4 = !tvCoin4.isSelected();
                tvCoin4.setSelected(selected4);
                if (selected4) {
                    // The fourth chip bets the whole balance as it stands at the moment of the
                    // tap.
                    betCoins = coinBalance;
                } else {
                    betCoins = 0;
                }
                tvCoin1.setSelected(false);
                tvCoin2.setSelected(false);
                tvCoin3.setSelected(false);
                break;
        }

        // A zero amount empties the box rather than showing "0". The cursor moves to the end of
        // the new text so further typing appends.
        etNum.setText(betCoins != 0 ? betCoins + "" : "");
        Editable e = etNum.getText();
        Selection.setSelection(e, e.length());
    }
}
