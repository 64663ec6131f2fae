// Working replacement written for this project (not the Android-PickerView library): a date/time
// picker with a wheel for each field setType switches on (year, month, day, hour, minute,
// second), starting at setDate and kept inside setRangDate. The picker is a bottom dialog, so a
// decor view given to setDecorView is not needed.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final NumberPicker[] wheel = new NumberPicker[6];

    private TimePickerView(Builder builder) {
        super(builder.context, "", builder.dividerColor);
        this.builder = builder;
        Calendar start = builder.start;
        Calendar end = builder.end;
        Calendar date = clamp(builder.date == null ? Calendar.getInstance() : (Calendar) builder.date.clone());
        for (int i = 0; i < 6; i++) {
            // While centre labels are on, which is the default, no unit label is shown at all. The
            // library instead draws each wheel's label beside its selected row.
            String label = builder.labels == null || builder.centerLabel ? null : builder.labels[i];
            wheel[i] = addWheel(Color.BLACK, builder.contentSize, label);
            wheel[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
        }
        // setRangDate bounds only the year wheel here. The other wheels always span their full
        // range, and a confirmed date outside the range is pulled to its nearer end by clamp. The
        // library instead narrows the month, day and time wheels at the edges of the range.
        wheel[0].setMinValue(start == null ? 1900 : start.get(Calendar.YEAR));
        wheel[0].setMaxValue(end == null ? 2100 : end.get(Calendar.YEAR));
        setRange(1, 1, 12);
        setRange(3, 0, 23);
        setRange(4, 0, 59);
        setRange(5, 0, 59);
        wheel[0].setValue(date.get(Calendar.YEAR));
        wheel[1].setValue(date.get(Calendar.MONTH) + 1);
        updateDays();
        wheel[2].setValue(date.get(Calendar.DAY_OF_MONTH));
        wheel[3].setValue(date.get(Calendar.HOUR_OF_DAY));
        wheel[4].setValue(date.get(Calendar.MINUTE));
        wheel[5].setValue(date.get(Calendar.SECOND));
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        wheel[0].setOnValueChangedListener(monthChange);
        wheel[1].setOnValueChangedListener(monthChange);
    }

    private void setRange(int index, int min, int max) {
        wheel[index].setMinValue(min);
        wheel[index].setMaxValue(max);
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheel[0].getValue(), wheel[1].getValue() - 1, 1);
        setRange(2, 1, month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar clamp(Calendar date) {
        if (builder.start != null && date.before(builder.start)) return (Calendar) builder.start.clone();
        if (builder.end != null && date.after(builder.end)) return (Calendar) builder.end.clone();
        return date;
    }

    @Override
    protected void onSubmit(View clickView) {
        if (builder.listener == null) return;
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        for (int i = 0; i < 6; i++) {
            int value = wheel[i].getValue();
            chosen.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
        builder.listener.onTimeSelect(clamp(chosen).getTime(), clickView);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels;
        private boolean centerLabel = true;
        private int dividerColor = 0xFFD5D5D5;
        private int contentSize = 18;
        private Calendar date;
        private Calendar start;
        private Calendar end;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** With centre labels off, each wheel is followed by its label. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setContentSize(int sizeSp) {
            this.contentSize = sizeSp;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        /**
         * The decor view is ignored here. The library would attach the picker to that view instead
         * of the activity's own.
         */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
