/*
 * Bottom-sheet dialog fragment for one live room's guesses, with the user's coin balance, a close
 * button, a results link and a rules page. onCreateDialog builds its own Dialog from
 * dialog_guess_content, binds the views, and attaches the adapter created with the fragment.
 * Because of that, setList and setCallback only forward to the adapter and work before the dialog
 * exists. setCoin stores the balance, writes it to the label once bound, and always passes it to
 * the callback's onCountdown. A showing flag guards show, dismiss and cancel.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.guessing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.live.GuessInfoBean;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;

import java.util.List;

/**
 * @describe 单个直播间的所有竞猜内容
 */

public class ContentDialog extends DialogFragment {

    private Unbinder                   unbinder;
    /**
     * The adapter is created with the fragment, so data and callback set before showing are kept
     * and attached in setupViews.
     */
    private ContentAdapter             adapter  = new ContentAdapter();
    private GuessCallback              callback;

    /**
     * The stored balance lets setupViews show a value that was set before the view existed.
     */
    private long coin = 0;

    @BindView(R.id.ivClose)
    ImageView      ivClose;
    @BindView(R.id.tvCoin)
    TextView       tvCoin;
    @BindView(R.id.rvList)
    RecyclerView   rvList;
    @BindView(R.id.tvGuessResult)
    TextView       tvGuessResult;
    @BindView(R.id.tvRule)
    TextView       tvRule;


    private void setupViews() {
        tvCoin.setText(coin + "");
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    /**
     * 更新个人持有的币数
     *
     * @param coin 币数
     */
    public void setCoin(long coin) {
        this.coin = coin;
        // tvCoin is null until onCreateDialog binds it, so early calls only store the value.
        if (tvCoin != null) {
            tvCoin.setText(this.coin + "");
        }
        if (callback != null) {
            // The callback receives the balance on every call, whether or not the dialog is
            // showing.
            callback.onCountdown(coin);
        }
    }

    /**
     * 设置数据
     *
     * @param list 竞猜数据
     */
    public void setList(List<GuessInfoBean> list) {
        adapter.setData(list);
    }

    /**
     * 事件回调
     *
     * @param callback 回调
     */
    public void setCallback(GuessCallback callback) {
        this.callback = callback;
        adapter.setCallback(callback);
    }

    /**
     * True from showDialog (or from onCreateDialog, for an instance the framework restores) until
     * dismiss or cancel. Showing again while it is set would try to add the already-added
     * fragment, so repeat calls are ignored.
     */
    private boolean showing = false;

    public void showDialog(FragmentManager manager) {
        if (!showing) {
            super.show(manager, "ContentDialog");
            showing = true;
        }
    }

    @Override
    public void dismiss() {
        // Only a showing dialog is dismissed, so a repeat call, such as a second tap on close, is
        // ignored.
        if (showing) {
            super.dismiss();
            showing = false;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Back presses and outside touches (enabled below) cancel through here. Clearing the flag
        // lets showDialog open the dialog again.
        if (showing) {
            super.onCancel(dialog);
            showing = false;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.GuessContentDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view is inflated without a parent because the Dialog supplies its own window and is
        // given the view next.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_guess_content, null);
        dialog.setContentView(rootView);
        unbinder = ButterKnife.bind(this, rootView);
        showing = true;

        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.GuessContentDialogAnim);

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Bottom gravity with match-parent width makes the dialog span the screen's bottom edge;
        // its height follows the content.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);

        // setupViews must run after binding because it writes to tvCoin and rvList.
        setupViews();

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.ivClose, R.id.tvGuessResult, R.id.tvRule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvGuessResult:
                if (callback != null) {
                    // The results link does not close this dialog itself; it hands control to the
                    // callback's dismiss.
                    callback.dismiss();
                }
                break;
            case R.id.tvRule:
                 Intent intent = new Intent(getActivity(), WebViewH5Activity.class);
                 // The rules page URL is the server base URL plus a fixed H5 path, passed under
                 // the key "WebViewH5Bean".
                 intent.putExtra("WebViewH5Bean",new WebPageData(ServerUrls.getBaseUrl()+"/h5/active/guessing.html"));
                 startActivity(intent);
                break;
        }
    }

}
