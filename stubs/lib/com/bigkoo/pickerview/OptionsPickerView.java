// Working replacement written for this project (not the Android-PickerView library): a picker of
// up to three option wheels. setPicker links the second wheel to the first (its list is
// options2Items[first]); setNPicker shows independent wheels; a null list hides its wheel.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final Builder builder;
    private final NumberPicker[] wheel = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> linked2;
    private List<T> options2;
    private List<T> options3;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.title, builder.dividerColor);
        this.builder = builder;
        for (int i = 0; i < 3; i++) {
            // Each wheel is a platform NumberPicker in this stub, unlike the library, which draws
            // its own WheelView.
            wheel[i] = addWheel(builder.textColorCenter, builder.contentTextSize, null);
            wheel[i].setVisibility(View.GONE);
        }
        wheel[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linked2 != null) showWheel(1, newVal < linked2.size() ? linked2.get(newVal) : null);
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options1 = options1Items;
        linked2 = options2Items;
        options3 = null;
        showWheel(0, options1Items);
        showWheel(1, options2Items == null || options2Items.isEmpty() ? null : options2Items.get(0));
        showWheel(2, null);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        options1 = options1Items;
        linked2 = null;
        options2 = options2Items;
        options3 = options3Items;
        showWheel(0, options1Items);
        showWheel(1, options2Items);
        showWheel(2, options3Items);
    }

    private void showWheel(int index, List<T> items) {
        if (index == 1 && linked2 != null) options2 = items;
        if (items == null) {
            wheel[index].setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        setWheelTexts(wheel[index], texts);
        wheel[index].setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSubmit(View clickView) {
        if (builder.listener == null || options1 == null) return;
        builder.listener.onOptionsSelect(wheel[0].getValue(), options2 == null ? 0 : wheel[1].getValue(),
                options3 == null ? 0 : wheel[2].getValue(), clickView);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /**
     * The library's Builder offers many more setters, such as cyclic wheels and the initial
     * selection; only these four exist here.
     */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int dividerColor = 0xFFD5D5D5;
        private int textColorCenter = Color.BLACK;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public Builder setContentTextSize(int sizeSp) {
            this.contentTextSize = sizeSp;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
