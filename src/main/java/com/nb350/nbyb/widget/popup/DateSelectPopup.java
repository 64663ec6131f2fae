/*
 * Shows a wrap-content popup with three text options. A tap on any option sends its position and
 * its current label to every registered listener, then dismisses the popup. Listeners are kept in
 * a list, and each showPopupWindow call applies a fixed offset from the anchor. Both animation
 * hooks return null.
 */
package com.nb350.nbyb.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.nb350.nbyb.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 日期选择弹窗。
 */
public class DateSelectPopup extends BasePopupWindow implements View.OnClickListener {
    private View contentView;
    private TextView option1;
    private TextView option2;
    private TextView option3;
    /**
     * Listeners are called in the order they were added. Null listeners are skipped, but adding
     * the same listener twice makes it run twice for each tap.
     */
    private List<OnDateSelectListener> listeners = new ArrayList<>();

    public DateSelectPopup(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setAdjustInputMethod(true);
    }

    /**
     * With an empty list this loop does nothing, and onClick still dismisses the popup.
     */
    private void notifyOptionSelected(int position, String text) {
        for (OnDateSelectListener listener : listeners) {
            listener.onDateSelected(position, text);
        }
    }

    public void addOnDateSelectListener(OnDateSelectListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public View initAnimaView() {
        // Returns null, like initShowAnimation, so no view or animation is supplied for showing.
        return null;
    }

    @Override
    public View onCreatePopupView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_window_date_select, null);
        option1 = contentView.findViewById(R.id.tx_1);
        option2 = contentView.findViewById(R.id.tx_2);
        option3 = contentView.findViewById(R.id.tx_3);

        option1.setOnClickListener(this);
        option2.setOnClickListener(this);
        option3.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // Listeners get the tapped view's current text, so the label in the layout is the value
        // passed on. Unlike the other popups, dismiss() runs after notifying even when no listener
        // was added.
        switch (v.getId()) {
            case R.id.tx_1:
                // Positions are 0 to 2 in layout order. For example, tapping tx_2 sends position 1
                // with tx_2's text.
                notifyOptionSelected(0, option1.getText().toString());
                dismiss();
                break;
            case R.id.tx_2:
                notifyOptionSelected(1, option2.getText().toString());
                dismiss();
                break;
            case R.id.tx_3:
                notifyOptionSelected(2, option3.getText().toString());
                dismiss();
                break;
        }
    }

    @Override
    public View getClickToDismissView() {
        return contentView;
    }

    @Override
    public void showPopupWindow(View anchor) {
        // Both values are set on every call, before super.showPopupWindow(anchor), so they are in
        // place when it runs.
        setOffsetX(-40);
        // The popup is shifted 40 units left and 2 units down from where the library would
        // otherwise place it.
        setOffsetY(2);
        super.showPopupWindow(anchor);
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    public interface OnDateSelectListener {
        void onDateSelected(int position, String text);
    }
}
