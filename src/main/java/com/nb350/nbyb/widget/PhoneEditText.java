/*
 * Wraps one EditText in a RelativeLayout and sets it up for phone numbers with a phone keypad, an
 * 11-character limit and a hint. Callers reach the field through getEtPhone to read its text or
 * attach listeners.
 */
package com.nb350.nbyb.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * 手机号输入框
 */
public class PhoneEditText extends RelativeLayout {

    private final EditText etPhone;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        etPhone = new EditText(context);
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // setFilters replaces any existing filters, so this length limit is the only filter on the
        // field.
        etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        etPhone.setHint("请输入手机号");
        addView(etPhone, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEtPhone() {
        return etPhone;
    }
}
