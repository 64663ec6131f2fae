/*
 * Shows one checkbox that toggles the pusher's beauty filter. enabled mirrors the last state the
 * pusher accepted; a change is applied to the pusher first, and only if that does not throw does
 * the state update and the listener hear about it. A throw puts the checkbox back.
 */
package com.nb350.nbyb.module.livepush.beauty;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;

import com.alivc.live.pusher.AlivcLivePusher;

/**
 * Beauty switch of the push screen: turns the pusher's beauty filter on or off and tells the
 * listener, which keeps the screen's beauty button in step.
 */
public class BeautyDialog extends DialogFragment {

    public interface BeautyDialogListener {
        void onBeautyEnabled(boolean enable);
    }

    private AlivcLivePusher pusher;
    private BeautyDialogListener listener;
    private boolean enabled;

    /**
     * The starting state is stored in a field rather than in fragment arguments.
     */
    public static BeautyDialog newInstance(boolean enabled) {
        BeautyDialog dialog = new BeautyDialog();
        dialog.enabled = enabled;
        return dialog;
    }

    public void setPusher(AlivcLivePusher pusher) {
        this.pusher = pusher;
    }

    public void setListener(BeautyDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CheckBox beauty = new CheckBox(inflater.getContext());
        beauty.setText("美颜");
        beauty.setGravity(Gravity.CENTER_VERTICAL);
        beauty.setPadding(40, 40, 40, 40);
        beauty.setChecked(enabled);
        beauty.setOnCheckedChangeListener((button, checked) -> {
            // Reverting the checkbox in the catch block fires this listener again with the old
            // state; this check ends that second call.
            if (checked == enabled) return;
            try {
                // With no pusher set, the change still counts as accepted and the listener is
                // told.
                if (pusher != null) pusher.setBeautyOn(checked);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                button.setChecked(enabled);
                return;
            }
            // Updated only after the pusher call succeeds, so enabled never runs ahead of the
            // filter.
            enabled = checked;
            if (listener != null) listener.onBeautyEnabled(checked);
        });
        return beauty;
    }
}
