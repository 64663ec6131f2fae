/*
 * Centered dialog listing the user's guess results. setResults feeds the adapter, which exists
 * from construction, so data may arrive before or after the dialog is shown. onCreateDialog binds
 * the layout and attaches that adapter to the list. A shown flag coordinates showDialog, dismiss
 * and onCancel. On an already-visible dialog, showDialog dismisses it and shows it again. Both the
 * close icon and the OK button dismiss.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.guessing;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.live.GuessUserResultBean;

import java.util.List;

/**
 * 竞猜结果
 */
public class ResultDialog extends DialogFragment {
    @BindView(R.id.rvList)
    RecyclerView rvList;
    Unbinder unbinder;

    private boolean shown = false;
    /**
     * Created with the dialog so setResults can store rows before the RecyclerView exists.
     */
    private ResultAdapter adapter = new ResultAdapter();

    private void initRecyclerView() {
        // Runs only after binding in onCreateDialog, since rvList is null before that.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
    }

    public void setResults(List<GuessUserResultBean> list) {
        adapter.setItems(list);
    }

    public void showDialog(FragmentManager fragmentManager) {
        if (!shown) {
            super.show(fragmentManager, "ResultDialog");
            shown = true;
        } else {
            // When the dialog is already shown, it is dismissed first and then shown again under
            // the same tag.
            super.dismiss();
            super.show(fragmentManager, "ResultDialog");
            shown = true;
        }
    }

    @Override
    public void dismiss() {
        // Skips the framework dismiss when the flag is already false, so a second close tap does
        // nothing.
        if (shown) {
            super.dismiss();
            shown = false;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (shown) {
            super.onCancel(dialog);
            shown = false;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog alertDialog = new Dialog(getActivity(), R.style.GuessContentDialogStyle);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_guess_result, null);
        alertDialog.setContentView(rootView);
        unbinder = ButterKnife.bind(this, rootView);
        // Covers an instance recreated by the framework, which never passes through showDialog.
        shown = true;

        alertDialog.setCanceledOnTouchOutside(true); //点击外部是否能消失

        Window window = alertDialog.getWindow();
        // A fully transparent window background, so only the layout's own drawing is visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        window.setWindowAnimations(R.style.GuessResultDialogAnim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        initRecyclerView();

        return alertDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the views bound in onCreateDialog; a second unbind would throw.
        unbinder.unbind();
    }

    @OnClick({R.id.ivClose, R.id.tvOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
            case R.id.tvOk:
                dismiss();
                break;
        }
    }
}
