/*
 * Wraps a label and icon pair together with one content dialog, one join dialog and one result
 * dialog. Callers configure each dialog through forwarding methods, which pass data, listeners and
 * a FragmentManager to the matching dialog. The label and icon are handled directly here. The
 * icon's click listener is supplied by the caller.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.guessing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.nb350.nbyb.bean.live.GuessInfoBean;
import com.nb350.nbyb.bean.live.GuessUserResultBean;

import java.util.List;

public class GuessDialogs {
    private TextView label;
    private ImageView icon;

    private ContentDialog contentDialog;
    private JoinDialog joinDialog;
    private ResultDialog resultDialog;


    /**
     * The three dialogs are created here once, so every later call acts on these same instances.
     */
    public GuessDialogs(TextView label, ImageView icon) {
        this.label = label;
        this.icon = icon;

        this.contentDialog = new ContentDialog();
        this.joinDialog = new JoinDialog();
        this.resultDialog = new ResultDialog();
    }

    /**
     * Passes the seconds value unchanged to the content dialog's setCoin.
     */
    public void setContentTime(long seconds) {
        contentDialog.setCoin(seconds);
    }

    public void setContentList(List<GuessInfoBean> list) {
        contentDialog.setList(list);
    }

    public void setContentListener(GuessCallback guessCallback) {
        contentDialog.setCallback(guessCallback);
    }

    public void setImageClickListener(View.OnClickListener listener) {
        icon.setOnClickListener(listener);
    }

    /**
     * The same visibility goes to both views, so the label and icon always show or hide together.
     */
    public void setVisibility(int visibility) {
        label.setVisibility(visibility);
        icon.setVisibility(visibility);
    }

    public void setResultList(List<GuessUserResultBean> list) {
        resultDialog.setResults(list);
    }

    /**
     * Passes the seconds value unchanged to the join dialog's setCoinBalance.
     */
    public void setJoinTime(long seconds) {
        joinDialog.setCoinBalance(seconds);
    }

    public void showJoinInfo(boolean needCoin, int option, GuessInfoBean guess) {
        joinDialog.setGuess(needCoin, option, guess);
    }

    public void setJoinListener(GuessSubmitListener listener) {
        joinDialog.setListener(listener);
    }

    public void dismissContent() {
        contentDialog.dismiss();
    }

    /**
     * Despite the setter name, this calls showDialog on the content dialog with the given manager.
     */
    public void setContentFragmentManager(FragmentManager fragmentManager) {
        contentDialog.showDialog(fragmentManager);
    }

    public void showResult(FragmentManager fragmentManager) {
        resultDialog.showDialog(fragmentManager);
    }

    public void dismissJoin() {
        joinDialog.dismiss();
    }

    /**
     * As with the content dialog, this passes the manager to the join dialog's showDialog.
     */
    public void setJoinFragmentManager(FragmentManager fragmentManager) {
        joinDialog.showDialog(fragmentManager);
    }
}
