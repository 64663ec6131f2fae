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

/**
 * 日期选择弹窗。
 */
public class DateSelectPopup extends l.a.b_2 implements View.OnClickListener {
    private View contentView;
    private TextView option1;
    private TextView option2;
    private TextView option3;
    /**
     * Null is ignored. Listeners are only ever added, never removed, and each one runs in the
     * order it was added.
     */
    private List<OnDateSelectListener> listeners = new ArrayList<>();

    public DateSelectPopup(Context context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        c0(true);
    }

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
    public View b() {
        return null;
    }

    @Override
    public View d() {
        // option1 to option3 are set here. onClick reads their text, so these ids must exist in
        // the layout.
        contentView = LayoutInflater.from(s()).inflate(R.layout.popup_window_date_select, null);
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
        // passed on. Unlike the other popups, n() runs after notifying even when no listener was
        // added.
        switch (v.getId()) {
            case R.id.tx_1:
                notifyOptionSelected(0, option1.getText().toString());
                n();
                break;
            case R.id.tx_2:
                notifyOptionSelected(1, option2.getText().toString());
                n();
                break;
            case R.id.tx_3:
                notifyOptionSelected(2, option3.getText().toString());
                n();
                break;
        }
    }

    @Override
    public View r() {
        return contentView;
    }

    @Override
    public void y0(View anchor) {
        // Both values are set on every call, before super.y0(anchor), so they are in place when it
        // runs.
        j0(-40);
        k0(2);
        super.y0(anchor);
    }

    @Override
    protected Animation Q() {
        return null;
    }

    public interface OnDateSelectListener {
        void onDateSelected(int position, String text);
    }
}
