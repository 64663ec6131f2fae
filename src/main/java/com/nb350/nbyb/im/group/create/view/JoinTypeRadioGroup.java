/*
 * Picker for how users join a group, made of a RadioGroup and a code input. Its change listener
 * turns the checked button into a numeric type held in the type field. setDefaultJoinType presets
 * that type by checking a button, and getType reads it back. getCode and checkJoinCode read the
 * code input only when a caller asks.
 */
package com.nb350.nbyb.im.group.create.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.nb350.nbyb.R;
import com.nb350.nbyb.util.ToastUtils;

/**
 * 入群方式选择组件
 */
public class JoinTypeRadioGroup extends RelativeLayout implements RadioGroup.OnCheckedChangeListener {
    private RadioGroup radioGroup;
    private EditText codeInput;

    private int type = 0;// 入群方式，1公开，2申请，3口令；0未选择

    public JoinTypeRadioGroup(Context context) {
        this(context, null);
    }

    public JoinTypeRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JoinTypeRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.radio_group_join_mode, this, true);
        radioGroup = findViewById(R.id.rg);
        radioGroup.setOnCheckedChangeListener(this);
        codeInput = findViewById(R.id.et_code);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside the three buttons, such as -1 when the check is cleared, leaves type at
        // its last value.
        switch (checkedId) {
            case R.id.rb_open:
                type = 1;
                break;
            case R.id.rb_request:
                type = 2;
                break;
            case R.id.rb_code:
                type = 3;
                break;
        }
    }

    /**
     * 设置默认状态
     */
    public void setDefaultJoinType(int joinType) {
        // Values other than 1 to 3 check nothing and leave the buttons and type as they were.
        switch (joinType) {
            case 1: {
                radioGroup.check(R.id.rb_open);
                break;
            }
            case 2: {
                radioGroup.check(R.id.rb_request);
                break;
            }
            case 3: {
                radioGroup.check(R.id.rb_code);
                break;
            }
        }
    }

    /**
     * 检测口令
     *
     * @return boolean，true正常
     */
    public boolean checkJoinCode(Activity activity) {
        String str = getCode();
        // Null covers both an empty box and input with any non-digit, such as "12a4", so both get
        // the same prompt to set a code.
        if (str == null) {
            ToastUtils.showToast(activity, "请设置入群口令");
            return false;
        }
        // The length counts the digits entered, so leading zeros count. "0123" has four digits
        // and passes.
        if (str.length() < 4 || str.length() > 8) {
            // For a digits-only code, "123" (3 digits) and "123456789" (9 digits) fail here, and 4
            // to 8 digits pass.
            ToastUtils.showToast(activity, "口令长度4～8位");
            return false;
        }
        return true;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        // The digits as entered, leading zeros kept; null for empty input.
        String code = codeInput.getText().toString().trim();
        // The input is trimmed first, so " 1234 " returns "1234". The pattern needs at least one
        // digit and nothing else.
        return code.matches("\\d+") ? code : null;
    }
}
